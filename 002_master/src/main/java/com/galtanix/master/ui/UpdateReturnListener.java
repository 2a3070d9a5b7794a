/*
 * Receives the result of the UmengUpdateAgent check started in initUpdateSdks. It forwards that
 * result as a MSG_UPDATE_DOT message through uiHandler, so MenuMessageCallback changes the dot on
 * the handler's thread.
 */
package com.galtanix.master.ui;

import android.os.Message;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Umeng listener implementation
 */
class UpdateReturnListener implements UmengUpdateListener {
    final MainActivity owner;

    UpdateReturnListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        boolean updateAvailable;
        switch (updateStatus) {
            case 0: // has update
                updateAvailable = true;
                break;
            default:
                updateAvailable = false;
                break;
        }
        Message update = owner.uiHandler.obtainMessage(MainActivity.MSG_UPDATE_DOT);
        // Status 0 becomes true and any other status false; the Boolean is boxed into obj.
        update.obj = updateAvailable;
        owner.uiHandler.sendMessage(update);
    }
}
