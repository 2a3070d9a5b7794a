package com.galtanix.master.ui;

import com.galtanix.master.app.AppInfo;

/**
 * The clone button of recommendation slot 3; it works like slot 1's.
 */
class RecommendApp3ClickListener extends RecommendApp1ClickListener {

    RecommendApp3ClickListener(MainActivity owner, AppInfo app) {
        super(owner, app);
    }
}
