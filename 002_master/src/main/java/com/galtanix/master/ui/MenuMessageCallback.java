/*
 * Handles uiHandler messages for the main activity on the handler's thread: the update code
 * toggles both the stored updateAvailable flag and the title bar dot, and the hide code removes
 * the cloned-app loading view.
 */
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
            case MainActivity.MSG_UPDATE_DOT:
                // obj must be a Boolean; unboxing a null here throws.
                if ((Boolean) message.obj) {
                    owner.updateAvailable = true;
                    owner.menuDotView.setVisibility(View.VISIBLE);
                } else {
                    owner.updateAvailable = false;
                    owner.menuDotView.setVisibility(View.INVISIBLE);
                }
                break;
            case MainActivity.MSG_HIDE_CLONED_APP:
                owner.clonedLoadingView.setVisibility(View.GONE);
                break;
        }
        // Returning true marks every message as handled, including unknown codes.
        return true;
    }
}
