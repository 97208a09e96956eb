/*
 * Shows a two-pane category screen: an expandable list of groups and subcategories on the left,
 * and a goods list with a sort bar on the right that can be slid sideways by touch. initView
 * inflates the layout, and initData creates a ClassifyPresenter, requests categories and a brand
 * list, then attaches the swipe listener. The presenter calls back setClassifyAdapter and
 * setGoodsAdapter. Group and child clicks store the selected positions, refresh the left adapter's
 * highlight and pass the selection on through categoryClick. Swipes and timed slides both clamp
 * the panel's left edge through fixLeft.
 */
package com.lorvadex.cybermall.fragment.classify_new;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.base.BaseFragment;
import com.lorvadex.cybermall.bean.ClassifyBean;
import com.lorvadex.cybermall.fragment.classify.BrandTagAdapter;
import com.lorvadex.cybermall.fragment.classify.ClassifyGoodAdapter;
import com.lorvadex.cybermall.fragment.classify.ClassifyPresenter;
import com.lorvadex.cybermall.fragment.classify.IClassify;
import com.lorvadex.cybermall.fragment.classify.LeftAdapter;
import com.lorvadex.cybermall.utils.DividerItemDecoration;
import com.lorvadex.cybermall.utils.FullyLinearLayoutManager;
import com.lorvadex.cybermall.view.FlowTagLayout;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the IClassify view that ClassifyPresenter calls back, and as its own listener for group
 * expand, group click, child click and goods item click.
 */
public abstract class ClassifyNewFragment extends BaseFragment implements IClassify, ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, ClassifyGoodAdapter.OnItemClickLitener {

