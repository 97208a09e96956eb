/*
 * Fetches messages of one type with a POST request and reports the results to an INews view.
 * setMessageType stores the type and starts the first load; setRefresh repeats the load with the
 * stored type. newsData is the single list the adapter shows. Each successful response clears and
 * refills it in place, then either creates the adapter or notifies the existing one. Every
 * response ends the view's refresh, and the list size decides whether the empty layout or the
 * content is shown.
 */
package com.lorvadex.cybermall.fragment.news;

import com.lorvadex.cybermall.bean.NewsBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class NewsPresenter {
    private final INews iNews;

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * The adapter keeps a reference to this list, so it is only changed in place and never
     * reassigned.
     */
    private List<NewsBean.DataBean> newsData = new ArrayList<>();
    private NewsAdapter adapter;
    private String messageType;

    public NewsPresenter(INews iNews) {
        this.iNews = iNews;
    }
    public void setMessageType(String messageType) {
        this.messageType = messageType;
        getNoticenews();
    }

    /**
     * 我的消息
     */
    private void getNoticenews() {
        String url = MyHttp.queryMessageUrl;
        Map<String, String> params = new HashMap<>();
        // msgType is the type string set by the fragment, for example "0", "1" or "3".
        params.put("msgType", messageType);

        okHttpHelper.post(url, params, new BaseCallback<NewsBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure takes the same path as onError, with no response and code -1.
                onError(null, -1, e);
            }

            @Override
            public void onSuccess(Response response, NewsBean newsBean) {
                iNews.setRefreshFinish();
                // If code is 0 but data is null, the old list stays. For example, five earlier
                // entries remain, and since the size is not 0, hideAllLayout is called.
                if (newsBean.getCode() == 0) {
                    if (newsBean.getData() != null) {
                        newsData.clear();
                        newsData.addAll(newsBean.getData());
                        if (adapter == null) {
                            adapter = new NewsAdapter(newsData);
                            iNews.showAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if(newsData.size() == 0){
                        iNews.showEmptyLayout();
                    }else{
                        iNews.hideAllLayout();
                    }

                }
                else if(newsBean.getCode() == 9016){
                    // Code 9016 shows the empty layout but leaves newsData unchanged. Any other
                    // code only ends the refresh.
                    iNews.showEmptyLayout();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed load keeps the old list; with nothing loaded, the empty layout shows.
                iNews.setRefreshFinish();
                if (newsData.size() == 0) {
                    iNews.showEmptyLayout();
                } else {
                    iNews.hideAllLayout();
                }
            }
        });

    }

    public void setRefresh() {
        getNoticenews();
    }
    /**
     * 获取点击Item传递数据
     */
    public void getHotColumnBundle(int position) {
        NewsBean.DataBean bean = newsData.get(position);
    }

}
