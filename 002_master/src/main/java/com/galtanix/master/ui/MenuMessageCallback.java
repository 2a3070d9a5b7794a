package com.galtanix.master.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MenuMessageCallback implements Handler.Callback {
    final MainActivity owner;

    MenuMessageCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: // update dot
                if ((Boolean) message.obj) {
                    owner.updateAvailable = true;
                    owner.menuDotView.setVisibility(View.VISIBLE);
                } else {
                    owner.updateAvailable = false;
                    owner.menuDotView.setVisibility(View.INVISIBLE);
                }
                break;
            case 2: // hide cloned app loading view
                owner.clonedLoadingView.setVisibility(View.GONE);
                break;
        }
        return true;
    }
}
