/*
 * Tells an ItemTouchHelper which gestures the list supports and hands finished ones to the
 * adapter. The helper checks the two flags to decide whether a long press starts a drag and
 * whether swiping is on. It reads the allowed directions from getMovementFlags, then calls onMove
 * while a dragged item passes over another and onSwiped once a swipe completes.
 */
package com.bravimex.bravimex.ui.widgets.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes vertical drags and horizontal swipes of a list on to its ItemTouchHelperAdapter; each
 * can be switched off.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    /**
     * Both gestures start enabled until a setter turns them off.
     */
    private boolean longPressDragEnabled = true;
    private boolean itemSwipeEnabled = true;

    public SimpleItemTouchHelperCallback(Context context, ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setItemSwipeEnabled(boolean enabled) {
        itemSwipeEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemSwipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // The adapter's answer decides whether the helper counts this as a move; true means the
        // dragged item now holds target's position.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the position is passed on; the adapter has to remove the item and notify the list.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
