package com.galtanix.master.ui.recycler.utils;

import android.support.v7.widget.RecyclerView;

import com.galtanix.master.ui.recycler.drag.ItemDragWrapperAdapter;

/**
 * Helpers for the adapters of the main grid.
 */
public final class AdapterUtils {
    private AdapterUtils() {
    }

    /** Releases a drag wrapper from ItemDragManager.wrapAdapter; any other adapter is left alone. */
    public static void release(RecyclerView.Adapter adapter) {
        if (adapter instanceof ItemDragWrapperAdapter) {
            ((ItemDragWrapperAdapter) adapter).release();
        }
    }
}
