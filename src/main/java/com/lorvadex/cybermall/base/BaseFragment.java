/*
 * Gives fragments the same loading dialog and state views as BaseActivity, reusing its static
 * putState, removeState and fillEmpty. onCreateView takes the view from initView, injects it with
 * ButterKnife and only then calls initData. stateView remembers the loading or empty view now in
 * the target's place, so showing one state after another swaps them instead of stacking them, and
 * hideLoading puts the target back.
 */
package com.lorvadex.cybermall.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

/**
 * Base of the tab and page fragments: the view comes from initView(), is injected, then initData()
 * runs. Loading and empty states work as in BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Holds the root built by initView, which is also what onCreateView returns.
     */
    protected View view;
    private View stateView;
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = initView();
        // Must run before initData, which can use the injected views.
        ButterKnife.inject(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so a showing dialog does not outlive the fragment's view.
        hideLoadingDialog();
        super.onDestroyView();
    }

    protected abstract View initView();

    public abstract void initData();

    /** The view that loading and empty states replace; null for none. */
    protected abstract View getLoadingTargetView();

    public abstract View getRootView();

    @Override
    public void showLoadingDialog() {
        // Built once and reused; because it is not cancelable, only hideLoadingDialog closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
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
        // putState returns null when the target has no parent, and then no text is set.
        stateView = BaseActivity.putState(getLoadingTargetView(), stateView, R.layout.layout_loading);
        if (stateView != null) {
            ((TextView) stateView.findViewById(R.id.tv_loading_msg)).setText(title);
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing unless both a state view and the target are present, and it always leaves
        // stateView null.
        stateView = BaseActivity.removeState(getLoadingTargetView(), stateView);
    }

    @Override
    public void showEmpty(String hint, int imgID, String buttonText, View.OnClickListener onClickListener) {
        stateView = BaseActivity.putState(getLoadingTargetView(), stateView, R.layout.layout_empty);
        BaseActivity.fillEmpty(stateView, hint, imgID, buttonText, onClickListener);
    }

    @Override
    public void showError(String hint) {
        // An image of 0 and a null button text give an empty view with its button hidden.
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
}
