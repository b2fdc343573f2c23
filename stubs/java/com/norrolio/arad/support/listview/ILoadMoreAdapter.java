// Stand-in for the maker's Arad library: the source of a paged list, asked whether a page is
// loading and whether more pages are left.
package com.norrolio.arad.support.listview;

public interface ILoadMoreAdapter {
    boolean isLoading();

    boolean hasMore();
}
