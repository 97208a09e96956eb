/*
 * Drives the search screen through the ISearch view. It keeps the current query and page, posts
 * paged goods queries, and merges the replies into one list shared with a SearchGoodsAdapter. It
 * also mirrors the stored search history into a list shared with a SearchRecordAdapter. Each
 * search first saves its text to history, then sends currentPage, pageSize and cmdtName to the
 * goods list URL, and a good reply either replaces the result list or appends to it. Both adapters
 * are built on first use over lists that are later changed only in place, so notifyDataSetChanged
 * is enough to refresh them.
 */
package com.lorvadex.cybermall.activity.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.GoodsListBean;
import com.lorvadex.cybermall.db.SearchDB;
import com.lorvadex.cybermall.greendao.DaoSession;
import com.lorvadex.cybermall.greendao.SearchDBDao;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.greendao.query.Query;

/**
 * Runs the search screen: paged results, the shared result list, and search history stored in
 * greenDAO. Call initDB before any search, because searchTextDao and searchTextQuery are null until
 * then.
 */
public class SearchPresenter {

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * The 1-based page of the latest request. A load-more raises it, and a load-more that fails or
     * is rejected lowers it again.
     */
    private int        page  = 1;

    private List<GoodsItemBean> searchList = new ArrayList<>();
    /**
     * Empty until search or a history tap sets it, so a refresh or load-more before then only
     * stops the refresh indicator.
     */
    private String                 searchText = "";

    private final ISearch iSearch;

    public SearchPresenter(ISearch iSearch) {
        this.iSearch = iSearch;
    }

