/*
 * Handles the menu's update item: it closes the menu and clears the dot. It then shows a toast or
 * starts a manual update check through whichever update SDK is present.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galtanix.master.R;
import com.galtanix.master.util.Utils;
import com.qihoo.updatesdk.lib.UpdataHelper;
import com.umeng.update.UmengUpdateAgent;

class UpdateClickListener implements View.OnClickListener {
    final MainActivity owner;
    final ImageView menuDotView;

    UpdateClickListener(MainActivity owner, ImageView dotView) {
        this.owner = owner;
        this.menuDotView = dotView;
    }

    @Override
    public void onClick(View v) {
        owner.menuPopup.dismiss();
        menuDotView.setVisibility(View.INVISIBLE);
        if (!Utils.isNetworkAvailable()) {
            Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.cm_clone_err_5), Toast.LENGTH_SHORT).show();
        } else {
            // With UmengUpdateAgent present, a false updateAvailable means its check has reported
            // no update, so only a toast is shown; e.g. with both SDKs present and no update
            // reported, neither SDK is asked.
            if (!owner.updateAvailable && owner.umengUpdateAvailable) {
                Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.main_clone_no_need_update), Toast.LENGTH_SHORT).show();
            } else {
                // UpdataHelper takes precedence; the UmengUpdateAgent forced check runs only when
                // that helper is absent.
                if (owner.qihooUpdateAvailable) {
                    UpdataHelper.getInstance().manualUpdate("com.galtanix.master");
                } else if (owner.umengUpdateAvailable) {
                    UmengUpdateAgent.setDefault();
                    UmengUpdateAgent.forceUpdate(owner);
                }
            }
        }
    }
}
