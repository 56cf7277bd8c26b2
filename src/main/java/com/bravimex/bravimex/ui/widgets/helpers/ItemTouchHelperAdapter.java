package com.bravimex.bravimex.ui.widgets.helpers;

/**
 * An adapter whose items can be dragged to a new position or swiped away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * @return true when the item was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called once the item at this position has been swiped sideways.
     */
    void onItemDismiss(int position);
}
