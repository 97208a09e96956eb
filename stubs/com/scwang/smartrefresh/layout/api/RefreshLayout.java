// Stand-in for the SmartRefreshLayout library's RefreshLayout: the layout as handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
