package com.galtanix.master.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Splash's handler: once the load is done, the next screen opens.
 */
class SplashMessageCallback implements Handler.Callback {
    final SplashActivity owner;

    SplashMessageCallback(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        owner.openNextScreen();
        return true;
    }
}
