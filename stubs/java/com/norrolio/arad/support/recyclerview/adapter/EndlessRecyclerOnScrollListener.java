// Stand-in for the maker's Arad library: asks for the next page when a scroll down reaches the
// end of the list, unless a page is loading or none is left.
package com.norrolio.arad.support.recyclerview.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrolio.arad.support.listview.ILoadMoreAdapter;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLayoutManager;
    private ILoadMoreAdapter mLoadMore;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager, ILoadMoreAdapter loadMore) {
        mLayoutManager = layoutManager;
        mLoadMore = loadMore;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !mLoadMore.isLoading() && mLoadMore.hasMore()
                && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
