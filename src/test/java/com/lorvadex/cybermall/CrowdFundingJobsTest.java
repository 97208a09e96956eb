/*
 * Runs the crowd-funding screens and checks what they show against figures read back from the
 * server. Tests log in a new user, then place and pay bets through the REST API with takeBet and
 * paidBet. raised reads the project's current total, so expected numbers follow whatever earlier
 * bets left. Screens that load in the background are awaited with waitFor before assertions. List
 * rows are found by project name and rebuilt through the adapter on each call.
 */
package com.lorvadex.cybermall;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;
import com.lorvadex.cybermall.activity.CrowdFundingPay.CrowdFundingPayActivity;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.crowdFunding.CrowdFundingActivity;
import com.lorvadex.cybermall.activity.crowdFundingDetail.CrowdFundingDetailActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.mineCrowdFunding.MineCrowdFundingActivity;
import com.lorvadex.cybermall.activity.pay_result.PayResultActivity;
import com.lorvadex.cybermall.activity.rule.TextRuleActivity;
import com.lorvadex.cybermall.fragment.crowdFunding.CrowdFundingFragment;
import com.lorvadex.cybermall.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Crowd funding: list, detail and rules, join, pay by WeChat or Alipay, my records. */
public class CrowdFundingJobsTest extends AppTestBase {

    /**
     * Names of the running project (id PJ1) and the ended project (id PJ2) as the list shows them.
     */
    private static final String PJ1 = "新米预售众筹", PJ2 = "山茶油众筹";

