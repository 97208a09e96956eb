/*
 * Drives the order screens end to end under Robolectric against the backend reached through
 * server. Each test logs in a fresh user and creates orders, either through the app's own screens
 * (orderThroughApp) or straight over HTTP (placeOrder, paid, postOk). It then moves the orders
 * through shop-side states with server calls, opens the Mine tab lists through fromMine, and
 * inspects rows, detail screens, dialogs and popups. The row helpers force a RecyclerView layout
 * so that any bound row can be read, and buttons reduces a row to a short text of its visible
 * actions.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.discuss.DiscussActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.goodsPay.GoodsPayActivity;
import com.lorvadex.cybermall.activity.goods_discuss.GoodsDiscussActivity;
import com.lorvadex.cybermall.activity.order.AllOrderActivity;
import com.lorvadex.cybermall.activity.orderDetail.OrderDetailActivity;
import com.lorvadex.cybermall.activity.order_code.OrderCodeActivity;
import com.lorvadex.cybermall.activity.order_refund.OrderRefundActivity;
import com.lorvadex.cybermall.activity.order_refund_success.OrderRefundSuccessActivity;
import com.lorvadex.cybermall.activity.shop_car.ShopCarActivity;
import com.lorvadex.cybermall.activity.submitOrder.SubmitOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, cancel, order detail, pick-up code, evaluate, refund. */
public class OrderJobsTest extends AppTestBase {

    /**
     * Opened lazily by the first fromMine call in a test and reused by later calls in that test,
     * so every order list is reached from the same Mine tab.
     */
    private MainActivity main;

    // ------------------------------------------------------------------ jobs