    public void getSearchResult(final boolean isLoadMore) {

        // With no query, nothing is sent and page keeps its value.
        if (TextUtils.isEmpty(searchText)) {
            iSearch.setRefreshFinish();
            return;
        } else {
            // Example: after a search, page is 1. A load-more makes it 2 and asks for the second
            // page of 20, and a refresh sets it back to 1.
            if (isLoadMore) {
                page++;
            } else {
                page = 1;
            }

        }

        iSearch.setSearchRecordVisible(false);
        // The text is saved before the request, so it enters history even if the request then
        // fails. This call needs initDB to have run.
        saveSearchText(searchText);

        String url = MyHttp.goodsListUrl;
        LogUtils.e("商品列表:" + url);

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(page));
        params.put("pageSize", "20");
        params.put("cmdtName", searchText);
        okHttpHelper.post(url, params, new BaseCallback<GoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (isLoadMore) {
                    page--;
                }
                // This callback wraps its view calls in runInMainThread. The empty layout appears
                // only when no results exist at all, so a failed load-more keeps the rows already
                // shown.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (searchList.size() == 0) {
                            iSearch.showEmptyLayout();
                        } else {
                            iSearch.hideAllLayout();
                        }
                        iSearch.setRefreshFinish();
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });

            }

            @Override
            public void onSuccess(Response response, GoodsListBean goodsListBean) {
                iSearch.setRefreshFinish();
                // Only code 0 with non-null data updates the list. Any other reply leaves the
                // results and layouts as they were, stops the refresh and undoes a load-more page.
                if (goodsListBean.getCode() == 0 && goodsListBean.getData() != null) {
                    // Load-more appends to the shared list, while a new search or refresh clears
                    // it first. The list object itself is never replaced, because the adapter
                    // holds it.
                    if (isLoadMore) {
                        searchList.addAll(goodsListBean.getData().getItems());
                    } else {
                        searchList.clear();
                        searchList.addAll(goodsListBean.getData().getItems());
                    }

                    // The adapter is made on the first successful reply and handed to the view
                    // once. Later replies only notify it.
                    if (searchAdapter == null) {
                        searchAdapter = new SearchGoodsAdapter(UIUtils.getContext(), searchList);
                        iSearch.showSearchResult(searchAdapter);
                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }
                    if (searchList.size() == 0) {
                        iSearch.showEmptyLayout();
                    } else {
                        iSearch.hideAllLayout();
                    }
                } else if (isLoadMore) {
                    page--;
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Handled like a network failure: a load-more page is given back, and the layout
                // follows whether any results exist.
                if (isLoadMore) {
                    page--;
                }
                if (searchList.size() == 0) {
                    iSearch.showEmptyLayout();
                } else {
                    iSearch.hideAllLayout();
                }
                iSearch.setRefreshFinish();
            }
        });

    }

    /**
     * Both adapters are null until their first use and are created only once.
     */
    private SearchGoodsAdapter searchAdapter;
    private SearchRecordAdapter    searchRecordAdapter;

    /*存储搜索历史记录*/
    private SearchDBDao  searchTextDao;
    /**
     * Built once in initDB and ordered by id, highest first. Running it again refills
     * searchTextList.
     */
    private Query<SearchDB> searchTextQuery;
    /**
     * Shared with searchRecordAdapter, so it must be refilled in place and not reassigned.
     */
    private List<SearchDB>  searchTextList;

    /*
    获取搜索的历史记录，先查询，然后再存储到数据库
     */
    private void saveSearchText(String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // Entities 数据库中的结构-实体类
        SearchDB searchDB = new SearchDB();
        searchDB.setSearchText(searchText);

        // 查询数据库中是否有重复的搜索
        SearchDB searchDBOld = searchTextDao.queryBuilder().where(SearchDBDao.Properties.SearchText.eq(searchText)).build().unique();
        if (searchDBOld != null) {
            searchTextDao.delete(searchDBOld);
        }
        searchTextDao.insertOrReplace(searchDB);

        // Refilled in place from the ordered query, so the record adapter shows the new list.
        searchTextList.clear();
        searchTextList.addAll(searchTextQuery.list());
        LogUtils.e("searchText的数目：" + searchTextList.size());
        setSearchTextAdapter();

    }

    public void initDB() {
        // 初始化greendao和查询数据
        DaoSession daoSession = MyApplication.getDaoSession();
        searchTextDao = daoSession.getSearchDBDao();
        searchTextQuery = searchTextDao.queryBuilder().orderDesc(SearchDBDao.Properties.Id).build();
        // This list becomes the record adapter's list, which is why later refreshes clear and add
        // to it rather than assign a new one.
        searchTextList = searchTextQuery.list();
        setSearchTextAdapter();
    }

    public void setSearchTextAdapter() {

        //设置搜索时相关的搜索历史
        if (searchTextList.size() == 0) {
            iSearch.setSearchRecordVisible(false);
        }
        if (searchRecordAdapter == null) {
            searchRecordAdapter = new SearchRecordAdapter(UIUtils.getContext(), searchTextList);
            iSearch.setSearchRecordAdapter(searchRecordAdapter);

        } else {
            searchRecordAdapter.notifyDataSetChanged();
        }
    }

    /*
    删除历史相关记录，如果position为-1，则删除全部记录。
     */
    public void deleteSearhRecord(int position){
        // -1 clears both the table and the list. Any other value must be a valid index into
        // searchTextList, or get throws IndexOutOfBoundsException.
        if (position == -1) {
            searchTextDao.deleteAll();
            searchTextList.clear();
            setSearchTextAdapter();
        }else{
            // The row is deleted by entity, then removed at the same index, so the list stays
            // aligned with the adapter's positions.
            searchTextDao.delete(searchTextList.get(position));
            searchTextList.remove(position);
            setSearchTextAdapter();
        }
    }

    /*
    历史记录点击查询
    * */
    public void searchRecordItemClick(int position) {
        // The query is set before searching, and the edit box is filled once the request has been
        // started.
        searchText = searchTextList.get(position).getSearchText();
        getSearchResult(false);
        iSearch.showSearchEditText(searchText);
    }

    /*
    * 重新查询历史记录
    * */
    public void queryRecord() {
        searchTextList.clear();
        searchTextList.addAll(searchTextQuery.list());
        setSearchTextAdapter();
    }

    public Bundle getBundleToDetail(int position) {
        Bundle bundle = new Bundle();
        // The goods' SKU and store code are passed under these two keys.
        bundle.putString("CmdtSku", searchList.get(position).getCmdtSku());
        bundle.putString("storeCode", searchList.get(position).getStoreCode());
        return bundle;
    }

    public void addShop(int position) {
        GoodsItemBean goodsBean = searchList.get(position);
        // Either outcome refreshes the cart count through setShopNum, and a false result is
        // reported as short stock.
        BaseMothod.getInstance().addGoods(goodsBean, new BaseMothod.AddGoodsListener() {
            @Override
            public void addGoods(boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.showToast("加入购物车成功");
                } else {
                    ToastUtils.showToast("商品库存不足");
                }
                iSearch.setShopNum();
            }
        });
    }

    /**
     * Entry points for the view: search sets a new query, refresh reloads page 1, and load-more
     * fetches the next page of the current query.
     */
    public void search(String searchText) {
        this.searchText = searchText;
        getSearchResult(false);
    }

    public void setLoadmore() {
        getSearchResult(true);
    }

    public void setRefresh() {
        getSearchResult(false);
    }
}
