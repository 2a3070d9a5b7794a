/*
 * Receives drag callbacks from the item drag manager attached to the main clone grid; every
 * callback body is empty, so starting, moving or dropping an item changes no state here.
 */
package com.galtanix.master.ui;

import com.galtanix.master.ui.recycler.drag.ItemDragListener;

class CloneListListener implements ItemDragListener {
    final MainActivity owner;

    CloneListListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStarted(int position) {

    }

    @Override
    public void onDragPositionChanged(int fromPosition, int toPosition) {

    }

    @Override
    public void onDragFinished(int from, int to, boolean pinned) {

    }

    @Override
    public void onDragMoved(int from, int to) {

    }
}
