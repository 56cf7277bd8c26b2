package com.bravimex.bravimex.ui.adapters;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * FilterableAdapter - Adapter that implements the Query listener,
 * for use with the Search View.
 *
 */
public abstract class FilterableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
        implements SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit to the SearchView's default handling; subclasses filter in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
