/*
 * Fragment whose layout holds a RecyclerView; initView inflates the layout and initData gives the
 * list a vertical linear layout manager.
 */
package com.lorvadex.cybermall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseFragment;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BaseFragment {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View initView() {
        // Inflated with the UIUtils context and a null parent, so the root element's layout_
        // attributes are not applied at inflation.
        view = View.inflate(UIUtils.getContext(), R.layout.fragment_evaluate, null);

        return view;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initData() {
        // recyclerView must already be injected before initData runs, or this call fails on null.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
    }

    @Override
    public View getRootView() {
        return null;
    }
}