    /**
     * Checks the list row figures, refreshes after a new paid bet and opens the detail screen from
     * the list.
     */
    @Test
    public void tabListsProjectsWithProgressCountdownAndRefresh() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_crowd_funding);
        View tab = null;
        // The tab's view comes from the crowd-funding fragment attached after tapping its radio
        // button.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CrowdFundingFragment) {
                tab = f.getView();
            }
        }
        final ListView lv = (ListView) tab.findViewById(R.id.lv);
        waitFor("project list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() >= 2;
            }
        });
        View running = row(lv, PJ1);
        idle();
        assertEquals("1000", text(running, R.id.tv_cf_totlanum));
        assertEquals("￥6.0", text(running, R.id.tv_cf_sell_price));
        // The countdown may read 24 or 25 days depending on when within the day the test runs.
        assertTrue(text(running, R.id.tv_time_day).matches("2[45]天"));
        ProgressBar bar = (ProgressBar) running.findViewById(R.id.progressbar);
        // The bar's maximum equals the project total of 1000, so its progress is the raised amount
        // itself.
        assertEquals(1000, bar.getMax());
        assertEquals(raised(), bar.getProgress());
        assertEquals("已结束", text(row(lv, PJ2), R.id.tv_time_day));

        // Someone's bet of 6 is paid; pulling to refresh shows it in the figures.
        loginNewUser("abc123");
        // Read after login and before the bet, so the expected figure is this total plus 6.
        final int before = raised();
        paidBet(6);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("refreshed figures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // row rebinds on each poll, so the condition sees the refreshed data.
                return text(row(lv, PJ1), R.id.tv_cf_now_num).equals("已筹" + (before + 6) + "升");
            }
        });
        assertEquals(before + 6, ((ProgressBar) row(lv, PJ1).findViewById(R.id.progressbar)).getProgress());

        lv.performItemClick(null, position(lv, PJ1), 0);
        final CrowdFundingDetailActivity detail = follow(CrowdFundingDetailActivity.class);
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_cf_name).equals(PJ1);
            }
        });
    }

    @Test
    public void detailShowsTotalsParticipantsAndRules() throws Exception {
        String phone = loginNewUser("abc123");
        paidBet(7);
        final CrowdFundingDetailActivity detail = openDetail("PJ1");
        assertEquals("1000.0升", text(detail, R.id.tv_cf_num));
        assertEquals("6.0元/升", text(detail, R.id.tv_cf_price));
        assertEquals("5升", text(detail, R.id.tv_min_take));
        assertEquals(raised() + ".0升", text(detail, R.id.tv_cf_already_num));
        assertTrue(text(detail, R.id.tv_time_day).matches("2[45]天"));
        final ListView people = (ListView) detail.findViewById(R.id.lv);
        waitFor("participants", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return people.getAdapter() != null;
            }
        });
        // Keeps the first three and the last four digits of an eleven-digit phone.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        boolean found = false;
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            View r = people.getAdapter().getView(i, null, people);
            // Any matching row is enough, since other users' bets may be listed too.
            found |= text(r, R.id.tv_user_name).equals(masked) && text(r, R.id.tv_user_num).equals("7升");
        }
        assertTrue(found);

        // The rules screen shows a single rule line.
        click(detail, R.id.ll_cf_rule);
        TextRuleActivity rules = follow(TextRuleActivity.class);
        idle();
        android.support.v7.widget.RecyclerView list =
                (android.support.v7.widget.RecyclerView) rules.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("众筹成功后按认购升数到店提取", text(list.getChildAt(0), R.id.tv_rule_desc));
    }

    @Test
    public void homeEntryJoinsWithQuantityAndOpensPayment() throws Exception {
        // The home shortcut opens login while logged out and the project list once logged in.
        MainActivity main = launch(MainActivity.class, new Intent());
        idle();
        click(main, R.id.ll_cf);
        follow(LoginActivity.class);
        loginNewUser("abc123");
        click(main, R.id.ll_cf);
        CrowdFundingActivity list = follow(CrowdFundingActivity.class);
        final ListView lv = (ListView) list.findViewById(R.id.lv);
        waitFor("project list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() >= 2;
            }
        });
        lv.performItemClick(null, position(lv, PJ1), 0);
        final CrowdFundingDetailActivity detail = follow(CrowdFundingDetailActivity.class);
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The quantity field fills with the minimum of 5 once the detail has loaded.
                return text(detail, R.id.et_num).equals("5");
            }
        });
        click(detail, R.id.tv_take_park_in);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cf_cubmit).getVisibility());
        click(detail, R.id.tv_add);
        assertEquals("6", text(detail, R.id.et_num));
        // Six units at 6.0 each give the 36.0 order amount on the pay screen.
        click(detail, R.id.tv_sure);
        CrowdFundingPayActivity pay = follow(CrowdFundingPayActivity.class);
        assertEquals("订单金额：36.0", text(pay, R.id.tv_pay_order_money));
        assertTrue(text(pay, R.id.tv_pay_order_num).startsWith("付款编号：BET"));
    }

    @Test
    public void quantityBelowMinimumIsRefused() throws Exception {
        // Minus at the minimum of 5 refuses with a toast. Typing 3 and confirming is refused and
        // resets the field to 5. Confirming again at once is throttled and no screen starts.
        loginNewUser("abc123");
        CrowdFundingDetailActivity detail = openDetail("PJ1");
        click(detail, R.id.tv_take_park_in);
        click(detail, R.id.tv_remove);
        assertEquals("参与众筹数量不能小于5", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.et_num));
        type(detail, R.id.et_num, "3");
        click(detail, R.id.tv_sure);
        assertEquals("该项目最低参与次数为：5", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.et_num));
        click(detail, R.id.tv_sure);
        assertEquals("亲，您的操作太频繁了哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void listPagesOnAfterAFailedLoadMoreAndRecycledRowsKeepTheirOwnCountdown() throws Exception {
        // A row view first bound to the running project is reused for the ended one and must show
        // the ended text after idle, not a countdown carried over from before.
        CrowdFundingActivity list = launch(CrowdFundingActivity.class, new Intent());
        final ListView lv = (ListView) list.findViewById(R.id.lv);
        waitFor("project list", () -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        final int firstPage = lv.getAdapter().getCount();
        // A row scrolled out with its countdown running and reused for the ended project.
        View shown = lv.getAdapter().getView(position(lv, PJ2), row(lv, PJ1), lv);
        idle();
        assertEquals("已结束", text(shown, R.id.tv_time_day));

        SmartRefreshLayout refresh = (SmartRefreshLayout) list.findViewById(R.id.refreshLayout);
        // The first load-more gets no answer and toasts a network failure.
        answer("project/api/query", -1, null);
        refresh.autoLoadmore();
        settle();
        assertEquals("网络故障，请检查", ShadowToast.getTextOfLatestToast());
        // The intercept answers only requests for page 2. The extra row therefore shows that the
        // retried load-more asked for page 2 again, not page 3.
        secondPage("第二页众筹");
        refresh.autoLoadmore();
        waitFor("page 2", () -> lv.getAdapter().getCount() == firstPage + 1);
        // The new project lands right after the first page's rows.
        assertEquals("第二页众筹", text(lv.getAdapter().getView(firstPage, null, lv), R.id.tv_cf_name));
    }

    @Test
    public void emptyQuantityIsLiftedToTheMinimum() throws Exception {
        loginNewUser("abc123");
        CrowdFundingDetailActivity detail = openDetail("PJ1");
        click(detail, R.id.tv_take_park_in);
        type(detail, R.id.et_num, "");
        click(detail, R.id.tv_add);
        assertEquals("5", text(detail, R.id.et_num));
        type(detail, R.id.et_num, "");
        click(detail, R.id.tv_remove);
        assertEquals("5", text(detail, R.id.et_num));
        type(detail, R.id.et_num, "");
        click(detail, R.id.tv_sure);
        assertEquals("该项目最低参与次数为：5", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.et_num));
    }

    @Test
    public void detailThatFailsToLoadSaysSoAndStillTakesABet() throws Exception {
        loginNewUser("abc123");
        answer("queryProjDetail", 500, "");
        final CrowdFundingDetailActivity refused = launch(CrowdFundingDetailActivity.class, new Intent().putExtra("ProjID", "PJ1"));
        waitFor("error layout", () -> "网络异常".equals(text(refused, R.id.tv_empty_msg)));
        answer("queryProjDetail", -1, null);
        final CrowdFundingDetailActivity detail = launch(CrowdFundingDetailActivity.class, new Intent().putExtra("ProjID", "PJ1"));
        waitFor("error layout", () -> "网络异常".equals(text(detail, R.id.tv_empty_msg)));
        click(detail, R.id.tv_take_park_in);
        type(detail, R.id.et_num, "6");
        click(detail, R.id.tv_sure);
        CrowdFundingPayActivity pay = follow(CrowdFundingPayActivity.class);
        assertEquals("订单金额：36.0", text(pay, R.id.tv_pay_order_money));
    }

    @Test
    public void projectPastItsEndShowsEndedAndTakesNoBet() throws Exception {
        loginNewUser("abc123");
        CrowdFundingDetailActivity detail = openDetail("PJ2");
        assertEquals("已结束", text(detail, R.id.tv_time_day));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_countdown_time).getVisibility());
        click(detail, R.id.tv_take_park_in);
        click(detail, R.id.tv_sure);
        Thread.sleep(500);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatPaymentIsCheckedWithTheServer() throws Exception {
        loginNewUser("abc123");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        JsonObject bet = takeBet(5);
        final CrowdFundingPayActivity pay = openPay(bet);
        click(pay, R.id.ll_pay_order_wx);
        waitFor("hand-over to WeChat", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        // Each call to weChatReply sends a new SDK reply and returns the intent it starts.
        final WXPayEntryActivity unpaid = launch(WXPayEntryActivity.class, weChatReply());
        waitFor("check answering unpaid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(unpaid, R.id.tv_pay_state).equals("支付失败");
            }
        });
        // The bet's id is the key under which the server keeps the last pay serial.
        server.gatewayPaid(server.lastPaySerialNo(bet.get("projBetId").getAsString()));
        WXPayEntryActivity paid = launch(WXPayEntryActivity.class, weChatReply());
        Thread.sleep(1000);
        idle();
        assertEquals("支付成功", text(paid, R.id.tv_pay_state));
    }

    @Test
    public void alipayStandInAnswersUnpaid() throws Exception {
        loginNewUser("abc123");
        CrowdFundingPayActivity pay = openPay(takeBet(5));
        click(pay, R.id.ll_pay_order_zfb);
        PayResultActivity result = follow(PayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_pay_state));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayPaymentWhoseCheckFailsShowsTheFailure() throws Exception {
        loginNewUser("abc123");
        answer("queryPayProject", -1, null);
        alipayAnswers(openPay(takeBet(5)), "9000");
        assertEquals("支付失败", text(follow(PayResultActivity.class), R.id.tv_pay_state));
        answer("queryPayProject", 500, "");
        alipayAnswers(openPay(takeBet(5)), "9000");
        assertEquals("支付失败", text(follow(PayResultActivity.class), R.id.tv_pay_state));
    }

    @Test
    public void leavingPaymentAsksFirst() throws Exception {
        loginNewUser("abc123");
        CrowdFundingPayActivity pay = openPay(takeBet(5));
        click(pay, R.id.ll_left);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否取消该次众筹？", text(dialog.getWindow().getDecorView(), R.id.tv_showdialog_text));
        dialog.getWindow().getDecorView().findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void mineListsPaidBetsWithProjectAndState() throws Exception {
        loginNewUser("abc123");
        paidBet(8);
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_monitoring);
        click(main, R.id.ll_zc);
        MineCrowdFundingActivity mine = follow(MineCrowdFundingActivity.class);
        final ListView lv = (ListView) mine.findViewById(R.id.lv_mine_cf);
        waitFor("my records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getAdapter() != null;
            }
        });
        assertEquals(1, lv.getAdapter().getCount());
        View r = lv.getAdapter().getView(0, null, lv);
        int raised = raised();
        assertEquals(PJ1, text(r, R.id.tv_proj_name));
        assertEquals("已参与", text(r, R.id.tv_proj_status));
        assertEquals("8升", text(r, R.id.tv_proj_take_num));
        assertEquals(raised + "升", text(r, R.id.tv_proj_num));
        // raised / 10.0 equals raised × 100 / 1000, the project total.
        assertEquals(String.format("%.2f%%", raised / 10.0), text(r, R.id.tv_proj_percent));
    }

    private static CrowdFundingDetailActivity openDetail(String projId) throws Exception {
        final CrowdFundingDetailActivity detail = launch(CrowdFundingDetailActivity.class,
                new Intent().putExtra("ProjID", projId));
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The quantity field stays empty until the detail has loaded, so a non-empty field
                // marks the screen ready.
                return !text(detail, R.id.et_num).isEmpty();
            }
        });
        return detail;
    }

    /** The pay screen as the detail screen opens it for a new bet. */
    private static CrowdFundingPayActivity openPay(JsonObject bet) {
        // projBetPrice is filled from the bet's projBetAmt field.
        CrowdFundingPayActivity pay = launch(CrowdFundingPayActivity.class, new Intent()
                .putExtra("projBetId", bet.get("projBetId").getAsString())
                .putExtra("projBetPrice", bet.get("projBetAmt").getAsString()));
        idle();
        return pay;
    }

    /** The intent by which the WeChat SDK hands a successful payment reply to the app. */
    private static Intent weChatReply() throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // Here the token travels inside the sent bundle and the reply is sent from the app's own
        // context.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** From now on (until the test's reset) page 2 of the project list holds one more project of this name. */
    private static void secondPage(final String projName) throws Exception {
        final String body = "{\"code\":0,\"data\":{\"items\":[{\"projId\":\"PJ9\",\"projName\":\"" + projName
                + "\",\"price\":6.0,\"projTotalAmt\":100}]}}";
        // Every other request, and project queries for any other page, go through unchanged.
        intercept(chain ->
                !chain.request().url().encodedPath().endsWith("project/api/query")
                        || !"2".equals(chain.request().url().queryParameter("currentPage")) ? chain.proceed(chain.request())
                        : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("page 2")
                        .body(ResponseBody.create(MediaType.get("application/json"), body)).build());
    }

    private static JsonObject takeBet(int num) throws Exception {
        // num is sent as a string form parameter; PJ1 is always the project.
        return post("rest/project/api/takeProjBet", "projId", "PJ1", "num", "" + num).getAsJsonObject("data");
    }

    /** A bet of PJ1 by the logged-in user, paid through the WeChat gateway. */
    private static void paidBet(int num) throws Exception {
        String id = takeBet(num).get("projBetId").getAsString();
        post("rest/api/project/payProject", "projBetId", id, "payType", "wxPay");
        server.gatewayPaid(server.lastPaySerialNo(id));
    }

    private static int raised() throws Exception {
        // Read fresh from the server each call, so totals raised by earlier tests are included.
        return post("project/api/queryProjDetail", "projId", "PJ1").getAsJsonObject("data").get("allProjBet").getAsInt();
    }

    private static int position(ListView lv, String name) {
        // The first row whose name matches; an AssertionError if none does.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (text(lv.getAdapter().getView(i, null, lv), R.id.tv_cf_name).equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View row(ListView lv, String name) {
        // Built with a null convertView, so it reflects current adapter data.
        return lv.getAdapter().getView(position(lv, name), null, lv);
    }

}
