// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.api): the refresh layout as the
// listeners receive it, with the calls the app makes on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Returns nothing in this stub, unlike SmartRefreshLayout, whose finish and enable calls
     * return the layout so they can be chained.
     */
    void finishRefresh();

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
