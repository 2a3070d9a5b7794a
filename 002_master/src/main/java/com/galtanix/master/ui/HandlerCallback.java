package com.galtanix.master.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galtanix.master.app.AppInfo;

/**
 * The WeChat screen's handler. 1: the clone is made, its result is set and the chat after it
 * starts; 2: the clone failed, the error shows; 3: the next chat step (arg1), each a moment after
 * the last, ending with the names (stage 130).
 */
class HandlerCallback implements Handler.Callback {
    private static final long CHAT_STEP_DELAY = 1500;

    final IMInstallProgress owner;

    HandlerCallback(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: // clone made
                Intent resultIntent = owner.getIntent();
                resultIntent.putExtra("cloned_app", (AppInfo) message.obj);
                owner.setResult(Activity.RESULT_FIRST_USER, resultIntent);
                owner.installFinished = true;
                owner.hintText.setVisibility(View.VISIBLE);
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(3, 0, 0), CHAT_STEP_DELAY);
                break;
            case 2: // clone failed
                owner.handler.removeCallbacks(owner.progressRunnable);
                owner.errorDetail.setText(String.valueOf(message.obj));
                break;
            case 3: // chat step
                switch (message.arg1) {
                    case 0:
                        owner.slideOutIcons();
                        owner.showChatText();
                        owner.showChatSubText();
                        break;
                    case 1:
                        owner.showThanksText();
                        owner.showQuestionText();
                        break;
                    case 2:
                        owner.explodeChatTexts();
                        owner.slideInIcons();
                        break;
                    default:
                        owner.onProgressChanged(130);
                        return true;
                }
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(3, message.arg1 + 1, 0), CHAT_STEP_DELAY);
                break;
        }
        return true;
    }
}
