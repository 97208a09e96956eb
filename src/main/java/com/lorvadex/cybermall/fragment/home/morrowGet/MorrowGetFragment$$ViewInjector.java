/*
 * Connects MorrowGetFragment to its layout. inject looks up each view by its R.id in source
 * through the ButterKnife finder, casts it to the declared type of the matching field and stores
 * it on the fragment. reset sets the same 41 fields back to null, in the same order. inject has to
 * run before any fragment method that touches these fields, such as initData, and after reset
 * every field stays null until inject runs again. That is why setShop tests lv for null and
 * setRefreshFinish tests refreshLayout for null before using them.
 */
package com.lorvadex.cybermall.fragment.home.morrowGet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;

/**
 * Static methods only, with no instance state, so the same class serves every MorrowGetFragment
 * instance.
 */
public class MorrowGetFragment$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is not found in
     * source, so every id used here must exist in the tree passed in; the fragment inflates
     * R.layout.fragment_morrow for it. A view of another class under one of these ids makes the
     * cast that follows throw ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final MorrowGetFragment target, Object source) {
        // Reused for every lookup; it only carries each found view to the cast on the following
        // line.
        View view;
        // The banner is only configured and started later, in setBanner, when its image list is
        // supplied.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) view;
        // Hot column tiles come in three groups: 01 has two images, 02 has three and 03 has four.
        // showHotColumn shows or hides each group's LinearLayout, and setClick makes the fragment
        // the click listener of every image inside.
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_01_left, "field 'ivHotcolumn01Left'");
        target.ivHotcolumn01Left = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_01_right, "field 'ivHotcolumn01Right'");
        target.ivHotcolumn01Right = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_hotcolumn_01, "field 'llHotcolumn01'");
        target.llHotcolumn01 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_02_left, "field 'ivHotcolumn02Left'");
        target.ivHotcolumn02Left = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_02_righttop, "field 'ivHotcolumn02Righttop'");
        target.ivHotcolumn02Righttop = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_02_rightbottom, "field 'ivHotcolumn02Rightbottom'");
        target.ivHotcolumn02Rightbottom = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_hotcolumn_02, "field 'llHotcolumn02'");
        target.llHotcolumn02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_03_lefttop, "field 'ivHotcolumn03Lefttop'");
        target.ivHotcolumn03Lefttop = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_03_leftbottom, "field 'ivHotcolumn03Leftbottom'");
        target.ivHotcolumn03Leftbottom = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_03_righttop, "field 'ivHotcolumn03Righttop'");
        target.ivHotcolumn03Righttop = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_hotcolumn_03_rightbottom, "field 'ivHotcolumn03Rightbottom'");
        target.ivHotcolumn03Rightbottom = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_hotcolumn_03, "field 'llHotcolumn03'");
        target.llHotcolumn03 = (LinearLayout) view;
        // lv also tells the fragment whether views are bound: setShop forwards the store code to
        // the presenter only when lv is non-null.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = (MyListView) view;
        // setRefreshFinish checks refreshLayout for null, so a call made before inject or after
        // reset does nothing.
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) view;
        // These four entry layouts get their own anonymous click listeners in setClick; only
        // llNbyh and llCf check the login flag first.
        view = finder.findRequiredView(source, R.id.ll_nbyh, "field 'llNbyh'");
        target.llNbyh = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_cf, "field 'llCf'");
        target.llCf = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_jyk, "field 'llJyk'");
        target.llJyk = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_fk, "field 'llFk'");
        target.llFk = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.message_info, "field 'messageInfo'");
        target.messageInfo = (TextView) view;
        // llEmpty is the view that showEmptyLayout shows and hideAllLayout hides.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = (LinearLayout) view;
        // Title and description text for each hot column tile. showHotColumn fills them from the
        // same list index as the tile's image, e.g. the 02 righttop pair takes item 1, as does
        // ivHotcolumn02Righttop.
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_01_left_title, "field 'tvHotcolumn01LeftTitle'");
        target.tvHotcolumn01LeftTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_01_left_desc, "field 'tvHotcolumn01LeftDesc'");
        target.tvHotcolumn01LeftDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_01_right_title, "field 'tvHotcolumn01RightTitle'");
        target.tvHotcolumn01RightTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_01_right_desc, "field 'tvHotcolumn01RightDesc'");
        target.tvHotcolumn01RightDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_left_title, "field 'tvHotcolumn02LeftTitle'");
        target.tvHotcolumn02LeftTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_left_desc, "field 'tvHotcolumn02LeftDesc'");
        target.tvHotcolumn02LeftDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_righttop_title, "field 'tvHotcolumn02RighttopTitle'");
        target.tvHotcolumn02RighttopTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_righttop_desc, "field 'tvHotcolumn02RighttopDesc'");
        target.tvHotcolumn02RighttopDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_rightbottom_title, "field 'tvHotcolumn02RightbottomTitle'");
        target.tvHotcolumn02RightbottomTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_02_rightbottom_desc, "field 'tvHotcolumn02RightbottomDesc'");
        target.tvHotcolumn02RightbottomDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_lefttop_title, "field 'tvHotcolumn03LefttopTitle'");
        target.tvHotcolumn03LefttopTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_lefttop_desc, "field 'tvHotcolumn03LefttopDesc'");
        target.tvHotcolumn03LefttopDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_leftbottom_title, "field 'tvHotcolumn03LeftbottomTitle'");
        target.tvHotcolumn03LeftbottomTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_leftbottom_desc, "field 'tvHotcolumn03LeftbottomDesc'");
        target.tvHotcolumn03LeftbottomDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_righttop_title, "field 'tvHotcolumn03RighttopTitle'");
        target.tvHotcolumn03RighttopTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_righttop_desc, "field 'tvHotcolumn03RighttopDesc'");
        target.tvHotcolumn03RighttopDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_rightbottom_title, "field 'tvHotcolumn03RightbottomTitle'");
        target.tvHotcolumn03RightbottomTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hotcolumn_03_rightbottom_desc, "field 'tvHotcolumn03RightbottomDesc'");
        target.tvHotcolumn03RightbottomDesc = (TextView) view;
        view = finder.findRequiredView(source, R.id.classics_footer, "field 'classicsFooter'");
        target.classicsFooter = (ClassicsFooter) view;
    }

    /**
     * Clears every field that inject set, in the same order, so the fragment no longer holds
     * references to these views. Fragment code that can run after this must expect null views.
     */
    public static void reset(MorrowGetFragment target) {
        target.banner = null;
        target.ivHotcolumn01Left = null;
        target.ivHotcolumn01Right = null;
        target.llHotcolumn01 = null;
        target.ivHotcolumn02Left = null;
        target.ivHotcolumn02Righttop = null;
        target.ivHotcolumn02Rightbottom = null;
        target.llHotcolumn02 = null;
        target.ivHotcolumn03Lefttop = null;
        target.ivHotcolumn03Leftbottom = null;
        target.ivHotcolumn03Righttop = null;
        target.ivHotcolumn03Rightbottom = null;
        target.llHotcolumn03 = null;
        target.lv = null;
        target.refreshLayout = null;
        target.llNbyh = null;
        target.llCf = null;
        target.llJyk = null;
        target.llFk = null;
        target.scrollView = null;
        target.messageInfo = null;
        target.llEmpty = null;
        target.tvHotcolumn01LeftTitle = null;
        target.tvHotcolumn01LeftDesc = null;
        target.tvHotcolumn01RightTitle = null;
        target.tvHotcolumn01RightDesc = null;
        target.tvHotcolumn02LeftTitle = null;
        target.tvHotcolumn02LeftDesc = null;
        target.tvHotcolumn02RighttopTitle = null;
        target.tvHotcolumn02RighttopDesc = null;
        target.tvHotcolumn02RightbottomTitle = null;
        target.tvHotcolumn02RightbottomDesc = null;
        target.tvHotcolumn03LefttopTitle = null;
        target.tvHotcolumn03LefttopDesc = null;
        target.tvHotcolumn03LeftbottomTitle = null;
        target.tvHotcolumn03LeftbottomDesc = null;
        target.tvHotcolumn03RighttopTitle = null;
        target.tvHotcolumn03RighttopDesc = null;
        target.tvHotcolumn03RightbottomTitle = null;
        target.tvHotcolumn03RightbottomDesc = null;
        target.classicsFooter = null;
    }
}
