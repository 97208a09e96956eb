/*
 * Binds the views of the MineFragment layout to the fragment's package-private fields, and clears
 * them again. inject looks up each view ID in the given source through ButterKnife's Finder, casts
 * it to the field's declared widget type and assigns it. reset sets the same twenty-eight fields
 * back to null. inject has to run before the fragment touches any of these fields, and reset
 * undoes it field for field.
 */
package com.lorvadex.cybermall.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Provide injection to the supplied target Fragment
 */
public class MineFragment$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so if an ID is absent from the inflated layout the
     * Finder throws instead of returning null, and the quoted field description appears in that
     * error. After a successful call no field is null. Each cast must match the widget class
     * declared in the layout XML; otherwise a ClassCastException stops the method and the later
     * fields stay unassigned.
     */
    @SuppressWarnings({"UnusedDeclaration", "unchecked"})
    public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
        // One scratch variable is reused for every lookup; each value is cast and stored before
        // the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ll_login_head, "field 'llLoginHead'");
        target.llLoginHead = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder'");
        target.llAllOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_dzf, "field 'llDzf'");
        target.llDzf = (LinearLayout) view;
        // rlDzf and rlDzt are bound alongside llDzf and llDzt; the fragment registers its click
        // listener on the RelativeLayouts, not on those two LinearLayouts.
        view = finder.findRequiredView(source, R.id.rl_dzf, "field 'rlDzf'");
        target.rlDzf = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_dzt, "field 'llDzt'");
        target.llDzt = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_dpj, "field 'llDpj'");
        target.llDpj = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_tkz, "field 'llTkz'");
        target.llTkz = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_jf, "field 'llJf'");
        target.llJf = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_yhj, "field 'llYhj'");
        target.llYhj = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_jyk, "field 'llJyk'");
        target.llJyk = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_fk, "field 'llFk'");
        target.llFk = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_zc, "field 'llZc'");
        target.llZc = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_seeting, "field 'llSeeting'");
        target.llSeeting = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
        target.llLogin = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_no_login, "field 'tvNoLogin'");
        target.tvNoLogin = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_authLevel, "field 'tvAuthLevel'");
        target.tvAuthLevel = (TextView) view;
        // The avatar is cast to the CircleImageView library widget, so the layout must declare
        // that class for iv_head.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.ll_yy, "field 'llYy'");
        target.llYy = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_oil_num, "field 'tvOilNum'");
        target.tvOilNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_jf_num, "field 'tvJfNum'");
        target.tvJfNum = (TextView) view;
        // The two red-point views are plain TextViews whose visibility the fragment toggles from
        // the presenter's order checks.
        view = finder.findRequiredView(source, R.id.tv_dzf_redpoint, "field 'tvDzfRedpoint'");
        target.tvDzfRedpoint = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_yhj_num, "field 'tvYhjNum'");
        target.tvYhjNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_exchange, "field 'llExchange'");
        target.llExchange = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_dzt_redpoint, "field 'tvDztRedpoint'");
        target.tvDztRedpoint = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_dzt, "field 'rlDzt'");
        target.rlDzt = (RelativeLayout) view;
    }

    /**
     * Nulls every field that inject sets, in the same order, so the fragment keeps no references
     * to views of a discarded layout. Any use of these fields after reset and before the next
     * inject throws a NullPointerException.
     */
    @SuppressWarnings({"UnusedDeclaration", "unchecked"})
    public static void reset(MineFragment target) {
        target.llLoginHead = null;
        target.llAllOrder = null;
        target.llDzf = null;
        target.rlDzf = null;
        target.llDzt = null;
        target.llDpj = null;
        target.llTkz = null;
        target.llMoney = null;
        target.llJf = null;
        target.llYhj = null;
        target.llJyk = null;
        target.llFk = null;
        target.llZc = null;
        target.llSeeting = null;
        target.llLogin = null;
        target.tvNoLogin = null;
        target.tvNickname = null;
        target.tvAuthLevel = null;
        target.ivHead = null;
        target.llYy = null;
        target.tvMoney = null;
        target.tvOilNum = null;
        target.tvJfNum = null;
        target.tvDzfRedpoint = null;
        target.tvYhjNum = null;
        target.llExchange = null;
        target.tvDztRedpoint = null;
        target.rlDzt = null;
    }
}
