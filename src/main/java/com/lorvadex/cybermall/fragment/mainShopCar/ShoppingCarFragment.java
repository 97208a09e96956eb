/*
 * Shows the shopping cart as a thin view over ShoppingCarPresenter. Clicks from the list adapter
 * and the bottom bar are forwarded to the presenter, and the presenter calls back through
 * IShoppingCar to set the adapter, the select-all icon, and the empty or loading state. The
 * presenter is created in initData, and onResume and onHiddenChanged use it, so they rely on
 * initData having run first. The isBottomMenu flag switches between normal mode and a manage mode
 * with select-all and delete. Hosting inside MainActivity hides the back area, adds a browse
 * action to the empty state and pushes cart counts to the activity.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.submitOrder.SubmitOrderActivity;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.pop.ShoppingCarGoodsNumChangePop;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

public class ShoppingCarFragment extends BaseFragment implements View.OnClickListener, IShoppingCar, OnShopCarClickListener {
    /**
     * Every click handler and reload goes through this presenter, which is assigned in initData.
     */
    private ShoppingCarPresenter presenter;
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
    @InjectView(R.id.lv)
    ListView lv;
    @InjectView(R.id.ll_select_all_bottom)
    LinearLayout llSelectAllBottom;
    @InjectView(R.id.tv_delete)
    TextView tvDelete;
    @InjectView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @InjectView(R.id.ll_container)
    LinearLayout llContaner;
    /**
     * This flag is false in normal mode and true in manage mode, where llBottomMenu is shown and
     * the right label changes. It is toggled by tv_right and set back to false after a confirmed
     * delete.
     */
    private boolean isBottomMenu = false;
    @InjectView(R.id.iv_delete_select)
    ImageView ivDeleteSelect;

    @Override
    public View initView() {
        // The view is inflated with the app context and no parent, and it is stored in the
        // inherited view field as well as returned.
        view = View.inflate(UIUtils.getContext(), R.layout.fragment_shopping_car, null);
        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        // hideLoading and showEmpty draw their states over llContaner.
        return llContaner;
    }

    @Override
    public void initData() {
        // The presenter is built before any listener is attached, so every click already has a
        // presenter to call.
        presenter = new ShoppingCarPresenter(this);
        setBaseView();

        tvRight.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        llSelectAllBottom.setOnClickListener(this);
    }

    private void setBaseView() {
        // The check compares the exact class, so a subclass of MainActivity counts as a different
        // host and shows the back area.
        if (getActivity().getClass() == MainActivity.class) {
            llLeft.setVisibility(View.GONE);
        } else {
            llLeft.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the area is GONE, but a GONE view takes no touches,
        // so finish only runs for other hosts.
        llLeft.setOnClickListener(this);
        tvTitle.setText("购物车");
        llRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
            case R.id.tv_right:
                LogUtils.e("点击");
                // For example, the first tap sets the flag to true, tells the presenter, shows the
                // bottom menu and sets the label to "完成". A second tap reverses every step.
                isBottomMenu = !isBottomMenu;
                presenter.setMangeClick(isBottomMenu);
                presenter.setDeleteAllSelete();
                llBottomMenu.setVisibility(isBottomMenu ? View.VISIBLE : View.GONE);
                tvRight.setText(isBottomMenu ? "完成" : "管理");
                break;
            case R.id.ll_select_all_bottom:
                // selectAll returns the new select-all state, and that state picks the checked or
                // unchecked icon.
                boolean isDeleteAllSeletes = presenter.selectAll();
                ivDeleteSelect.setImageResource(isDeleteAllSeletes ? R.mipmap.check_pre : R.mipmap.check);
                break;
            case R.id.tv_delete:
                // The dialog opens only when the presenter reports goods to delete; otherwise the
                // tap does nothing.
                if (presenter.haveGoodsToDetele()) {
                    final AlertDialog dialots = new AlertDialog.Builder(getActivity()).create();
                    View deview = View.inflate(UIUtils.getContext(), R.layout.dialog_base, null);
                    TextView tv_dialog_cancel = (TextView) deview.findViewById(R.id.tv_dialog_cancel);
                    TextView tv_dialog_ok = (TextView) deview.findViewById(R.id.tv_dialog_ok);
                    TextView tv_showdialog_text = (TextView) deview.findViewById(R.id.tv_showdialog_text);
                    // The custom layout is set on the window after show(), so it replaces the
                    // dialog's own content. The transparent background lets the layout's own shape
                    // show.
                    dialots.show();
                    tv_showdialog_text.setText("请确认是否删除商品？");
                    Window windows = dialots.getWindow();
                    windows.setBackgroundDrawableResource(android.R.color.transparent);
                    windows.setContentView(deview);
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
                            presenter.delete();

                            // After deleting, the fragment leaves manage mode by hiding the bottom
                            // menu and restoring the "管理" label.
                            isBottomMenu=false;
                            llBottomMenu.setVisibility(isBottomMenu ? View.VISIBLE : View.GONE);
                            tvRight.setText(isBottomMenu ? "完成" : "管理");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("购物车----onResume");
        // The cart goods are reloaded every time the fragment resumes.
        presenter.getShoppingCarGoods();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This only logs; reloading happens in onResume and onHiddenChanged.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.e("isVisibleToUser");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide fragment transactions do not call onResume, so the goods are reloaded here
        // when the fragment becomes visible again.
        if (!hidden) {
            LogUtils.e("!hidden");
            presenter.getShoppingCarGoods();
        }
    }

    @Override
    public void setShoppingCarGoodsAdapter(ShopStoreAdapter adapter) {
        // The fragment registers itself as the adapter's listener, so row clicks reach the
        // presenter through the callbacks below.
        lv.setAdapter(adapter);
        adapter.setOnShopCarClickListener(this);
    }

    @Override
    public void setIsDeleteAllSelete(boolean isDeleteAllSelete) {
        ivDeleteSelect.setImageResource(isDeleteAllSelete ? R.mipmap.check_pre : R.mipmap.check);
    }

    @Override
    public void hiddenAllLayout() {
        hideLoading();
    }

    @Override
    public void showEmptyLayout() {
        // Only under MainActivity does the empty state get a button that switches the activity to
        // its main page; other hosts get no button text and no listener.
        if (getActivity().getClass() == MainActivity.class) {
            showEmpty("亲，您还未加入任何商品哦~", R.mipmap.empty_shop_good, "去逛逛", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("去逛逛--点击");
                    ((MainActivity) getActivity()).showMain();
                }
            });
        } else {
            showEmpty("亲，您还未加入任何商品哦~", R.mipmap.empty_shop_good, "", null);
        }
    }

    /**
     * Row callbacks pass position and goodsPosition to the presenter unchanged.
     */
    @Override
    public void onSelectAllClick(int position) {
        presenter.onSelectAllClick(position);
    }

    @Override
    public void onSelectGoodClick(int position, int goodsPosition) {
        presenter.onSelectGoodClick(position, goodsPosition);
    }

    @Override
    public void onAddGoodsClick(int position, int goodsPosition) {
        presenter.onAddGoodsClick(position, goodsPosition);
    }

    @Override
    public void onRemoveGoodsClick(int position, int goodsPosition) {
        presenter.onRemoveGoodsClick(position, goodsPosition);
    }

    @Override
    public void setShopGoodsNum() {
        // Only a MainActivity host is told to update its cart count; other hosts ignore the call.
        if (getActivity().getClass() == MainActivity.class) {
            ((MainActivity) getActivity()).addShopNum();
        }
    }

    @Override
    public void onCheckClick(int position) {
        //结算当前列表，未登录时先去登录
        boolean isLogin = SharePreferHelper.getBooleanValues("isLogin", false);
        if (!isLogin) {
            // Without login, the fragment only opens LoginActivity, so the user must tap checkout
            // again after signing in.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Bundle bundle = presenter.getSubmitOrderBundle(position);
            // A null bundle means the presenter has nothing to submit for this position, which is
            // reported with a toast instead of opening the order screen.
            if (bundle == null) {
                ToastUtils.showToast("请选择要购买的商品");
            } else {
                Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onGoodsNumChange(final int position, final int goodsPosition) {

        // The popup hands back the entered quantity as a String, and the final positions captured
        // here tell the presenter which goods it belongs to.
        ShoppingCarGoodsNumChangePop pop = new ShoppingCarGoodsNumChangePop(getActivity(), new ShoppingCarGoodsNumChangePop.OnPopClickSureListener() {
            @Override
            public void onPopClickSure(String goodsNum) {
                LogUtils.e("数量：" + goodsNum);
                presenter.setGoodsNumChange(position, goodsPosition, goodsNum);
            }
        });
        pop.showPopupWindow(Gravity.CENTER);
    }

    @Override
    public void onGoodsItemClick(int position, int goodsPosition) {
        // The presenter's bundle is passed straight to the intent, which is started from the host
        // activity.
        Bundle bundle = presenter.getGoodsDetailBundle(position, goodsPosition);
        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
}
