package com.galtanix.master.ui.recycler.drag;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-to-reorder for a RecyclerView. A press held for the long-press timeout (or, with
 * startOnMove, a move past the touch slop) starts an ItemTouchHelper drag of the pressed item;
 * passing over other items moves it there through the wrapper adapter, and the drop keeps the order.
 */
public class ItemDragManager {
    /** What the wrapped adapter implements: move its item at from to to, with no notify call. */
    public interface DraggableAdapter {
        void onMoveItem(int from, int to);
    }

    private boolean startOnLongPress = true;
    private boolean startOnMove;
    private int longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private ItemDragListener listener;
    private ItemDragWrapperAdapter wrapper;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The item under a press that may still become a drag; null when none. */
    private RecyclerView.ViewHolder pressed;
    private float downX;
    private float downY;
    private int touchSlop;
    /** Where the current drag began and where the item is now; NO_POSITION when not dragging. */
    private int dragFrom = RecyclerView.NO_POSITION;
    private int dragTo = RecyclerView.NO_POSITION;

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            RecyclerView.ViewHolder holder = pressed;
            pressed = null;
            startDrag(holder);
        }
    };

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cancelPress();
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && dragFrom == RecyclerView.NO_POSITION && (startOnLongPress || startOnMove)) {
                        pressed = rv.getChildViewHolder(child);
                        downX = e.getX();
                        downY = e.getY();
                        if (startOnLongPress) {
                            handler.postDelayed(longPress, longPressTimeout);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (pressed != null && (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop)) {
                        RecyclerView.ViewHolder holder = pressed;
                        cancelPress();
                        if (startOnMove) {
                            startDrag(holder);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_DOWN:
                    cancelPress();
                    break;
            }
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) {
                cancelPress();
            }
        }
    };

    private final ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (wrapper == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            wrapper.moveItem(from, to);
            dragTo = to;
            if (listener != null) {
                listener.onDragPositionChanged(from, to);
            }
            return true;
        }

        @Override
        public void onMoved(RecyclerView rv, RecyclerView.ViewHolder holder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(rv, holder, fromPos, target, toPos, x, y);
            if (listener != null) {
                listener.onDragMoved(dragFrom, toPos);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && holder != null) {
                dragFrom = dragTo = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onDragStarted(dragFrom);
                }
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragFrom != RecyclerView.NO_POSITION) {
                int from = dragFrom;
                int to = dragTo;
                dragFrom = dragTo = RecyclerView.NO_POSITION;
                if (listener != null) {
                    listener.onDragFinished(from, to, false);
                }
            }
        }
    };

    public void setStartOnLongPress(boolean startOnLongPress) {
        this.startOnLongPress = startOnLongPress;
    }

    public void setStartOnMove(boolean startOnMove) {
        this.startOnMove = startOnMove;
    }

    public void setLongPressTimeout(int ms) {
        this.longPressTimeout = ms;
    }

    public void setDragListener(ItemDragListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the adapter to give the RecyclerView. The given adapter must implement
     * DraggableAdapter; the wrapper calls notifyItemMoved for each move itself.
     */
    public RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof DraggableAdapter)) {
            throw new IllegalArgumentException("adapter must implement ItemDragManager.DraggableAdapter");
        }
        wrapper = new ItemDragWrapperAdapter(adapter);
        return wrapper;
    }

    /** Starts watching the RecyclerView (which shows the wrapper adapter) for presses. */
    public void attach(RecyclerView rv) {
        recyclerView = rv;
        touchSlop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rv);
        rv.addOnItemTouchListener(touchListener);
    }

    /** Drops a pending long press and ends a drag in progress (the listener hears onDragFinished). */
    public void cancelDrag() {
        cancelPress();
        if (recyclerView != null && dragFrom != RecyclerView.NO_POSITION) {
            // ItemTouchHelper ends a drag on a cancelled gesture; there is no other public way.
            sendCancel(recyclerView);
        }
    }

    /** Ends any drag and detaches from the RecyclerView; the manager holds nothing afterwards. */
    public void release() {
        cancelDrag();
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
        if (recyclerView != null) {
            recyclerView.removeOnItemTouchListener(touchListener);
            recyclerView = null;
        }
        listener = null;
        wrapper = null;
    }

    private void cancelPress() {
        handler.removeCallbacks(longPress);
        pressed = null;
    }

    private void startDrag(RecyclerView.ViewHolder holder) {
        if (touchHelper == null || holder == null || holder.itemView.getParent() != recyclerView
                || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        touchHelper.startDrag(holder);
        if (dragFrom != RecyclerView.NO_POSITION) {
            // The press became a drag: the item's own views must not take the lift as a click.
            sendCancel(holder.itemView);
        }
    }

    private static void sendCancel(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        view.dispatchTouchEvent(cancel);
        cancel.recycle();
    }
}
