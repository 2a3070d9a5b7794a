/*
 * Shows the given list of clone items, the very list object the caller holds, in the main grid,
 * binding each item's icon, name and delete badge. Taps on an item or its badge reach the
 * AdapterListener as the item's adapter position at tap time. onMoveItem reorders that list in
 * place and sends no notify call, because ItemDragManager's wrapper calls it during a drag and
 * notifies the RecyclerView itself.
 */
package com.galtanix.master.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.master.R;
import com.galtanix.master.ui.CloneItem;
import com.galtanix.master.ui.recycler.drag.ItemDragManager;

import java.util.List;

/**
 * The main grid's adapter over the activity's clone items: icon, name and, for removable items,
 * a delete badge. A drag moves items in the same list.
 */
public class CloneAdapter extends RecyclerView.Adapter<CloneAdapter.ViewHolder> implements ItemDragManager.DraggableAdapter {

    /** What a grid item's views do, by the item's adapter position. */
    public interface AdapterListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

    /**
     * The caller's list, not a copy: each side sees the other's changes, and the caller must
     * notify after its own edits.
     */
    private final List<CloneItem> items;
    private AdapterListener adapterListener;

    public CloneAdapter(List<CloneItem> items) {
        this.items = items;
    }

    public void setAdapterListener(AdapterListener listener) {
        adapterListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are set once per holder rather than on each bind. The position is read when
        // tapped, so it follows moves and removals made since the bind.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.clone_main_grid_item, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.onItemDelete(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CloneItem item = items.get(position);
        holder.iconView.setImageDrawable(item.appInfo.getIcon());
        holder.nameView.setText(item.appInfo.getName());
        // GONE rather than INVISIBLE, so a non-removable item leaves no room for the badge.
        holder.deleteView.setVisibility(item.removable ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onMoveItem(int from, int to) {
        // Removing and then inserting shifts the items in between. Moving 0 to 2 in [A,B,C,D]
        // gives [B,C,A,D].
        items.add(to, items.remove(from));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final View deleteView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.item_app_icon);
            nameView = (TextView) itemView.findViewById(R.id.item_app_name);
            deleteView = itemView.findViewById(R.id.item_app_delete);
        }
    }
}
