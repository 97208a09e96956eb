/*
 * Lists orders for one status, with pull-to-refresh and paged loading driven by AllOrderPresenter.
 * initPresenter has the presenter read the status from the launching intent. The IAllOrder methods
 * here let the presenter set the adapter, title, empty state, refresh end and login redirect.
 * OrderAdapter item callbacks ask the presenter for a Bundle at the tapped position and open the
 * detail, code, pay or refund screen; cancelling waits for a confirm dialog. In "ALL" mode the
 * title bar opens a status popup, and the chosen status returns through onOrderStatusChange.
 */
package com.lorvadex.cybermall.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.goodsPay.GoodsPayActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.orderDetail.OrderDetailActivity;
import com.lorvadex.cybermall.activity.order_code.OrderCodeActivity;
import com.lorvadex.cybermall.activity.order_refund.OrderRefundActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.pop.OrderStatueChangePop;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AllOrderActivity extends BaseActivity implements View.OnClickListener, IAllOrder, OrderAdapter.OnItemClickListener
        , OnRefreshListener, OnLoadmoreListener, OrderStatueChangePop.OnPopClickListener {
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.ll_type)
    LinearLayout llType;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.classics_footer)
    ClassicsFooter classicsFooter;
    /**
     * Created in initPresenter with this activity as its view. Every refresh, page, Bundle and
     * cancel request goes through it, so those callbacks need it set first.
     */
    private AllOrderPresenter presenter;
    /**
     * Starts false and becomes true only when showLayoutType receives "ALL". It decides whether
     * tapping the title opens the status popup.
     */
    private boolean llTitleType;
    private OrderStatueChangePop orderStatueChangePop;
    /**
     * Lets onResume skip the first resume and refresh on each later one.
     */
    private boolean isFirst=true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_order;
    }

    @Override
    public void initPresenter() {
        presenter = new AllOrderPresenter(this);
        //获取传递过来的订单类型
        presenter.getDataFromExtras(getIntent().getExtras());

    }

    @Override
    public void initView() {
        llLeft.setOnClickListener(this);
        llType.setOnClickListener(this);
        classicsFooter.REFRESH_FOOTER_FINISH = "正在加载...";
    }

    @Override
    public void initData() {
        setRefresh();
    }

    private void setRefresh() {
        // Auto load-more requests the next page when the list reaches its end, without a pull-up
        // gesture. Both directions route to this activity's listeners.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        //下拉监听
        refreshLayout.setOnRefreshListener(this);
        //上拉监听
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down and pull-up both call getMyOrder and differ only in the flag: true here, false
        // in onLoadmore.
        presenter.getMyOrder(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.getMyOrder(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return llContainer;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_type:
                // The popup opens only in "ALL" mode. For a fixed status the tap does nothing, and
                // showLayoutType has hidden the arrow to match.
                if (llTitleType) {
                    // A new popup is built on each tap from the presenter's current status. This
                    // activity is its listener, so a pick arrives at onOrderStatusChange, and
                    // showAsDropDown anchors it under rlTitle.
                    orderStatueChangePop = new OrderStatueChangePop(UIUtils.getContext(), presenter.getOrderStatus(), AllOrderActivity.this);
                    orderStatueChangePop.showAsDropDown(rlTitle);
                }
                break;
        }
    }

    @Override
    public void showAdapter(OrderAdapter adapter) {
        // The item listener is attached before the adapter is installed, so every row the list
        // binds reports its taps here.
        recyclerview.setLayoutManager(new LinearLayoutManager(AllOrderActivity.this));
        //点击事件
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showLayoutType(String orderStat) {
        LogUtils.e("订单：" + orderStat);
        // Each known code sets the title, the arrow and the popup flag. For example, "ALL" gives
        // "All orders", a visible arrow and llTitleType true, while "1" gives "Awaiting
        // self-pickup", no arrow and false. Any other string leaves all three unchanged, and a
        // null status throws NullPointerException in the string switch.
        switch (orderStat) {
            case "ALL":
                tvTitle.setText("全部订单");
                llTitleType = true;
                ivArrow.setVisibility(View.VISIBLE);
                break;
            case "0":
                tvTitle.setText("待支付");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);
                break;
            case "1":
                tvTitle.setText("待自提");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);

                break;
            case "2":
                tvTitle.setText("退货中");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);
                break;
            case "3":
                tvTitle.setText("已完成");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);
                break;
            case "4":
                tvTitle.setText("已取消");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);
                break;
            case "5":
                tvTitle.setText("已退款");
                llTitleType = false;
                ivArrow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("亲，没有任何订单哦~", R.mipmap.empty_order, "", null);
    }

    @Override
    public void hiddenLayout() {
        hideLoading();
    }

    @Override
    public void refreshFinish() {
        // Ends both animations, so one call covers a load started by either a pull-down or a
        // pull-up.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadMoreFinish(boolean finished) {
        // true marks the last page as reached, so further pull-ups load nothing; false allows them
        // again.
        refreshLayout.setLoadmoreFinished(finished);
    }

    @Override
    public void startToLogin() {
        // The login screen opens on top without finishing this one. Coming back counts as a later
        // resume, so onResume refreshes the list.
        startActivity(new Intent(AllOrderActivity.this, LoginActivity.class));
    }


    /**
     * recyclerview条目点击事件 进入订单详情
     *
     * @param view
     * @param position 点击item的位置
     */
    @Override
    public void onItemclickListener(View view, int position) {
        LogUtils.e("订单点击");
        // The presenter turns the tapped position into the extras for the detail screen. The code,
        // pay and refund handlers below follow the same pattern with their own Bundles.
        Bundle bundle = presenter.getBundleData(position);
        Intent intent = new Intent(AllOrderActivity.this, OrderDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 核销验证码 进入验证码详情
     */
    @Override
    public void onItemOrderCodeListener(View view, int position) {
        Bundle bundle = presenter.getOrderCodeBundle(position);
        Intent intent = new Intent(AllOrderActivity.this, OrderCodeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemOrderToPay(View view, int position) {
        Bundle bundle = presenter.getBundleToPay(position);
        Intent intent = new Intent(AllOrderActivity.this, GoodsPayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemOrderToRefund(View view, int position) {
        Bundle bundle = presenter.getBundleToRefund(position);
        Intent intent = new Intent(AllOrderActivity.this, OrderRefundActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 取消订单
     */
    @Override
    public void onItemOrderCancleclickListener(View view, final int position) {
        // position is final because the OK listener captures it. The order is cancelled only after
        // the user confirms.
        final AlertDialog dialots = new AlertDialog.Builder(AllOrderActivity.this).create();
        View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base, null);
        TextView tv_dialog_cancel = deview.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = deview.findViewById(R.id.tv_dialog_ok);
        TextView tv_showdialog_text = deview.findViewById(R.id.tv_showdialog_text);
        // show() comes before the window gets the custom view, because AlertDialog installs its
        // own layout when first shown and would replace content set earlier.
        dialots.show();
        tv_showdialog_text.setText("请确认是否取消该订单？");
        Window windows = dialots.getWindow();
        // The transparent window background leaves only the dialog_base layout's own background
        // visible.
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        windows.setContentView(deview);
        // Cancel only dismisses the dialog. OK is the sole path to presenter.cancelOrder.
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialots.dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialots.dismiss();
                presenter.cancelOrder(position);
            }
        });
    }

    @Override
    public void onOrderStatusChange(String status) {
        // Only the title changes here. llTitleType stays true and the arrow stays visible, so the
        // popup remains available for another switch. An unlisted status such as "2" keeps the
        // previous title but still reaches the presenter.
        switch (status) {
            case "ALL":
                tvTitle.setText("全部订单");
                break;
            case "0":
                tvTitle.setText("待支付");
                break;
            case "1":
                tvTitle.setText("待提货");
                break;
            case "5":
                tvTitle.setText("已退款");
                break;
            case "3":
                tvTitle.setText("已完成");
                break;
            case "4":
                tvTitle.setText("已取消");
                break;
        }
        presenter.setStatusChange(status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("order_onResume");
        // The first resume follows creation, so it only flips isFirst. Every later resume, for
        // example on return from the detail, pay or refund screens, calls autoRefresh. That runs
        // the header animation and onRefresh, so the list is reloaded.
        if(isFirst){
            isFirst=!isFirst;
        }else {
            refreshLayout.autoRefresh();
        }

    }
}
