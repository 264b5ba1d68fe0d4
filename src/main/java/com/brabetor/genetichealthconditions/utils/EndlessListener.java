package com.brabetor.genetichealthconditions.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once a downward scroll shows the last item, and not again until the list
 * has grown; it starts over when the list shrinks.
 */
public abstract class EndlessListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private int page = 0;

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = layoutManager.getItemCount();
        // A shorter list means a new search, so paging starts again from page 1.
        if(total < previousTotal) {
            previousTotal = 0;
            page = 0;
        }
        // dy > 0 skips upward scrolls and layout passes; total > previousTotal allows only one
        // request until the list grows.
        if(dy > 0 && total > previousTotal
                && layoutManager.findLastVisibleItemPosition() == total - 1) {
            previousTotal = total;
            page++;
            onLoadMore(page, total);
        }
    }
}