    @InjectView(R.id.expandablelistview)
    ExpandableListView elv;
    @InjectView(R.id.ll_1eft)
    LinearLayout ll1eft;
    @InjectView(R.id.iv_sort)
    ImageView ivSort;
    private LeftAdapter adapter;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Selected group and child indices; both are reset to 0 when a new category list arrives, and
     * both are passed to LeftAdapter for highlighting.
     */
    private int groupClickPosition = 0;
    private int childClickPosition = 0;
    private ClassifyPresenter presenter;
    private ClassifyGoodAdapter goodsadapter;
    @InjectView(R.id.ll_right_container)
    LinearLayout llRightContainer;
    @InjectView(R.id.rl_right_container)
    RelativeLayout rlRightContainer;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_classify_today)
    TextView tvClassifyToday;
    @InjectView(R.id.tv_classify_morrow)
    TextView tvClassifyMorrow;
    @InjectView(R.id.ll_classify_title)
    LinearLayout llClassifyTitle;
    @InjectView(R.id.ll_search)
    LinearLayout llSearch;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.ll_screen)
    LinearLayout llScreen;
    @InjectView(R.id.tv_sort_name)
    TextView tvSortName;
    @InjectView(R.id.tv_sort_brand)
    TextView tvSortBrand;
    @InjectView(R.id.tv_sort_salenum)
    TextView tvSortSalenum;
    @InjectView(R.id.ll_sort_salenum)
    LinearLayout llSortSalenum;
    @InjectView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @InjectView(R.id.ll_sort_price)
    LinearLayout llSortPrice;
    @InjectView(R.id.flowTagLayout)
    FlowTagLayout flowTagLayout;
    @InjectView(R.id.ll_brand)
    LinearLayout llBrand;
    @InjectView(R.id.ll_top)
    LinearLayout llTop;
    @InjectView(R.id.rl_container)
    MyRelativeLayout rlContainer;

    /**
     * Gesture state for the swipe: the tracker lives from the first event of a gesture until
     * ACTION_UP recycles it. The last x and y hold the previous event's coordinates, from which
     * the move distance is computed.
     */
    private VelocityTracker mVelocityTracker;
    private int mLastXIntercept;
    private int mLastYIntercept;

    /**
     * Timer for the current timed slide; each setLayoutPositionChange call replaces it, so only
     * the latest slide can be cancelled through this field.
     */
    private Timer timer;

    @Override
    protected View initView() {
        view = View.inflate(getActivity(), R.layout.fragment_classify_new,null);
        return view;
    }

    @Override
    public void initData() {
        // The presenter must exist before the two requests, since its results arrive through this
        // fragment's IClassify methods; the brand request passes fixed codes as strings.
        presenter = new ClassifyPresenter(this);
        presenter.getClassify();
        presenter.getBrandList("01","0101");
        // setScroll runs here, after the views are injected, because it dereferences rlContainer.
        setScroll();
    }

    //滑动监听：
    private void setScroll(){
        rlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tracker is obtained lazily on the first event after a recycle, so each gesture
                // gets a fresh one.
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                mVelocityTracker.addMovement(motionEvent);

                int x = (int)motionEvent.getX();
                int y = (int)motionEvent.getY();
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        LogUtils.e("OnTouchListener:MotionEvent.ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        LogUtils.e("OnTouchListener:MotionEvent.ACTION_MOVE");
                        // A previous x of exactly 0 skips the move. Otherwise the drag delta is x
                        // minus the previous x; for example, 230 then 250 moves the panel 20 px
                        // right.
                        if(mLastXIntercept != 0){
                            setScroll(x,mLastXIntercept);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        LogUtils.e("OnTouchListener:MotionEvent.ACTION_UP");
                        LogUtils.e("滑动监听：setOnTouchListener-ACTION_UP");
                        onViewReleased();
                        mLastXIntercept = 0;
                        mLastYIntercept = 0;
                        // A unit of 10 gives the velocity in pixels per 10 ms. It is read before
                        // the recycle, because the field is cleared right after.
                        mVelocityTracker.computeCurrentVelocity(10);
                        float xVelocity = mVelocityTracker.getXVelocity();
                        LogUtils.e("x轴速度："+Math.abs(xVelocity));
                        // 一次手势结束，归还速度追踪器
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;

                        break;
                }
                // Stored after the switch so that the next MOVE measures from this event.
                mLastXIntercept = x;
                mLastYIntercept = y;
                // Returning false leaves the event unconsumed, so rlContainer's own onTouchEvent
                // still runs.
                return false;
            }
        });
    }


    /**
     * Reads the slide range and the panel's current left edge on release; both values are only
     * logged.
     */
    private void onViewReleased() {
        int mRange = ll1eft.getWidth();
        int statex = llRight.getLeft();
        LogUtils.e("放手：mRange:"+mRange);
        LogUtils.e("放手：statex:"+statex);
    }

    /**
     * The step per tick is the distance between the panel's left edge and the range, divided by 50
     * with integer truncation; left 100 and range 200 give -2 px per tick.
     */
    private void open() {
        int mRange = ll1eft.getWidth();
        setLayoutPositionChange(100,(llRight.getLeft()-mRange)/50);
    }

    /**
     * Same step rule with the sign reversed: range 200 and left 50 give +3 px per tick, and a
     * distance under 50 gives a step of 0.
     */
    private void close(){
        int mRange = ll1eft.getWidth();
        int statex = llRight.getLeft();
        setLayoutPositionChange(100,(mRange-statex)/50);
    }

    /**
     * tickCount is a count of 10 ms ticks, not seconds. A value of 100 gives roughly one
     * second of steps.
     */
    private void setLayoutPositionChange(final int tickCount, final int space){
        // A one-element array lets the anonymous TimerTask change the count, since captured locals
        // must be final.
        final int[] count = {tickCount};
        timer = new Timer();
        // Starts after 10 ms and repeats every 10 ms on the timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count[0]--;
                // Layout changes are posted to the UI thread because views must only be touched
                // there, and getActivity must be non-null while the timer runs. The count drops
                // before each post, so 100 ticks give 99 moves, and the hundredth tick cancels the
                // timer.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(count[0]<=0){
                            timer.cancel();
                        }else{
                            // Each move adds space to the current left edge and clamps the result,
                            // so the panel stops at 0 or at the range even if ticks remain.
                            int newLeft = fixLeft(space+llRight.getLeft());
                            LogUtils.e("回滚：newLeft="+newLeft);
                            // Top is fixed at 95 dp converted to pixels, and right and bottom come
                            // from the screen size in MyApplication, so only the left edge moves.
                            llRight.layout(newLeft,UIUtils.dip2px(95),MyApplication.screenWidth,MyApplication.screenHeight);
                        }
                    }
                });
            }
        },10,10);
    }

    private void setScroll(float x, float lastXIntercept) {
        LogUtils.e("滑动距离="+(x-lastXIntercept));
        // Example: left 100 and a 20 px drag give 120, which fixLeft then limits to the width of
        // ll1eft.
        int newX = fixLeft((int) (llRight.getLeft() + (x - lastXIntercept)));
        LogUtils.e("newX:" + newX);
        LogUtils.e("newX-top:"+llRight.getTop());
        llRight.layout(newX,UIUtils.dip2px(95),MyApplication.screenWidth,MyApplication.screenHeight);
    }

    /**
     * Clamps a left edge to the range 0 through the width of ll1eft; with width 200, -5 becomes 0,
     * 250 becomes 200 and 120 stays.
     */
    private int fixLeft(int left) {
        int mRange = ll1eft.getWidth();
        if (left < 0){
            left = 0;
        }else if (left > mRange){
            left = mRange;
        }
        return left;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void setClassifyAdapter(final List<ClassifyBean.DataBean> classifyList) {
        // Selection restarts at group 0, child 0. The list must have a first group with at least
        // one child, or the get(0) calls below throw.
        groupClickPosition = 0;
        childClickPosition = 0;
        // classifyList is stored before expandGroup, because expanding calls onGroupExpand, which
        // loops over this list.
        this.classifyList = classifyList;
        adapter = new LeftAdapter(getActivity(), classifyList,groupClickPosition,childClickPosition);
        elv.setAdapter(adapter);
        elv.setOnGroupExpandListener(this);// 关闭其他，只打开一组
        elv.setOnGroupClickListener(this);
        elv.setOnChildClickListener(this);// 条目被点击了
        elv.expandGroup(0);
        tvSortName.setText(classifyList.get(0).getSubList().get(0).getCatName());
        tvSortName.setTextColor(Color.parseColor("#f26c18"));
    }

    @Override
    public void setGoodsAdapter(ClassifyGoodAdapter adapter) {
        goodsadapter = adapter;
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // rather than scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // The click listener is set on the adapter passed in, which is the same object now held in
        // goodsadapter.
        goodsadapter.setOnItemClickLitener(this);
    }

    @Override
    public void setRefreshFinish() {

    }

    @Override
    public void setAutoRefresh() {

    }

    @Override
    public void addShopCar(ImageView picView, int position) {

    }

    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void hiddenAllLayout() {

    }

    @Override
    public void showBrandTag(BrandTagAdapter brandList) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
    private List<ClassifyBean.DataBean> classifyList;
    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group so at most one stays open; collapsing a group that is
        // already closed has no effect.
        for (int i = 0; i < classifyList.size(); i++) {
            // 若果打开的组不是当前组，则关闭索引为i的条目
            if (groupPosition != i) {
                elv.collapseGroup(i);
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // Stores the child and its group as the selection, updates the highlight in LeftAdapter,
        // then reports the selection through categoryClick. Returning false leaves the click to
        // ExpandableListView's default handling.
        childClickPosition = childPosition;
        this.groupClickPosition = groupPosition;
        adapter.changeClick(groupClickPosition, childClickPosition);
        categoryClick(groupClickPosition,childClickPosition);
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // Clicking a group selects that group's first child; a childless group changes nothing.
        if (classifyList.get(groupPosition).getSubList().size() == 0) {
            return false;
        }
        // Returning false below lets ExpandableListView expand or collapse the group as usual, and
        // an expansion in turn triggers onGroupExpand.
        childClickPosition = 0;
        this.groupClickPosition = groupPosition;
        adapter.changeClick(groupClickPosition, childClickPosition);
        categoryClick(groupClickPosition,childClickPosition);
        return false;
    }

    /**
     * The second parameter, childPosition, is the child index in that group's sub list. Both
     * indices must be valid for classifyList.
     */
    private void categoryClick(int groupPosition, int childPosition) {
        // The presenter is told first. The title then shows the chosen child's category name in
        // the same color that setClassifyAdapter uses.
        presenter.setcategoryClick(groupPosition,childPosition);
        tvSortName.setText(classifyList.get(groupPosition).getSubList().get(childPosition).getCatName());
        tvSortName.setTextColor(Color.parseColor("#f26c18"));
    }
}
