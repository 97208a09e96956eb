/*
 * Runs the app's shopping cart and payment screens end to end and checks what each screen shows,
 * what the local cart database holds and what the server records. Each test starts screens with
 * launch, drives them by clicks, then calls settle or follow before asserting, so replies and
 * started screens are in place first. The cart-lookup helpers near the end rebind rows on each
 * call, so tests fetch a store or line again after every change. The pay tests share payScreen,
 * which places a real order through the server before opening the pay screen. The WeChat tests
 * start the result screen with the SDK's own reply intent.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvadex.cybermall.activity.Hot.HotActivity;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.goodsPay.GoodsPayActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.orderGoods.OrderGoodsActivity;
import com.lorvadex.cybermall.activity.pay_offline_success.PayOfflineSuccessActivity;
import com.lorvadex.cybermall.activity.pay_result.PayResultActivity;
import com.lorvadex.cybermall.activity.shop.ShopActivity;
import com.lorvadex.cybermall.activity.shop_car.ShopCarActivity;
import com.lorvadex.cybermall.activity.submitOrder.SubmitOrderActivity;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.fragment.mainShopCar.ShoppingCarFragment;
import com.lorvadex.cybermall.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: add to cart, manage the cart, check out, pay (at the store, WeChat, Alipay). */
public class CartPayJobsTest extends AppTestBase {

