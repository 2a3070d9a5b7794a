package com.galtanix.master.ui;

import com.galtanix.master.app.AppInfo;

/**
 * The clone button of recommendation slot 2; it works like slot 1's.
 */
class RecommendApp2ClickListener extends RecommendApp1ClickListener {

    RecommendApp2ClickListener(MainActivity owner, AppInfo app) {
        super(owner, app);
    }
}
