/*
 * Runs the goods search screen as the view side of SearchPresenter. The activity creates the
 * presenter and its database in initPresenter. It forwards keyboard searches, history taps,
 * deletions, pull-to-refresh and load-more to the presenter, which calls back through ISearch to
 * set adapters and switch panels. Two panels share the space: llRecord holds the search history
 * and recyclerView the results, and setSearchRecordVisible always shows one while hiding the
 * other. The cart badge is read from BaseMothod in initData and again on every resume.
 */
package com.lorvadex.cybermall.activity.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.shop_car.ShopCarActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.fragment.classify.ClassifyGoodAdapter;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements ISearch ,View.OnClickListener
        ,ClassifyGoodAdapter.OnItemClickLitener,SearchRecordAdapter.OnRecordItemClickLitener,SearchGoodsAdapter.OnItemClickLitener, OnRefreshLoadmoreListener {
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.rl_container)
    RelativeLayout rlContainer;
    @InjectView(R.id.rcv_search)
    RecyclerView rcvSearch;
    @InjectView(R.id.ll_delete_all)
    LinearLayout llDeleteAll;
    @InjectView(R.id.ll_record)
    LinearLayout llRecord;
    @InjectView(R.id.tv_point_num)
    TextView tvPointNum;
    @InjectView(R.id.ll_point)
    RelativeLayout llPoint;
    @InjectView(R.id.rl_shop)
    RelativeLayout rlShop;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    private ClassifyGoodAdapter searchAdapter;
    private SearchPresenter presenter;
    private List<GoodsItemBean> searchResult = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }
    @Override
    public void initPresenter() {
        presenter=new SearchPresenter(this);
        presenter.initDB();
    }
    @Override
    public void initView() {
        // REFRESH_FOOTER_FINISH is a static field of ClassicsFooter, so this text affects every
        // ClassicsFooter in the process, not just this screen's.
        ClassicsFooter.REFRESH_FOOTER_FINISH="正在加载...";
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Both pull-to-refresh and load-more are enabled; their events reach onRefresh and
        // onLoadmore in this class.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void initData() {
        setShopNum();
        llBack.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        llDeleteAll.setOnClickListener(this);
        rlShop.setOnClickListener(this);
        List<String> list=new ArrayList<>();
        for(int i=0;i<10;i++){
            list.add("");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. The history panel is hidden first,
                // so even an empty query switches to the results list.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    setSearchRecordVisible(false);
                    String searchText=etSearch.getText().toString().trim();
                    // Because the text is trimmed, a query of only spaces counts as empty and
                    // shows the toast instead of searching.
                    if(TextUtils.isEmpty(searchText)){
                        etSearch.requestFocus();
                        ToastUtils.showToast("请输入您要搜索的关键词");
                    }else{
                        presenter.search(searchText);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void setShopNum() {
        // A count of 0 or less hides the badge. A count of 5 shows "5", and a count of 120 shows
        // "99+", so the text never passes three characters.
        int num=BaseMothod.getInstance().getGoodsNum();
        if(num<=0){
            llPoint.setVisibility(View.GONE);
        }else{
            llPoint.setVisibility(View.VISIBLE);
            if(num>99){
                tvPointNum.setText("99+");
            }else{
                tvPointNum.setText(String.valueOf(num));
            }
        }
    }

    @Override
    public void showEmptyLayout() {
        showEmpty("亲，东东没有找到~~",R.mipmap.empty_shop_good,"",null);
    }

    @Override
    public void hideAllLayout() {
        hideLoading();
    }

    @Override
    public void setRefreshFinish() {
        // Ends both the load-more and the refresh state, so this one call fits after either kind
        // of request.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showSearchEditText(String searchText) {
        etSearch.setText(searchText);
    }

    @Override
    protected View getLoadingTargetView() {
        return rlContainer;
    }

    @Override
    protected void onNetworkDisConnected() {

    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_shop:
                Intent intent=new Intent(this,ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                // Clearing the box switches back to the history panel and asks the presenter to
                // reload the saved records.
                etSearch.setText("");
                setSearchRecordVisible(true);
                presenter.queryRecord();
                break;
            case R.id.ll_delete_all:
                //删除所有
                presenter.deleteSearhRecord(-1);
                setSearchRecordVisible(true);
                break;
             default:
                 break;
        }
    }

    @Override
    public void showTips(String showMsg) {
        ToastUtils.showToast(showMsg);
    }
    @Override
    public void showSearchResult(SearchGoodsAdapter searchAdapter) {
        // The click listener is attached before the adapter goes on the list, so item taps reach
        // onItemClick and addShopCar here.
        searchAdapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void setSearchRecordAdapter(SearchRecordAdapter searchRecordAdapter) {
        // The layout manager and divider are set here, when a history adapter arrives, rather than
        // in initView.
        rcvSearch.setLayoutManager(new LinearLayoutManager(this));
        rcvSearch.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvSearch.setAdapter(searchRecordAdapter);
        searchRecordAdapter.setOnItemClickLitener(this);
    }
    @Override
    public void setSearchRecordVisible(boolean isVisible){
        // true shows llRecord and hides recyclerView; false does the reverse, so exactly one panel
        // is visible after each call.
        llRecord.setVisibility(isVisible?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(isVisible?View.GONE:View.VISIBLE);
    }
    @Override
    public void showEmpty() {
        showEmpty("亲，东东没有找到~~",R.mipmap.empty_shop_good,"",null);
    }

    @Override
    public void onItemClick(View view, int position) {
        LogUtils.e("onItemClick");
        //跳转到商品详情界面
        Intent intent=new Intent(this, GoodsDetailActivity.class);
        // The presenter builds the detail bundle from its own result data at this position, so
        // adapter positions must match the presenter's list.
        intent.putExtras(presenter.getBundleToDetail(position));
        startActivity(intent);
    }

    @Override
    public void addShopCar(ImageView picView, int position) {
        LogUtils.e("addShopCar");
          presenter.addShop(position);
    }
    @Override
    public void onRecordItemClick(View view, int position) {
        presenter.searchRecordItemClick(position);
    }
    @Override
    public void onRecordDelect(View view, int position) {
        // The history panel is made visible before the presenter deletes the row at this position.
        setSearchRecordVisible(true);
        presenter.deleteSearhRecord(position);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart count whenever the screen returns, for example after ShopCarActivity
        // or GoodsDetailActivity changed the cart.
        setShopNum();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Paging is kept in the presenter; setRefreshFinish is the callback that closes the
        // footer's loading state.
        presenter.setLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.setRefresh();
    }



}
