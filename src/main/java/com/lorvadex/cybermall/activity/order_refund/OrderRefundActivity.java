/*
 * Refund request screen. It creates an OrderRefundPresenter with the launch intent's extras, and
 * the presenter sends back the goods adapter, the price, the cause choices and the toggle state
 * through the IOrderRefund callbacks. Clicks are routed by view id: back finishes the screen, and
 * the cause row opens a popup whose picked item goes back to the presenter. Submit asks the
 * presenter for the chosen cause, then a confirm dialog starts the submission. setRefundSuccess
 * moves on to the success screen, while hideAllLayout only ends the loading dialog.
 */
package com.lorvadex.cybermall.activity.order_refund;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.order_refund_success.OrderRefundSuccessActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.bean.RefundResultBean;
import com.lorvadex.cybermall.utils.FullyLinearLayoutManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;

public class OrderRefundActivity extends BaseActivity implements View.OnClickListener, IOrderRefund, RefundCauseAdapter.OnItemClickListener {
    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @InjectView(R.id.ll_refund_cause)
    LinearLayout llRefundCause;
    @InjectView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @InjectView(R.id.et_refund)
    EditText etRefund;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.tv_show_all)
    TextView tvShowAll;
    @InjectView(R.id.iv_show_all)
    ImageView ivShowAll;
    @InjectView(R.id.ll_show_all_goods)
    LinearLayout llShowAllGoods;
    /**
     * Set only once setRefundCausePop delivers the cause list; until then it is null and tapping
     * the cause row does nothing.
     */
    private RefundCausePop refundCausePop;
    private OrderRefundPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderRefundPresenter(this);
        // getExtras returns null when the intent carries no extras, and getBundle receives that
        // null as it is.
        presenter.getBundle(getIntent().getExtras());
    }

    @Override
    public void initView() {
        tvTitle.setText("申请退款");
    }

    @Override
    public void initData() {
        // A RecyclerView with no layout manager lays out no items, so this must be set for the
        // adapter passed to setRefundGoods to show anything.
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        llLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llRefundCause.setOnClickListener(this);
        llShowAllGoods.setOnClickListener(this);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_submit:
                // checkToRefund returns the chosen cause text. Null or empty means none is chosen,
                // and then a toast is shown instead of the confirm dialog.
                final String refundCause = presenter.checkToRefund();
                if (refundCause != null && !TextUtils.isEmpty(refundCause)) {
                    final AlertDialog dialots = new AlertDialog.Builder(this).create();
                    View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base, null);
                    TextView tv_dialog_cancel = (TextView) deview.findViewById(R.id.tv_dialog_cancel);
                    TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
                    TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
                    // The custom layout is put into the window after show(), because show() builds
                    // the dialog's default content and would replace a layout set earlier. The
                    // transparent background lets the layout's own shape show.
                    dialots.show();
                    tv_showdialog_text.setText("请确认是否退款？");

                    Window windows = dialots.getWindow();
                    windows.setBackgroundDrawableResource(android.R.color.transparent);
                    windows.setContentView(deview);

                    tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {//取消点击事件
                        @Override
                        public void onClick(View v) {
                            dialots.dismiss();
                        }
                    });

                    tv_dialog_ok.setOnClickListener(new View.OnClickListener() {//确定点击事件
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the submission starts. The loading dialog
                            // shown here is hidden later by setRefundSuccess or hideAllLayout.
                            dialots.dismiss();
                            presenter.submitToRefund();
                            showLoadingDialog();
                        }
                    });

                } else {
                    ToastUtils.showToast("请先选择退款原因");
                }
                break;
            case R.id.ll_show_all_goods:
                presenter.setShowAll();
                break;
            case R.id.ll_refund_cause:
                // Covers a tap made before the cause list has arrived.
                if (refundCausePop != null) {
                    refundCausePop.showAtLocation(llContainer, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void setRefundGoods(OrderRefundAdapter adapter, String orderPrice) {
        recyclerview.setAdapter(adapter);
        // The price is shown after the currency sign exactly as passed in, with no formatting.
        tvRefundPrice.setText("¥ " + orderPrice);
    }

    @Override
    public void setRefundCausePop(List<RefundResultBean.DataBean> dataBeen) {
        // Each call replaces any earlier popup. This activity is the popup's item listener, so a
        // picked item arrives in OnItemClick.
        refundCausePop = new RefundCausePop(UIUtils.getContext(), dataBeen, this);
    }

    @Override
    public void OnItemClick(View view, int position) {
        refundCausePop.dismiss();
        // The presenter maps the popup position to a cause and returns its text, which becomes the
        // label of the cause row.
        String refundCause = presenter.setRefundCauseChange(position);
        tvRefundCause.setText(refundCause);
    }

    @Override
    public void setRefundSuccess() {
        hideLoadingDialog();
        Intent intent = new Intent(this, OrderRefundSuccessActivity.class);
        startActivity(intent);
        // Finishing here means going back from the success screen does not return to the submitted
        // form.
        finish();
    }

    @Override
    public void canShowGoodsAll(boolean show) {
        // GONE takes the toggle row out of the layout entirely instead of leaving blank space.
        llShowAllGoods.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isShowAllGoods(boolean show) {
        if (show) {
            tvShowAll.setText("收起部分商品");
            // A 180-degree rotation flips the arrow for the expanded state; 0 in the other branch
            // restores it.
            ivShowAll.setRotation(180f);
        } else {
            tvShowAll.setText("展开全部商品");
            ivShowAll.setRotation(0f);
        }
    }

    @Override
    public void showRefundCase(String dicValue) {
        // Lets the presenter set the cause label directly, without a pick in the popup.
        tvRefundCause.setText(dicValue);
    }

    @Override
    public void hideAllLayout() {
        hideLoadingDialog();
    }
}
