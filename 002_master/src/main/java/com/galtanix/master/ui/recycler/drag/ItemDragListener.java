package com.galtanix.master.ui.recycler.drag;

/**
 * Drag events of ItemDragManager, in the order they come: onDragStarted once, then for each step
 * onDragPositionChanged and onDragMoved, then onDragFinished once.
 */
public interface ItemDragListener {
    /** A drag of the item at position began. */
    void onDragStarted(int position);

    /** The dragged item went one step, from fromPosition to toPosition. */
    void onDragPositionChanged(int fromPosition, int toPosition);

    /** The drop (or a cancel) ended the drag; from is where it began, to where the item stays. */
    void onDragFinished(int from, int to, boolean pinned);

    /** After a step: the item that began at from is now at to. */
    void onDragMoved(int from, int to);
}
