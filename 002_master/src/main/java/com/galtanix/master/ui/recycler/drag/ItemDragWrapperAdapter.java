/*
 * Stands between the RecyclerView and the wrapped adapter, passing every adapter call straight
 * through. An observer on the wrapped adapter resends each of its change notices as the wrapper's
 * own, because the RecyclerView observes only the wrapper. For each step of a drag,
 * ItemDragManager calls moveItem, which first reorders the wrapped data and then announces the
 * move. release unregisters the observer and drops the wrapped adapter; after that getItemCount
 * reports zero.
 */
package com.galtanix.master.ui.recycler.drag;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * The adapter the RecyclerView gets from ItemDragManager.wrapAdapter. It hands everything to the
 * wrapped adapter, passes the wrapped adapter's notify calls on, and applies the drag's moves.
 */
@SuppressWarnings("unchecked")
public class ItemDragWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter wrapped;
    /**
     * Without this relay, the wrapped adapter's notify calls, such as after a delete, would reach
     * no RecyclerView and the grid would show stale rows.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView moves one item at a time (itemCount is 1).
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    ItemDragWrapperAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // Copied once here, before anything observes the wrapper, because setHasStableIds throws
        // once an adapter has observers. A later change on the wrapped adapter is not followed.
        setHasStableIds(wrapped.hasStableIds());
        wrapped.registerAdapterDataObserver(observer);
    }

    /** Moves the item at from to to in the wrapped adapter's data and tells the RecyclerView. */
    void moveItem(int from, int to) {
        ((ItemDragManager.DraggableAdapter) wrapped).onMoveItem(from, to);
        // The data changes before the notice, so views rebound for the move read the new order.
        // onMoveItem sends nothing itself, so this is the only notice of the move.
        notifyItemMoved(from, to);
    }

    /** Stops listening to the wrapped adapter and drops it. Safe to call twice. */
    public void release() {
        if (wrapped != null) {
            wrapped.unregisterAdapterDataObserver(observer);
            wrapped = null;
        }
    }

    @Override
    public int getItemCount() {
        // Zero after release, so a RecyclerView still holding the wrapper sees an empty list.
        return wrapped == null ? 0 : wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payload binds pass through as well, so partial updates sent with a payload through
        // onItemRangeChanged reach the wrapped adapter.
        wrapped.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Guarded because release may have dropped the wrapped adapter before the RecyclerView
        // lets go of the wrapper.
        if (wrapped != null) {
            wrapped.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
