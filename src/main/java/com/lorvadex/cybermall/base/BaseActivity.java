package com.lorvadex.cybermall.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.menhoo.menhoolibrary.base.BaseAppManager;
import com.menhoo.menhoolibrary.netstatus.NetUtils;

/**
 * Base of every screen: sets the layout, injects the views, hands on the extras, then calls
 * initPresenter, initView and initData in that order. Loading and empty states stand in the place
 * of getLoadingTargetView() until hideLoading().
 */
public abstract class BaseActivity extends FragmentActivity implements BaseView {

    /** The loading or empty view now standing in the place of the target view, or null. */
    private View stateView;
    private ProgressDialog loadingDialog;
    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                onNetworkDisConnected();
            } else {
                onNetworkConnected(info.getType() == ConnectivityManager.TYPE_WIFI ? NetUtils.NetType.WIFI : NetUtils.NetType.CMNET);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().addActivity(this);
        setContentView(getContentViewLayoutID());
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initPresenter();
        initView();
        initData();
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        hideLoadingDialog();
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    /** The view that loading and empty states replace; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void onNetworkConnected(NetUtils.NetType type);

    protected abstract void onNetworkDisConnected();

    /** Receives the starting intent's extras when there are any. */
    protected void getBundleExtras(Bundle extras) {
    }

    /** Starts with an empty Bundle, so the next screen's getIntent().getExtras() is never null. */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, new Bundle());
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(this, clazz).putExtras(bundle));
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void showLoadingPicDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading(String title) {
        stateView = putState(getLoadingTargetView(), stateView, R.layout.layout_loading);
        if (stateView != null) {
            ((TextView) stateView.findViewById(R.id.tv_loading_msg)).setText(title);
        }
    }

    @Override
    public void hideLoading() {
        stateView = removeState(getLoadingTargetView(), stateView);
    }

    @Override
    public void showEmpty(String hint, int imgID, String buttonText, View.OnClickListener onClickListener) {
        stateView = putState(getLoadingTargetView(), stateView, R.layout.layout_empty);
        fillEmpty(stateView, hint, imgID, buttonText, onClickListener);
    }

    @Override
    public void showError(String hint) {
        showEmpty(hint, 0, null, null);
    }

    @Override
    public void showNetError() {
        showError("网络异常");
    }

    @Override
    public void showException(String hint) {
        showError(hint);
    }

    /**
     * Puts a new view from the given layout in the place of the target (or of the state view now
     * standing there) with the same layout params, and returns it; null when there is no place.
     */
    static View putState(View target, View shown, int layout) {
        View old = shown != null ? shown : target;
        if (old == null || !(old.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent.indexOfChild(old);
        View state = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        parent.removeViewAt(index);
        parent.addView(state, index, old.getLayoutParams());
        return state;
    }

    /** Puts the target back in the place of the state view; returns null (no state shown). */
    static View removeState(View target, View shown) {
        if (target != null && shown != null && shown.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) shown.getParent();
            int index = parent.indexOfChild(shown);
            parent.removeViewAt(index);
            parent.addView(target, index, shown.getLayoutParams());
        }
        return null;
    }

    static void fillEmpty(View state, String hint, int imgID, String buttonText, View.OnClickListener onClickListener) {
        if (state == null) {
            return;
        }
        ((ImageView) state.findViewById(R.id.iv_empty)).setImageResource(imgID);
        ((TextView) state.findViewById(R.id.tv_empty_msg)).setText(hint);
        TextView button = (TextView) state.findViewById(R.id.tv_empty_button);
        button.setText(buttonText);
        button.setVisibility(TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(onClickListener);
    }
}
