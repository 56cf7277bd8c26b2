/*
 * Starts loading the next page when a RecyclerView scrolls to its last item. onScrolled sets
 * isLoading and calls onLoadNextPage. The caller must later call finishedLoadingPage to clear the
 * flag and to record the page and whether more pages exist, and reset returns the listener to page
 * one.
 */
package com.bravimex.bravimex.ui.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class PBPagingScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 1;
    private boolean isLoading = false;
    private boolean hasMoreToLoad = true;

    public PBPagingScrollListener() {
    }

    public void reset() {
        currentPage = 1;
        isLoading = false;
        hasMoreToLoad = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int totalItemCount;
        int lastVisibleItem;
        // GridLayoutManager extends LinearLayoutManager and so takes the second branch; with any
        // other layout manager, paging never starts.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            // Each span reports its own last fully visible position, so the largest one is taken.
            int[] lastVisibleItems = layoutManager.findLastCompletelyVisibleItemPositions(null);
            lastVisibleItem = getLastVisibleItem(lastVisibleItems);
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        } else {
            return;
        }

        // The isLoading flag stops repeat calls while a page is in flight. With 20 items the call
        // fires once position 19 is visible. onLoadNextPage gets currentPage unchanged: 1 after
        // reset, or 3 after finishedLoadingPage(3, true).
        if (!isLoading && hasMoreToLoad && lastVisibleItem == totalItemCount - 1) {
            isLoading = true;
            onLoadNextPage(currentPage);
        }
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // An empty array gives 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    public void finishedLoadingPage(int pageNumber, boolean hasMoreToLoad) {
        currentPage = pageNumber;
        this.hasMoreToLoad = hasMoreToLoad;
        isLoading = false;
    }

    /**
     * Blocks scroll-driven loads without calling onLoadNextPage, for a load started elsewhere.
     */
    public void setLoading() {
        isLoading = true;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean hasMoreToLoad() {
        return hasMoreToLoad;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public abstract void onLoadNextPage(int page);
}