    @Test
    public void unpaidOrderIsPaidOrCancelledFromMine() throws Exception {
        loginNewUser("pw1234");
        // Goes through the app's cart and submit screens with pick-up store S001, unlike
        // placeOrder, so the pay flow starts from an order the app created itself.
        String orderNo = orderThroughApp("G4001", "S001");
        // rl_dzf is the to-pay entry; the list title and the row's buttons (cancel and pay only)
        // are checked before acting.
        AllOrderActivity list = fromMine(R.id.rl_dzf);
        assertEquals("待支付", text(list, R.id.tv_title));
        View row = row(list, orderNo);
        assertEquals("cancel pay", buttons(row));
        row.findViewById(R.id.tv_order_pay).performClick();
        // Paying from the row must hand the same order number to the pay screen.
        assertEquals(orderNo, follow(GoodsPayActivity.class).getIntent().getStringExtra("orderNo"));

        // The row view still belongs to the list screen, so its cancel button can be pressed after
        // the pay screen was opened; cancelling goes through a confirm dialog.
        row.findViewById(R.id.tv_order_cancle).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否取消该订单？", text(dialog.getWindow().getDecorView(), R.id.tv_showdialog_text));
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        final RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The cancelled order leaves the to-pay list, which then has no rows, and the backend
        // reports state 4 for it.
        waitFor("cancelled", () -> rv.getAdapter().getItemCount() == 0);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", server.orderStat(orderNo));

        // A second unpaid order, so the all-orders list has two rows and filtering by cancelled
        // leaves exactly one.
        placeOrder("G4001", "1");
        AllOrderActivity all = fromMine(R.id.ll_all_order);
        assertEquals(2, rows(all).size());
        // ll_type opens the status popup; its cancelled entry retitles the list and reloads it
        // with only the cancelled order.
        click(all, R.id.ll_type);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_order_cancle).performClick();
        assertEquals("已取消", text(all, R.id.tv_title));
        final RecyclerView allRows = all.findViewById(R.id.recyclerview);
        waitFor("cancelled only", () -> allRows.getAdapter().getItemCount() == 1);
        assertEquals("已取消", text(row(all, orderNo), R.id.tv_order_status));
    }

    @Test
    public void orderDetailShowsShopAmountsAndGoods() throws Exception {
        loginNewUser("pw1234");
        // G1001 twice and G4001 once; the shop then marks the order paid so it shows under the
        // to-pick-up entry.
        String[] order = placeOrder("G1001", "2", "G4001", "1");
        server.shopPaid(order[1]);
        OrderDetailActivity detail = detailFromMine(R.id.rl_dzt, order[1]);
        assertEquals("当日提", text(detail, R.id.tv_shop_name));
        assertEquals("订单号：" + order[1], text(detail, R.id.tv_order_num));
        // Amounts follow goods total minus discount: 115.90 − 10.20 = 105.70.
        assertEquals("115.90元", text(detail, R.id.tv_goods_all_price));
        assertEquals("10.20元", text(detail, R.id.tv_cheap_price));
        assertEquals("105.70元", text(detail, R.id.tv_pay_price));
        // Consignee name and phone are the fixed ones placeOrder sends.
        assertEquals("李四", text(detail, R.id.tv_user_name));
        assertEquals("13912345678", text(detail, R.id.tv_user_phone));
        assertEquals("门店支付", text(detail, R.id.tv_pay_way));
        // The pick-up time row stays hidden for an order that is not done;
        // doneOrderLineIsEvaluatedOnce expects it visible once done.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_get_time).getVisibility());
        // Row 0 is the G1001 line with count X2 and row 1 the G4001 line with X1; neither offers
        // review or refund buttons in this state.
        View line = row(detail.findViewById(R.id.recyclerview), 0);
        assertEquals("稻香东北大米5kg", text(line, R.id.tv_goods_name));
        assertEquals("X2", text(line, R.id.tv_goods_num));
        assertEquals("¥39.9", text(line, R.id.tv_goods_price));
        assertEquals(View.GONE, line.findViewById(R.id.tv_order_discuss).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.tv_order_goods_refund).getVisibility());
        assertEquals("X1", text(row(detail.findViewById(R.id.recyclerview), 1), R.id.tv_goods_num));
    }

    @Test
    public void pickUpCodeShowsTheOrderNumberAsBarcode() throws Exception {
        loginNewUser("pw1234");
        String orderNo = placeOrder("G4001", "1")[1];
        server.shopPaid(orderNo);
        // Paid and then picked by the shop, the order sits in the to-pick-up list with a code
        // button.
        server.shopPicked(orderNo);
        AllOrderActivity list = fromMine(R.id.rl_dzt);
        // The pick-up code is reached two ways, from the list row's button and from the detail
        // screen's button, and both must encode the same order number.
        row(list, orderNo).findViewById(R.id.tv_order_code).performClick();
        assertPickUpCode(follow(OrderCodeActivity.class), orderNo);
        row(list, orderNo).performClick();
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        click(detail, R.id.tv_order_code);
        assertPickUpCode(follow(OrderCodeActivity.class), orderNo);
    }

    @Test
    public void doneOrderLineIsEvaluatedOnce() throws Exception {
        loginNewUser("pw1234");
        // Marked paid and then done by the shop, the order appears under the to-evaluate entry
        // ll_dpj.
        String orderNo = placeOrder("G3001", "1")[1];
        server.shopPaid(orderNo);
        server.shopDone(orderNo);
        // start keeps the detail's controller, so the screen can be paused while the review is
        // written and resumed afterwards.
        ActivityController<OrderDetailActivity> detail = start(fromMine(R.id.ll_dpj), orderNo);
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.ll_get_time).getVisibility());
        RecyclerView goods = detail.get().findViewById(R.id.recyclerview);
        row(goods, 0).findViewById(R.id.tv_order_discuss).performClick();
        // Pausing here and resuming after publishing mirrors leaving for the review screen and
        // coming back; the test then waits for the line's review button to disappear.
        detail.pause();
        DiscussActivity discuss = follow(DiscussActivity.class);
        // The fourth star is clicked, and the rating label must show its word before the text is
        // typed and published.
        click(discuss, R.id.iv_shop_discuss_4);
        assertEquals("好", text(discuss, R.id.tv_shop_discuss));
        type(discuss, R.id.et_discuss, "饼干很脆");
        click(discuss, R.id.tv_shop_discuss_publish);
        // Publishing counts as done only once the review screen finishes itself, followed by the
        // success toast.
        waitFor("published", discuss::isFinishing);
        assertEquals("评论发布成功", ShadowToast.getTextOfLatestToast());
        detail.resume();
        // Polls until the reviewed line no longer offers a review; the null check covers the
        // moments before the goods list has an adapter.
        waitFor("review button gone", () -> goods.getAdapter() != null
                && row(goods, 0).findViewById(R.id.tv_order_discuss).getVisibility() == View.GONE);

        // Opens G3001's goods page for store All to see the published text as its first review.
        GoodsDetailActivity goodsDetail = launch(GoodsDetailActivity.class,
                new Intent().putExtra("CmdtSku", "G3001").putExtra("storeCode", "All"));
        click(goodsDetail, R.id.ll_goods_evaluate);
        View review = row(follow(GoodsDiscussActivity.class).findViewById(R.id.recyclerView), 0);
        assertEquals("饼干很脆", text(review, R.id.tv_discuss_content));
    }

    @Test
    public void paidOrderIsRefundedWithAReason() throws Exception {
        loginNewUser("pw1234");
        String[] order = placeOrder("G4001", "2");
        // Two G4001 paid by wxPay through the gateway, so the order sits in to-pick-up with code
        // and refund buttons.
        paid(order[0], "wxPay");
        View row = row(fromMine(R.id.rl_dzt), order[1]);
        assertEquals("code refund", buttons(row));
        row.findViewById(R.id.tv_order_refund).performClick();
        OrderRefundActivity refund = follow(OrderRefundActivity.class);
        // Waits until the reason field holds its default text before the reasons popup is opened.
        waitFor("reasons", () -> "不想要了".equals(text(refund, R.id.tv_refund_cause)));
        // The refund covers the whole order: two G4001 at 25.9 each make 51.8.
        assertEquals("¥ 51.8", text(refund, R.id.tv_refund_price));
        click(refund, R.id.ll_refund_cause);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView reasons = pop.getContentView().findViewById(R.id.recyclerView);
        // The popup offers four reasons; choosing position 2 replaces the default in the cause
        // field.
        assertEquals(4, reasons.getAdapter().getItemCount());
        row(reasons, 2).performClick();
        assertEquals("商品缺货", text(refund, R.id.tv_refund_cause));
        // submitRefund confirms the dialog and has the gateway complete the refund; the backend
        // then reports state 5, and the ll_tkz list shows the order with its refunded status.
        submitRefund(refund, order[1]);
        follow(OrderRefundSuccessActivity.class);
        assertEquals("5", server.orderStat(order[1]));
        assertEquals("已退款", text(row(fromMine(R.id.ll_tkz), order[1]), R.id.tv_order_status));
    }

    // ------------------------------------------------------------------ rules

    /** Each status filter lists its orders ("to pick up" holds paid and picked ones); each row shows the buttons of its state. */
    @Test
    public void statusFiltersAndRowButtons() throws Exception {
        loginNewUser("pw1234");
        String unpaid = placeOrder("G4001", "1")[1];
        String[] atStore = placeOrder("G4001", "1");
        // Choosing offLinePay keeps the order in the to-pay list, where it shows code and cancel
        // instead of pay.
        postOk("rest/api/order/payOrder", "orderId", atStore[0], "payType", "offLinePay");
        String[] wx = placeOrder("G4001", "1");
        paid(wx[0], "wxPay");
        String shopPaid = placeOrder("G4001", "1")[1];
        server.shopPaid(shopPaid);
        String picked = placeOrder("G4001", "1")[1];
        server.shopPaid(picked);
        server.shopPicked(picked);
        String done = placeOrder("G4001", "1")[1];
        server.shopPaid(done);
        // Six orders in six states: unpaid, store payment chosen, paid online, shop-paid,
        // shop-picked and done.
        server.shopDone(done);

        AllOrderActivity toPay = fromMine(R.id.rl_dzf);
        assertEquals(2, rows(toPay).size());
        assertEquals("cancel pay", buttons(row(toPay, unpaid)));
        assertEquals("code cancel", buttons(row(toPay, atStore[1])));
        AllOrderActivity toPick = fromMine(R.id.rl_dzt);
        // To-pick-up holds three orders: the online-paid one (code and refund), the shop-paid one
        // and the picked one (code only, the picked one with its own status text).
        assertEquals(3, rows(toPick).size());
        assertEquals("code refund", buttons(row(toPick, wx[1])));
        assertEquals("code", buttons(row(toPick, shopPaid)));
        assertEquals("已配货待提货", text(row(toPick, picked), R.id.tv_order_status));
        assertEquals("code", buttons(row(toPick, picked)));
        AllOrderActivity toEvaluate = fromMine(R.id.ll_dpj);
        assertEquals(1, rows(toEvaluate).size());
        // A done order is listed under to-evaluate with no action buttons, so buttons returns an
        // empty string.
        assertEquals("", buttons(row(toEvaluate, done)));
        assertEquals(6, rows(fromMine(R.id.ll_all_order)).size());
        AllOrderActivity refunded = fromMine(R.id.ll_tkz);
        // An empty list shows a message view instead of rows, so the wait is for that view to
        // exist.
        waitFor("no refunds", () -> refunded.findViewById(R.id.tv_empty_msg) != null);
        assertEquals("亲，没有任何订单哦~", text(refunded, R.id.tv_empty_msg));
    }

    /** An unpaid row counts down the time the server leaves to pay (30 min online, a day at the store) and stops at zero. */
    @Test
    public void unpaidCountdownEnds() throws Exception {
        loginNewUser("pw1234");
        String online = placeOrder("G4001", "1")[1];
        String[] atStore = placeOrder("G4001", "1");
        postOk("rest/api/order/payOrder", "orderId", atStore[0], "payType", "offLinePay");
        // A third order, marked shop-paid at once.
        server.shopPaid(placeOrder("G4001", "1")[1]);
        AllOrderActivity all = fromMine(R.id.ll_all_order);
        CountdownViewTime online30 = countdown(row(all, online));
        CountdownViewTime store24h = countdown(row(all, atStore[1]));
        // The bounds follow from reading just after placing: the 30-minute online window leaves
        // between 29 and 30 minutes, and the store's day leaves more than 23 hours.
        assertTrue(online30.left > 29 * 60000L && online30.left <= 30 * 60000L);
        assertTrue(store24h.left > 23 * 3600000L);
        assertEquals(View.GONE, rows(all).get(0).findViewById(R.id.countdownview).getVisibility());
        settle();
        // Advances the main looper's clock by 10 minutes, so the online countdown must be at 20
        // minutes or less.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Finds the online order's current position and reads the countdown from the holder bound
        // there now.
        int at = rows(all).indexOf(row(all, online));
        assertTrue(countdown(holder(all.findViewById(R.id.recyclerview), at).itemView).left <= 20 * 60000L);
        // Another 21 minutes makes 31 in all, past the 30-minute window, so the online countdown,
        // read from its first view, must stop at 0:0:0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        cn.iwgang.countdownview.CountdownView ended = online30.view;
        assertEquals("0:0:0", ended.getHour() + ":" + ended.getMinute() + ":" + ended.getSecond());
        // The store countdown still has more than 22 hours left: about 24 hours minus 31 minutes.
        assertTrue(store24h.view.getRemainTime() > 22 * 3600000L);
    }

    /** After some lines are refunded, the order's refund asks for the rest only, priced by its lines (Alipay route). */
    @Test
    public void refundOfTheRestAfterSomeLines() throws Exception {
        loginNewUser("pw1234");
        String[] order = placeOrder("G1001", "1", "G4001", "1");
        // One G1001 and one G4001, paid by aliPay.
        paid(order[0], "aliPay");
        // Reads the lines of the first state-1 order on page 1 to get an orderDetailId for a
        // partial refund.
        JsonArray lines = postOk("rest/api/order/selectOrder", "orderStat", "1", "currentPage", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("orderDetailList");
        postOk("rest/api/order/refundOrder", "orderId", order[0], "cancelReason", "买错了",
                "orderDetailIds", lines.get(0).getAsJsonObject().get("orderDetailId").getAsString());
        assertTrue(server.gatewayRefunded(server.lastOutRefundNo(order[1])));
        assertEquals("1", server.orderStat(order[1]));

        OrderDetailActivity detail = detailFromMine(R.id.rl_dzt, order[1]);
        RecyclerView goods = detail.findViewById(R.id.recyclerview);
        // Row 0, the refunded line, shows its after-refund mark, while row 1 still offers its own
        // refund.
        assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.tv_order_goods_after_refund).getVisibility());
        assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.tv_order_goods_refund).getVisibility());

        row(fromMine(R.id.rl_dzt), order[1]).findViewById(R.id.tv_order_refund).performClick();
        OrderRefundActivity refund = follow(OrderRefundActivity.class);
        // The order's refund now covers only the remaining G4001 line: 25.9, half the 51.8 that
        // two G4001 cost in paidOrderIsRefundedWithAReason, with one line listed.
        assertEquals("¥ 25.9", text(refund, R.id.tv_refund_price));
        assertEquals(1, ((RecyclerView) refund.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        waitFor("reasons", () -> "不想要了".equals(text(refund, R.id.tv_refund_cause)));
        click(refund, R.id.ll_refund_cause);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(pop.getContentView().findViewById(R.id.recyclerView), 2).performClick();
        submitRefund(refund, order[1]);
        follow(OrderRefundSuccessActivity.class);
        assertEquals("5", server.orderStat(order[1]));
        // Message type 3 must carry the refund text with the order number, the amount 25.9 and the
        // reason chosen at position 2.
        String said = postOk("rest/message/api/queryMessage", "msgType", "3").getAsJsonArray("data").toString();
        assertTrue(said, said.contains("订单" + order[1] + "申请退款25.9元，原因：商品缺货"));
    }

    /** An order's goods show when the review replies come last row first, and when they fail. */
    @Test
    public void detailGoodsShowWhateverTheReviewReplies() throws Exception {
        loginNewUser("pw1234");
        String orderNo = placeOrder("G3001", "1", "G4001", "1")[1];
        server.shopPaid(orderNo);
        server.shopDone(orderNo);
        // G3001 is reviewed over HTTP before the screen opens, so its line must hide the review
        // button while G4001's still shows it.
        postOk("rest/cmdtComment/api/publish", "orderId", orderNo, "cmdtSku", "G3001", "score", "5", "content", "好");
        // Holds every request naming G3001 for one second, so the review reply for row 0 returns
        // after row 1's.
        delay("cmdtSku=G3001", 1000);
        RecyclerView goods = detailFromMine(R.id.ll_dpj, orderNo).findViewById(R.id.recyclerview);
        settle();
        assertEquals(View.GONE, row(goods, 0).findViewById(R.id.tv_order_discuss).getVisibility());
        assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.tv_order_discuss).getVisibility());
        // The review-count reply then fails, once with code -1 and once with HTTP 500, and the
        // goods rows must still be drawn.
        for (int code : new int[]{-1, 500}) {
            answer("cmdtComment/api/userCount", code, "");
            RecyclerView shown = detailFromMine(R.id.ll_dpj, orderNo).findViewById(R.id.recyclerview);
            assertEquals("X1", text(row(shown, 1), R.id.tv_goods_num));
        }
    }

    /** Load-more goes on to the next page after a failed one, and again after a refresh from the last page. */
    @Test
    public void ordersLoadMoreAfterAFailureAndAfterRefresh() throws Exception {
        loginNewUser("pw1234");
        // 21 orders, one more than the first page shows, so load-more has exactly one row to add.
        for (int i = 0; i < 21; i++) {
            placeOrder("G2001", "1");
        }
        AllOrderActivity all = fromMine(R.id.ll_all_order);
        SmartRefreshLayout pull = all.findViewById(R.id.refreshLayout);
        assertEquals(20, rows(all).size());
        // The first two load-mores meet failing replies, a -1 code and then an HTTP 200 body with
        // code 1; neither may advance the page, so the third, with normal replies restored, brings
        // the 21st row.
        answer("selectOrder", -1, null);
        assertTrue(pull.autoLoadmore());
        settle();
        answer("selectOrder", 200, "{\"code\":1,\"msg\":\"x\"}");
        assertTrue(pull.autoLoadmore());
        settle();
        answer(null, 0, null);
        assertTrue(pull.autoLoadmore());
        settle();
        assertEquals(21, rows(all).size());
        // A refresh goes back to the first page of 20, and load-more must again add the 21st row
        // rather than skip it.
        assertTrue(pull.autoRefresh());
        settle();
        assertEquals(20, rows(all).size());
        assertTrue(pull.autoLoadmore());
        settle();
        assertEquals(21, rows(all).size());
    }

    // ------------------------------------------------------------------ helpers

    /** From now on, app requests whose form holds this text reach the backend only after a pause. */
    private static void delay(final String formPart, final long millis) throws Exception {
        // The body is written into a separate okio buffer for the check, and the original request
        // is sent on unchanged; a request with no body is checked against an empty form.
        intercept(chain -> {
            Buffer form = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(form);
            }
            if (form.readUtf8().contains(formPart)) {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    // An interceptor may throw only IOException, so an interrupted sleep is
                    // wrapped in one.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
    }

    /** Adds one goods to the cart on its detail screen, checks the cart out and submits the order; returns the order number. */
    private static String orderThroughApp(String sku, String store) throws Exception {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent().putExtra("CmdtSku", sku).putExtra("storeCode", store));
        // Adding is retried while the failure toast appears; counting toasts before the click lets
        // the wait see this click's toast rather than an older one.
        do {
            int shown = ShadowToast.shownToastCount();
            click(detail, R.id.tv_add_shop);
            waitFor("cart reply", () -> ShadowToast.shownToastCount() > shown);
            Thread.sleep(50);
        } while ("加入购物车失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.rl_shop);
        final ListView cart = follow(ShopCarActivity.class).findViewById(R.id.lv);
        // The cart must hold just the one added goods before the checkout button in row 0 is
        // pressed.
        waitFor("cart", () -> cart.getAdapter() != null && cart.getAdapter().getCount() == 1);
        // getView builds row 0 with a null convert view, and pressing its check button leads to
        // the submit screen.
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.tv_check).performClick();
        SubmitOrderActivity submit = follow(SubmitOrderActivity.class);
        type(submit, R.id.et_user_name, "王五");
        type(submit, R.id.et_user_phone, "13912345678");
        // Submitting waits until a pick-up shop has replaced the placeholder text.
        waitFor("pick-up shop", () -> !"请选择门店".equals(text(submit, R.id.tv_shop_name)));
        click(submit, R.id.tv_submit);
        // The order number comes from the intent the submit screen sends to the pay screen.
        return follow(GoodsPayActivity.class).getIntent().getStringExtra("orderNo");
    }

    /** Places an order at the online store over HTTP with the form SubmitOrderPresenter sends; returns {orderId, orderNo}. */
    private static String[] placeOrder(String... skuCounts) throws Exception {
        // Arguments come in pairs of sku and count, so ("G1001", "2", "G4001", "1") makes two
        // lines; an odd number of arguments fails on the missing count, and a non-numeric count
        // throws NumberFormatException.
        JsonArray json = new JsonArray();
        for (int i = 0; i < skuCounts.length; i += 2) {
            JsonObject line = new JsonObject();
            line.addProperty("cmdtSku", skuCounts[i]);
            line.addProperty("count", Integer.parseInt(skuCounts[i + 1]));
            line.addProperty("storeCode", "All");
            json.add(line);
        }
        // Every order goes to store All with pick-up store S001, the same consignee name and
        // phone, and a zero express amount.
        JsonObject data = postOk("rest/api/order/placeOrder", "orderJson", json.toString(), "storeCode", "All",
                "tihuoStoreCode", "S001", "consignee", "李四", "consigneePhoneNo", "13912345678", "realExpressAmt", "0",
                "address", "", "memo", "").getAsJsonObject("data");
        // Callers use element 0, the id, for pay and refund calls, and element 1, the number, to
        // find rows and query the backend.
        return new String[]{data.get("orderId").getAsString(), data.get("orderNo").getAsString()};
    }

    /** The customer pays through the gateway (wxPay or aliPay) and the gateway reports it paid. */
    private static void paid(String orderId, String payType) throws Exception {
        postOk("rest/api/order/payOrder", "orderId", orderId, "payType", payType);
        // The gateway confirms the serial number of the latest pay request for this order.
        assertTrue(server.gatewayPaid(server.lastPaySerialNo(orderId)));
    }

    /** Confirms the refund; the gateway finishes it while the app's request is on its way back. */
    private static void submitRefund(Activity refund, String orderNo) throws Exception {
        click(refund, R.id.tv_submit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否退款？", text(dialog.getWindow().getDecorView(), R.id.tv_showdialog_text));
        // The refund number taken before confirming lets the loop tell the app's new refund
        // request from an earlier one, such as a line refunded over HTTP.
        String before = server.lastOutRefundNo(orderNo);
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // Polls every 20 ms, for at most 10 seconds, until a new refund number appears, then has
        // the gateway finish that refund.
        long end = System.currentTimeMillis() + 10000;
        while (server.lastOutRefundNo(orderNo) == null || server.lastOutRefundNo(orderNo).equals(before)) {
            assertTrue("refund request", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        assertTrue(server.gatewayRefunded(server.lastOutRefundNo(orderNo)));
    }

    private AllOrderActivity fromMine(int rowId) throws Exception {
        // rb_main_monitoring is the tab that shows MineFragment (see StartTest), whose entries
        // open the order lists.
        if (main == null) {
            main = launch(MainActivity.class, new Intent());
            click(main, R.id.rb_main_monitoring);
        }
        // Each call clicks an entry and follows the list screen it opens, so each returned list is
        // a new AllOrderActivity.
        click(main, rowId);
        return follow(AllOrderActivity.class);
    }

    private OrderDetailActivity detailFromMine(int rowId, String orderNo) throws Exception {
        row(fromMine(rowId), orderNo).performClick();
        return follow(OrderDetailActivity.class);
    }

    /** Opens the order's detail from the list and keeps its controller, to leave and come back to it. */
    private static ActivityController<OrderDetailActivity> start(AllOrderActivity list, String orderNo) throws Exception {
        row(list, orderNo).performClick();
        // The started intent is taken from the application and built into a controller of its own
        // with setup, rather than followed, so the caller can pause and resume it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailActivity.class, next).setup();
    }

    /**
     * Checks the printed number, then decodes the image with ZXing: the bitmap's pixels feed an
     * RGB luminance source, which is binarized, and any supported barcode format may match.
     */
    private static void assertPickUpCode(OrderCodeActivity code, String orderNo) throws Exception {
        assertEquals(orderNo, text(code, R.id.tv_code));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(orderNo, new MultiFormatReader().decode(image).getText());
    }

    /** The order rows of a list once its first page has come. */
    private static List<View> rows(AllOrderActivity list) throws Exception {
        final RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Waits only for the adapter, so the list holds however many rows are bound at that
        // moment.
        waitFor("orders", () -> rv.getAdapter() != null);
        List<View> rows = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rows.add(row(rv, i));
        }
        return rows;
    }

    private static View row(AllOrderActivity list, final String orderNo) throws Exception {
        final RecyclerView rv = list.findViewById(R.id.recyclerview);
        // A one-element array, because the lambda cannot assign a local variable.
        final View[] found = new View[1];
        waitFor("order " + orderNo, () -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                // A list row shows the bare order number, unlike the detail screen's prefixed one.
                if (orderNo.equals(text(row(rv, i), R.id.tv_order_num))) {
                    found[0] = row(rv, i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static View row(final RecyclerView rv, int position) throws Exception {
        waitFor("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Lays the list out 1080 wide and 20000 tall so that rows far down are bound too;
        // findViewHolderForAdapterPosition gives null for an unbound position, which the assert
        // turns into a named failure.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The action buttons an order row shows. */
    private static String buttons(View row) {
        // Names come in the fixed order code, cancel, pay, refund and are joined with single
        // spaces, so an unpaid row gives "cancel pay"; no visible button gives "".
        int[] ids = {R.id.tv_order_code, R.id.tv_order_cancle, R.id.tv_order_pay, R.id.tv_order_refund};
        String[] names = {"code", "cancel", "pay", "refund"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (row.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(shown.length() == 0 ? "" : " ").append(names[i]);
            }
        }
        return shown.toString();
    }

    /**
     * Pairs a countdown view with its remaining milliseconds read at one moment, so later checks
     * compare against that snapshot while the view keeps counting.
     */
    private static class CountdownViewTime {
        cn.iwgang.countdownview.CountdownView view;
        long left;
    }

    private static CountdownViewTime countdown(View row) {
        // Runs pending main-thread work first so the row's countdown has been set.
        idle();
        CountdownViewTime c = new CountdownViewTime();
        c.view = row.findViewById(R.id.countdownview);
        assertEquals(View.VISIBLE, c.view.getVisibility());
        c.left = c.view.getRemainTime();
        return c;
    }

}