    /**
     * One piece of G1002 added from the detail screen with an empty store and one added from the
     * hot list under store "All" end up as a single line of 2. This shows both adds count toward
     * one database row kept under "All". The G3004 add in between is refused for stock and adds
     * nothing. The home badge is hidden at the start and shows 2 once the cart has goods.
     */
    @Test
    public void addToCartFromListAndDetailKeepsLineAndBadge() throws Exception {
        // A fresh main screen before any add, so the badge is expected hidden.
        MainActivity main = launch(MainActivity.class, new Intent());
        assertEquals(View.GONE, main.findViewById(R.id.ll_point).getVisibility());
        assertEquals("加入购物车成功", addFromDetail("G1002", ""));
        assertEquals("商品库存不足", addFromDetail("G3004", ""));
        HotActivity hot = launch(HotActivity.class, new Intent().putExtra("storeCode", "All").putExtra("saleModel", "1")
                .putExtra("hotItemId", "H1"));
        settle();
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.recyclerView);
        // Every cell is checked and only the one named as the rice goods is tapped, so the cart's
        // count rises by exactly one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder cell = holder(list, i);
            if (text(cell.itemView, R.id.tv_goods_name).equals("金穗长粒香米10kg")) {
                click(cell.itemView.findViewById(R.id.iv_add_shopcar));
            }
        }
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(hot, R.id.tv_point_num));
        List<GoodsDB> lines = BaseMothod.getInstance().queryGoodsAll();
        assertEquals(1, lines.size());
        assertEquals("All", lines.get(0).getStoreCode());
        assertEquals(2, lines.get(0).getNum());
        click(hot, R.id.rl_gwc);
        ShopCarActivity cart = follow(ShopCarActivity.class);
        settle();
        assertEquals("2", text(line(store(cart, "配送"), "G1002"), R.id.tv_num));
        // A new main screen rereads the cart, so the badge now reflects the stored count.
        main = launch(MainActivity.class, new Intent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_point).getVisibility());
        assertEquals("2", text(main, R.id.tv_point_num));
    }

    /** Two taps on 加入购物车 before the stock reply: one cart line counting both, new or already there. */
    @Test
    public void quickAddsMakeOneLineCountingEach() throws Exception {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, detailIntent("G1002", ""));
        settle();
        // Two passes: count is 2 after the first pair of taps and 4 after the second, proving the
        // second pair adds to the existing line rather than making a new one.
        for (int count = 2; count <= 4; count += 2) {
            // The two clicks run back to back with no settle between, so the second tap comes
            // before the first tap's stock reply is handled.
            detail.findViewById(R.id.tv_add_shop).performClick();
            detail.findViewById(R.id.tv_add_shop).performClick();
            settle();
            List<GoodsDB> lines = BaseMothod.getInstance().queryGoodsAll();
            assertEquals(1, lines.size());
            assertEquals(count, lines.get(0).getNum());
        }
    }

    /**
     * The price shown on the first hot-list cell must match the delivery store's final price in
     * the cart after one add, since that is the cart's only line.
     */
    @Test
    public void specialPriceAndDeliveryHeadingAgreeFromListToCart() throws Exception {
        HotActivity hot = launch(HotActivity.class, new Intent().putExtra("storeCode", "All").putExtra("saleModel", "1")
                .putExtra("hotItemId", "H1"));
        settle();
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder cell = holder(list, 0);
        assertEquals("稻香东北大米5kg", text(cell.itemView, R.id.tv_goods_name));
        assertEquals("39.9", text(cell.itemView, R.id.tv_sell_price));
        click(cell.itemView.findViewById(R.id.iv_add_shopcar));
        assertEquals("39.9", text(store(cartTab(), "配送"), R.id.tv_final_price));
    }

    /**
     * G1002 and G4002 go to the delivery store and G2002 goes to store S002, giving two store
     * rows. G4002 shows the delisted mark and has no select box, so the delivery row's checkout
     * counts only one line.
     */
    @Test
    public void manageCartInTab() throws Exception {
        addFromDetail("G1002", "");
        addFromDetail("G4002", "");
        addFromDetail("G2002", "S002");
        MainActivity main = cartTab();
        assertEquals(2, storeCount(main));
        View home = store(main, "配送");
        assertEquals("结算（1）", text(home, R.id.tv_check));
        View delisted = line(home, "G4002");
        assertEquals(View.VISIBLE, delisted.findViewById(R.id.iv_goods_state).getVisibility());
        assertEquals(View.GONE, delisted.findViewById(R.id.ll_select).getVisibility());

        // One G2002 costs 30 with 3 off, so the final price is 27; the row is fetched again after
        // each change because store rebinds from current data.
        View west = store(main, "城西便利店");
        assertEquals("27", text(west, R.id.tv_final_price));
        assertEquals("30", text(west, R.id.tv_total_price));
        assertEquals("3", text(west, R.id.tv_sale_price));
        click(line(west, "G2002").findViewById(R.id.tv_add));
        west = store(main, "城西便利店");
        assertEquals("2", text(line(west, "G2002"), R.id.tv_num));
        // Two pieces at 27 each: 2 × 27 = 54.
        assertEquals("54", text(west, R.id.tv_final_price));
        typeCount(line(west, "G2002"), "5");
        west = store(main, "城西便利店");
        assertEquals("5", text(line(west, "G2002"), R.id.tv_num));
        // Five pieces typed through the popup: 5 × 27 = 135.
        assertEquals("135", text(west, R.id.tv_final_price));
        // Unselecting the only line drops both the checkout count and the final price to 0.
        click(line(west, "G2002").findViewById(R.id.ll_select));
        west = store(main, "城西便利店");
        assertEquals("结算（0）", text(west, R.id.tv_check));
        assertEquals("0", text(west, R.id.tv_final_price));

        View frame = cart(main).getView();
        // The title's right button switches the cart into manage mode and its label changes to the
        // done text.
        click(frame.findViewById(R.id.tv_right));
        assertEquals("完成", text(frame, R.id.tv_right));
        click(frame.findViewById(R.id.ll_bottom_menu).findViewById(R.id.ll_select_all_bottom));
        // Delete needs the confirm dialog's OK before lines are removed; the settle after it lets
        // the cart and badge refresh.
        click(frame.findViewById(R.id.tv_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_dialog_ok));
        settle();
        assertEquals(0, BaseMothod.getInstance().getGoodsNum());
        assertEquals(View.GONE, main.findViewById(R.id.ll_point).getVisibility());
        TextView back = (TextView) cart(main).getView().findViewById(R.id.tv_empty_button);
        assertEquals("去逛逛", back.getText().toString());
        // The empty cart's browse button returns to the home tab.
        click(back);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_home)).isChecked());
    }

    /** A store's collapsed goods list stays with that store when its row view is reused for another. */
    @Test
    public void collapsedGoodsStayWithTheirStore() throws Exception {
        addFromDetail("G1002", "");
        addFromDetail("G2002", "S002");
        ListView lv = stores(cartTab());
        // Row 0 is built fresh, then collapsed by its header.
        View row = lv.getAdapter().getView(0, null, lv);
        String first = text(row, R.id.tv_shop_store);
        click(row.findViewById(R.id.ll_top));
        assertEquals(View.GONE, row.findViewById(R.id.lv_goods).getVisibility());
        // The same view object is passed as convertView for store 1, which must show that store's
        // expanded goods and not row 0's collapsed state.
        row = lv.getAdapter().getView(1, row, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lv_goods).getVisibility());
        // Reusing the view again for store 0 must restore its name and its collapsed list.
        row = lv.getAdapter().getView(0, row, lv);
        assertEquals(first, text(row, R.id.tv_shop_store));
        assertEquals(View.GONE, row.findViewById(R.id.lv_goods).getVisibility());
    }

    /**
     * G4002 is delisted and G1004 is deleted in manage mode, leaving G1002 as the only selected
     * line at 82. After the delete the title button is back to the manage label, so manage mode
     * ended.
     */
    @Test
    public void deleteInManageModeLeavesItAndSelectsWhatIsOnSale() throws Exception {
        addFromDetail("G1002", "");
        addFromDetail("G1004", "");
        addFromDetail("G4002", "");
        MainActivity main = cartTab();
        View frame = cart(main).getView();
        click(frame.findViewById(R.id.tv_right));
        // In manage mode only G1004 is ticked, so only that line is deleted.
        click(line(store(main, "配送"), "G1004").findViewById(R.id.ll_select));
        click(frame.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        assertEquals("管理", text(frame, R.id.tv_right));
        View home = store(main, "配送");
        assertEquals("结算（1）", text(home, R.id.tv_check));
        assertEquals("82", text(home, R.id.tv_final_price));
        assertEquals(View.GONE, line(home, "G4002").findViewById(R.id.ll_select).getVisibility());
    }

    /**
     * Logs in a new user and saves an address for that user's phone. It then checks that the
     * submit screen fills the address and phone from it. A second shop is picked in the picker and
     * the test checks the order records it as the pickup store.
     */
    @Test
    public void checkOutPlacesOrderAndOpensPay() throws Exception {
        String phone = loginNewUser("abc12345");
        post("rest/api/custAddr/saveOrUpdate", "custName", "张三", "phone", phone, "address", "东湖路1号");
        addFromDetail("G2001", "");
        addFromDetail("G2001", "");
        MainActivity main = cartTab();
        View row = store(main, "配送");
        // Taken before check out so the stock drop is measured against the server's current
        // balance.
        assertEquals("X1", text(line(row, "G2001"), R.id.tv_grant_num));
        int stock = server.stockBal("G2001", "All");
        click(row.findViewById(R.id.tv_check));
        SubmitOrderActivity submit = follow(SubmitOrderActivity.class);
        settle();
        assertEquals("东湖路1号", text(submit, R.id.et_user_address));
        assertEquals(phone, text(submit, R.id.et_user_phone));
        assertEquals("城东便利店", text(submit, R.id.tv_shop_name));
        assertEquals("3", text(submit, R.id.tv_total_price));
        assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_shop).getVisibility());
        click(submit.findViewById(R.id.ll_shop));
        ShopActivity shop = follow(ShopActivity.class);
        // The picker loads three shops; the cell at index 1 is picked and the title's right button
        // confirms.
        RecyclerView shops = shop.findViewById(R.id.recyclerview);
        waitFor("shops", () -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 3);
        holder(shops, 1).itemView.performClick();
        click(shop.findViewById(R.id.tv_right));
        // The picker's result is handed to the submit screen, which replaces the shop name with
        // the one chosen.
        shadowOf(submit).receiveResult(shop.getIntent(), shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        assertEquals("城西便利店", text(submit, R.id.tv_shop_name));
        click(submit, R.id.ll_goods);
        OrderGoodsActivity goods = follow(OrderGoodsActivity.class);
        assertEquals(1, ((RecyclerView) goods.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Submitting places the order, closes the submit screen, opens pay and empties the cart.
        // The server then shows the order in state "0", the amount "3.0" and the stock down by 3.
        click(submit, R.id.tv_submit);
        GoodsPayActivity pay = follow(GoodsPayActivity.class);
        assertTrue(submit.isFinishing());
        assertEquals(0, BaseMothod.getInstance().getGoodsNum());
        String orderId = pay.getIntent().getStringExtra("orderId");
        assertEquals("0", server.orderStat(orderId));
        assertEquals("3.0", pay.getIntent().getStringExtra("orderAmt"));
        assertEquals(stock - 3, server.stockBal("G2001", "All"));
        // The newest order in state "0" must carry S002, the shop chosen in the picker.
        assertEquals("S002", postOk("rest/api/order/selectOrder", "orderStat", "0", "currentPage", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject().get("tihuoStoreCode").getAsString());
    }

    /**
     * stock sums the G2004 balances of both stores. For a stock of 10, typing 15 sets the count to
     * 10 with the stock toast. A further plus tap then leaves it at 10, and so does another detail
     * add. Minus at 1 and typing 0 both keep the count at 1.
     */
    @Test
    public void quantityStaysWithinStock() throws Exception {
        int stock = server.stockBal("G2004", "All") + server.stockBal("G2004", "S002");
        addFromDetail("G2004", "");
        MainActivity main = cartTab();
        click(line(store(main, "配送"), "G2004").findViewById(R.id.tv_remove));
        assertEquals("1", text(line(store(main, "配送"), "G2004"), R.id.tv_num));
        typeCount(line(store(main, "配送"), "G2004"), "0");
        assertEquals("1", text(line(store(main, "配送"), "G2004"), R.id.tv_num));
        typeCount(line(store(main, "配送"), "G2004"), String.valueOf(stock + 5));
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(stock), text(line(store(main, "配送"), "G2004"), R.id.tv_num));
        // Cleared so the next assertion sees a toast raised by the plus tap and not the one left
        // over from typing.
        ShadowToast.reset();
        click(line(store(main, "配送"), "G2004").findViewById(R.id.tv_add));
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(stock), text(line(store(main, "配送"), "G2004"), R.id.tv_num));
        assertEquals("商品库存不足", addFromDetail("G2004", ""));
        assertEquals(stock, BaseMothod.getInstance().getGoodsNum());
    }

    /**
     * Select-all toggles only the two goods on sale: on gives 2, off gives 0, and tapping the
     * delisted line's hidden select box changes nothing.
     */
    @Test
    public void selectAllCountsOnlyGoodsOnSale() throws Exception {
        addFromDetail("G1002", "");
        addFromDetail("G1004", "");
        addFromDetail("G4002", "");
        MainActivity main = cartTab();
        assertEquals("结算（2）", text(store(main, "配送"), R.id.tv_check));
        click(line(store(main, "配送"), "G1002").findViewById(R.id.ll_select));
        assertEquals("结算（1）", text(store(main, "配送"), R.id.tv_check));
        click(store(main, "配送").findViewById(R.id.ll_select_all_top));
        assertEquals("结算（2）", text(store(main, "配送"), R.id.tv_check));
        click(store(main, "配送").findViewById(R.id.ll_select_all_top));
        assertEquals("结算（0）", text(store(main, "配送"), R.id.tv_check));
        click(line(store(main, "配送"), "G4002").findViewById(R.id.ll_select));
        assertEquals("结算（0）", text(store(main, "配送"), R.id.tv_check));
        // Login is forced on so checkout with nothing selected reaches the empty-selection toast
        // instead of opening login.
        SharePreferHelper.setBooleanValues("isLogin", true);
        click(store(main, "配送").findViewById(R.id.tv_check));
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());

        // A standalone cart screen opened afterwards also shows 0 selected, so the deselection
        // made in the tab carries over. Its left title button closes it.
        ShopCarActivity fromList = launch(ShopCarActivity.class, new Intent());
        settle();
        assertEquals("结算（0）", text(store(fromList, "配送"), R.id.tv_check));
        click(fromList, R.id.ll_left);
        assertTrue(fromList.isFinishing());
    }

    /** With no shops loaded, the picker's confirm closes it like back and picks nothing. */
    @Test
    public void shopPickerWithoutShopsConfirmsNothing() throws Exception {
        // The shop query gets no answer, so the picker has no rows when confirm is tapped.
        answer("api/porg/query", -1, null);
        ShopActivity shop = launch(ShopActivity.class, new Intent().putExtra("orgCode", "S001"));
        settle();
        click(shop, R.id.tv_right);
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
    }

    /**
     * Not logged in, checkout opens login. With the login flag set and a token of "stale",
     * checkout reaches the submit screen. Submitting there opens login again and leaves the single
     * cart piece in place.
     */
    @Test
    public void checkOutNeedsLoginAndStaleLoginAtSubmitOpensLogin() throws Exception {
        addFromDetail("G1001", "S001");
        MainActivity main = cartTab();
        click(store(main, "城东便利店").findViewById(R.id.tv_check));
        follow(LoginActivity.class);
        SharePreferHelper.setBooleanValues("isLogin", true);
        SharePreferHelper.setStringValues("token", "stale");
        click(store(main, "城东便利店").findViewById(R.id.tv_check));
        SubmitOrderActivity submit = follow(SubmitOrderActivity.class);
        settle();
        assertEquals("城东便利店", text(submit, R.id.tv_shop_name));
        type(submit, R.id.et_user_name, "李四");
        type(submit, R.id.et_user_phone, "13900000000");
        click(submit, R.id.tv_submit);
        follow(LoginActivity.class);
        assertEquals(1, BaseMothod.getInstance().getGoodsNum());
    }

    /**
     * The pay screen offers WeChat, Alipay and paying at the store and hides the other three
     * options. It shows the payment number with a barcode. Paying at the store closes it and opens
     * a success screen with the same number and code.
     */
    @Test
    public void payAtStoreShowsBarcode() throws Exception {
        GoodsPayActivity pay = payScreen();
        for (int id : new int[]{R.id.ll_pay_order_wx, R.id.ll_pay_order_zfb, R.id.ll_pay_order_offline}) {
            assertEquals(View.VISIBLE, pay.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.ll_pay_order_ye, R.id.ll_pay_order_fk, R.id.ll_pay_order_jyk}) {
            assertEquals(View.GONE, pay.findViewById(id).getVisibility());
        }
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        assertEquals("付款编号：" + orderNo, text(pay, R.id.tv_pay_order_num));
        assertNotNull(((ImageView) pay.findViewById(R.id.iv_code)).getDrawable());
        click(pay, R.id.ll_pay_order_offline);
        PayOfflineSuccessActivity done = follow(PayOfflineSuccessActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("付款编号：" + orderNo, text(done, R.id.tv_pay_order_num));
        assertNotNull(((ImageView) done.findViewById(R.id.iv_code)).getDrawable());

        // A second pay screen for the same order after the server marks it paid: paying at the
        // store now toasts that the order is not waiting for payment and the screen stays open.
        pay = launch(GoodsPayActivity.class, pay.getIntent());
        server.shopPaid(orderNo);
        click(pay, R.id.ll_pay_order_offline);
        settle();
        assertEquals("该订单不是待支付状态", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    /**
     * Tapping Alipay leads to the failure screen with the order still in state "0"; its button
     * goes back to the main screen.
     */
    @Test
    public void alipayUnpaidShowsFailureThenHome() throws Exception {
        GoodsPayActivity pay = payScreen();
        click(pay, R.id.ll_pay_order_zfb);
        PayResultActivity result = follow(PayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_pay_state));
        assertEquals("0", server.orderStat(pay.getIntent().getStringExtra("orderId")));
        click(result, R.id.tv_btn);
        follow(MainActivity.class);
    }

    /**
     * Without a WeChat package the tap only toasts. With one installed, the screen closes and
     * stores the server's latest pay serial under "paySerialNo". The serial is then marked paid at
     * the gateway, so a reply of 0 shows success and the order moves to state "1".
     */
    @Test
    public void wechatPayChecksResultWithServer() throws Exception {
        GoodsPayActivity pay = payScreen();
        click(pay, R.id.ll_pay_order_wx);
        assertEquals("抱歉，您的手机还未安装微信~", ShadowToast.getTextOfLatestToast());
        installWeChat();
        click(pay, R.id.ll_pay_order_wx);
        settle();
        assertTrue(pay.isFinishing());
        String orderId = pay.getIntent().getStringExtra("orderId");
        assertEquals(server.lastPaySerialNo(orderId), SharePreferHelper.getStrValues("paySerialNo", ""));
        assertTrue(server.gatewayPaid(server.lastPaySerialNo(orderId)));
        WXPayEntryActivity result = wxReply(0);
        assertEquals("支付成功", text(result, R.id.tv_pay_state));
        assertEquals("1", server.orderStat(orderId));
        click(result, R.id.tv_btn);
        follow(MainActivity.class);
    }

    /**
     * Code -2 shows the cancel text and -1 shows failure. Code 0 also shows failure here, because
     * this test never marks the serial paid and the server check answers unpaid.
     */
    @Test
    public void wechatReplyCodes() throws Exception {
        GoodsPayActivity pay = payScreen();
        installWeChat();
        click(pay, R.id.ll_pay_order_wx);
        assertEquals("支付取消", text(wxReply(-2), R.id.tv_pay_state));
        assertEquals("支付失败", text(wxReply(-1), R.id.tv_pay_state));
        assertEquals("支付失败", text(wxReply(0), R.id.tv_pay_state));
    }

    /** A payment check that gets no answer, an HTTP error or an error status shows the failure. */
    @Test
    public void payChecksWithoutAConfirmationShowFailure() throws Exception {
        GoodsPayActivity pay = payScreen();
        // The Alipay path first, with its payment check getting no answer.
        answer("queryPayOrder", -1, null);
        alipayAnswers(pay, "9000");
        assertEquals("支付失败", text(follow(PayResultActivity.class), R.id.tv_pay_state));

        pay = launch(GoodsPayActivity.class, pay.getIntent());
        answer(null, 0, null);
        settle();
        installWeChat();
        // The WeChat hand-over is made once; each later reply runs the check again with a
        // different canned answer.
        click(pay, R.id.ll_pay_order_wx);
        settle();
        answer("queryPayOrder", -1, null);
        assertEquals("支付失败", text(wxReply(0), R.id.tv_pay_state));
        answer("queryPayOrder", 500, "");
        assertEquals("支付失败", text(wxReply(0), R.id.tv_pay_state));
        // HTTP 200 with a nonzero code in the body still counts as no confirmation.
        answer("queryPayOrder", 200, "{\"code\":1,\"msg\":\"x\"}");
        assertEquals("支付失败", text(wxReply(0), R.id.tv_pay_state));
    }

    // ---------------------------------------------------------------- helpers

    /** A WeChat app on the device (its signature is not WeChat's, so the SDK refuses to send to it). */
    private static void installWeChat() {
        // Installed under the WeChat package name so the app's installed check passes.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The result screen as WeChat starts it through the SDK's channel with a payment reply of the given code. */
    private static WXPayEntryActivity wxReply(int errCode) throws Exception {
        // The reply carries only the error code; the SDK writes it into the bundle that the
        // channel sends.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Sent from a context of the WeChat package. The started intent is then taken and given
        // the token extra before the result screen is launched with it.
        MMessageActV2.send(RuntimeEnvironment.getApplication().createPackageContext("com.tencent.mm", 0), args);
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        WXPayEntryActivity activity = launch(WXPayEntryActivity.class, reply);
        settle();
        return activity;
    }

    /** A new customer's unpaid order of one G1003 from S001, on the pay screen as the app opens it. */
    private static GoodsPayActivity payScreen() throws Exception {
        // The order is placed directly through the REST API rather than through the cart, so the
        // pay tests do not depend on cart state.
        loginNewUser("abc12345");
        JsonObject order = post("rest/api/order/placeOrder", "orderJson", "[{\"cmdtSku\":\"G1003\",\"count\":1}]",
                "storeCode", "S001", "tihuoStoreCode", "S001", "consignee", "王五", "consigneePhoneNo", "13900000000")
                .getAsJsonObject("data");
        // The same three extras the submit screen passes when it opens pay.
        Intent intent = new Intent().putExtra("orderNo", order.get("orderNo").getAsString())
                .putExtra("orderId", order.get("orderId").getAsString()).putExtra("orderAmt", order.get("orderAmt").getAsString());
        GoodsPayActivity pay = launch(GoodsPayActivity.class, intent);
        settle();
        return pay;
    }

    /**
     * Builds the extras the detail screen reads; an empty store adds under the default store, as
     * the first test shows.
     */
    private static Intent detailIntent(String sku, String store) {
        return new Intent().putExtra("CmdtSku", sku).putExtra("storeCode", store);
    }

    /** Adds one piece on the goods detail screen, as a goods list opens it; returns the toast. */
    private static String addFromDetail(String sku, String store) throws Exception {
        // Each call opens a new detail screen and taps add once, so the returned toast belongs to
        // this add.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class, detailIntent(sku, store));
        settle();
        click(detail, R.id.tv_add_shop);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types a count into the number popup of a cart line. */
    private static void typeCount(View line, String count) throws Exception {
        // Tapping the number opens the popup; the latest dialog is that popup.
        click(line.findViewById(R.id.tv_num));
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.et_yzm)).setText(count);
        click(pop.findViewById(R.id.tv_sure));
    }

    /**
     * A new main screen switched to the cart tab, settled so the cart has loaded.
     */
    private static MainActivity cartTab() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_account_cheacking);
        settle();
        return main;
    }

    private static ShoppingCarFragment cart(FragmentActivity activity) {
        // The first cart fragment in the activity; an AssertionError if none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCarFragment) {
                return (ShoppingCarFragment) f;
            }
        }
        throw new AssertionError("no cart");
    }

    private static ListView stores(FragmentActivity activity) {
        // The store list inside the cart fragment's view.
        return (ListView) cart(activity).getView().findViewById(R.id.lv);
    }

    private static int storeCount(FragmentActivity activity) {
        return stores(activity).getAdapter().getCount();
    }

    /** The cart's row of the named store, bound afresh by its adapter. */
    private static View store(FragmentActivity activity, String name) {
        // Each row is built with a null convertView, so it reflects the adapter's current data
        // rather than a stale view.
        ListView lv = stores(activity);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (name.equals(text(row, R.id.tv_shop_store))) {
                return row;
            }
        }
        throw new AssertionError("no store " + name);
    }

    /** The line of the given goods in a store row. */
    private static View line(View store, String sku) {
        ListView lv = (ListView) store.findViewById(R.id.lv_goods);
        // The name is taken from the cart database by SKU; if the SKU is absent it stays null, no
        // row matches and an AssertionError follows.
        String name = null;
        for (GoodsDB g : BaseMothod.getInstance().queryGoodsAll()) {
            if (g.getCmdtSku().equals(sku)) {
                name = g.getCmdtName();
            }
        }
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are matched by goods name, because a row shows the name but not the SKU.
            View row = lv.getAdapter().getView(i, null, lv);
            if (text(row, R.id.tv_goods_name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no line " + sku);
    }

    /**
     * Clicks and settles so follow-up assertions see the result of the tap.
     */
    private static void click(View view) throws Exception {
        view.performClick();
        settle();
    }
}
