/*
 * Robolectric tests that drive the card exchange flows end to end: the home entry, scanning a
 * card, picking a gift pack, a single goods card with its address form, the password pop, my
 * exchanges with tracking, refused cards and screens whose loads fail. Each test logs in or posts
 * data through the shared base, then walks screens with click and follow. The scan, enterPassword
 * and rows helpers do the work the UI would otherwise need a person for. A test must call rows on
 * a list before taking view holders from it, and must open the password pop before calling
 * enterPassword.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.exchange.ExchangeSuccessActivity;
import com.lorvadex.cybermall.activity.exchange.ScanActivity;
import com.lorvadex.cybermall.activity.exchange.exchange.ExchangeActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_address.ExchangeAddressActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_choose.ExchangeChooseActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_get.ExchangeGoodsGetActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_goods.ExchangeGoodsActivity;
import com.lorvadex.cybermall.activity.exchange.exchange_mine.ExchangeMineActivity;
import com.lorvadex.cybermall.activity.express.ExpressActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchanging a card: scan, gift pack, single goods, my exchanges and tracking. */
public class ExchangeJobsTest extends AppTestBase {

    @Test
    public void homeEntryScansACardIntoItsScreen() throws Exception {
        // While logged out, the first click on the home entry leads to login. Only after
        // loginNewUser does the same click reach the exchange screen.
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.ll_nbyh);
        follow(LoginActivity.class);
        loginNewUser("abc12345");
        // Clears the queue of started intents, so the next follow cannot pick up one left over
        // from the login step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.ll_nbyh);
        ExchangeActivity exchange = follow(ExchangeActivity.class);
        click(exchange, R.id.tv_exchange);
        // The scanned number must reach the choose screen unchanged as its pickCardNo extra, as
        // the next assert checks.
        scan(follow(ScanActivity.class), "8800000002");
        ExchangeChooseActivity choose = follow(ExchangeChooseActivity.class);
        assertEquals("8800000002", choose.getIntent().getStringExtra("pickCardNo"));
        assertEquals(1, rows((RecyclerView) choose.findViewById(R.id.recyclerView), 1).getAdapter().getItemCount());
    }

    @Test
    public void giftPackCardIsExchanged() throws Exception {
        loginNewUser("abc12345");
        post("rest/api/custAddr/saveOrUpdate", "custName", "张三", "phone", "13912345678", "address", "东湖路1号");
        final ExchangeChooseActivity choose = scanNew("8800000001", ExchangeChooseActivity.class);
        // Card 8800000001 lists two packs, and the second one is opened. rows lays the list out
        // first, since an unlaid RecyclerView returns null view holders.
        rows((RecyclerView) choose.findViewById(R.id.recyclerView), 2).findViewHolderForAdapterPosition(1).itemView.performClick();
        final ExchangeGoodsGetActivity get = follow(ExchangeGoodsGetActivity.class);
        RecyclerView goods = rows((RecyclerView) get.findViewById(R.id.recyclerView), 2);
        assertEquals("脆香苏打饼干400g", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tv_pack_goods_name));
        // The address saved by the earlier post fills the form only after a load, so the test
        // waits for it before reading the name.
        waitFor("saved address", () -> "东湖路1号".equals(text(get.getWindow().getDecorView(), R.id.et_user_address)));
        assertEquals("张三", text(get.getWindow().getDecorView(), R.id.et_user_name));
        click(get, R.id.tv_exchange);
        enterPassword("123456");
        ExchangeSuccessActivity success = follow(ExchangeSuccessActivity.class);
        assertEquals("兑换结果", text(success.getWindow().getDecorView(), R.id.tv_title));

        // Scanning the same card after its exchange must be refused with a toast, not open the
        // goods screen.
        scanNew("8800000001", ExchangeGoodsActivity.class);
        waitFor("used card refused", () -> "卡号错误，请重新扫描...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void singleGoodsCardIsExchangedWithTheFormAddress() throws Exception {
        loginNewUser("abc12345");
        final ExchangeGoodsActivity goods = scanNew("8900000002", ExchangeGoodsActivity.class);
        // The goods name arrives after the card detail loads, so it is awaited rather than read at
        // once.
        waitFor("goods", () -> "稻香东北大米5kg".equals(text(goods.getWindow().getDecorView(), R.id.tv_goods_name)));
        click(goods, R.id.tv_submit);
        ExchangeAddressActivity address = follow(ExchangeAddressActivity.class);
        type(address, R.id.et_name, "李四");
        type(address, R.id.et_phone, "13912345678");
        type(address, R.id.et_address, "珞喻路2号");
        click(address, R.id.tv_submit);
        // On this path the pop opens after the address form is sent. The test waits until the
        // latest dialog holds the password box.
        waitFor("password pop", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd) != null);
        enterPassword("222222");
        ExchangeSuccessActivity success = follow(ExchangeSuccessActivity.class);
        assertEquals("稻香东北大米5kg", text(success.getWindow().getDecorView(), R.id.tv_goods_name));
        assertEquals("X 1", text(success.getWindow().getDecorView(), R.id.tv_goods_num));
    }

    @Test
    public void myExchangesShowTracking() throws Exception {
        loginNewUser("abc12345");
        post("rest/api/custAddr/saveOrUpdate", "custName", "王五", "phone", "13912345678", "address", "光谷3号");
        // The exchange is made straight through the server, so my exchanges has one row without
        // walking the UI.
        post("rest/api/pickCard/convertPickCard", "pickCardNo", "8900000001", "pickCardPass", "111111");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_main_monitoring)).performClick();
        // Runs the work queued by the tab switch before the entry on that tab is clicked.
        idle();
        click(main, R.id.ll_exchange);
        final ExchangeMineActivity mine = follow(ExchangeMineActivity.class);
        waitFor("list", () -> mine.findViewById(R.id.recyclerview) != null);
        View row = rows((RecyclerView) mine.findViewById(R.id.recyclerview), 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("丰田花生油5L", text(row, R.id.tv_goods_name));
        // The tracking number is the row text with its label prefix cut off. shipEvent then adds
        // an event for that number.
        String expressNo = text(row, R.id.tv_logistics_num).substring("运输单号：".length());
        server.shipEvent(expressNo, "已发出");
        row.findViewById(R.id.tv_logistics_query).performClick();
        ExpressActivity express = follow(ExpressActivity.class);
        RecyclerView events = rows((RecyclerView) express.findViewById(R.id.recyclerView), 2);
        // Events are expected newest first: the shipped event, then one naming the recipient from
        // the saved address.
        assertEquals("已发出", text(events.findViewHolderForAdapterPosition(0).itemView, R.id.tv_express_state));
        assertTrue(text(events.findViewHolderForAdapterPosition(1).itemView, R.id.tv_express_state).contains("王五"));
    }

    @Test
    public void unknownCardIsRefused() throws Exception {
        final ExchangeGoodsActivity goods = scanNew("8000000009", ExchangeGoodsActivity.class);
        // An unknown card makes the goods screen finish itself after showing the refusal toast.
        waitFor("card refused", () -> goods.isFinishing());
        assertEquals("卡号错误，请重新扫描...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAddressFieldStopsBothForms() throws Exception {
        loginNewUser("abc12345");
        // The address screen takes the card under "cardNo", while the pack screen below takes
        // "goodsPackId" and "pickCardNo".
        Intent intent = new Intent().putExtra("cardNo", "8900000001");
        ExchangeAddressActivity address = launch(ExchangeAddressActivity.class, intent);
        type(address, R.id.et_name, "李四");
        type(address, R.id.et_phone, "13912345678");
        click(address, R.id.tv_submit);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        intent = new Intent().putExtra("goodsPackId", "GP1").putExtra("pickCardNo", "8800000002");
        ExchangeGoodsGetActivity get = launch(ExchangeGoodsGetActivity.class, intent);
        type(get, R.id.et_user_name, "李四");
        type(get, R.id.et_user_phone, "13912345678");
        click(get, R.id.tv_exchange);
        assertEquals("请输入收件地址", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any delayed pop a chance to appear. None must, because the empty
        // address stops the form before the password step.
        Thread.sleep(300);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void passwordNeedsSixRightDigits() throws Exception {
        loginNewUser("abc12345");
        Intent intent = new Intent().putExtra("goodsPackId", "GP1").putExtra("pickCardNo", "8800000002");
        ExchangeGoodsGetActivity get = launch(ExchangeGoodsGetActivity.class, intent);
        type(get, R.id.et_user_name, "李四");
        type(get, R.id.et_user_phone, "13912345678");
        type(get, R.id.et_user_address, "珞喻路2号");
        click(get, R.id.tv_exchange);
        // Five digits leave the pop open. The six digit entry below closes it, and the server then
        // refuses it as a wrong password.
        Dialog pop = enterPassword("65432");
        assertTrue(pop.isShowing());
        enterPassword("654320");
        assertFalse(pop.isShowing());
        waitFor("wrong password refused", () -> "卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void screensWhoseLoadFailsSaySo() throws Exception {
        Intent card = new Intent().putExtra("pickCardNo", "8800000002");
        // Each screen is tried with two kinds of failed answer, code -1 with no body and 500 with
        // an empty body. Both must put the same message in the screen's empty view.
        answer("goodsPack/getGoodsPack", -1, null);
        final ExchangeChooseActivity choose = launch(ExchangeChooseActivity.class, card);
        waitFor("pack list error", () -> "网络异常".equals(text(choose, R.id.tv_empty_msg)));
        answer("goodsPack/getGoodsPack", 500, "");
        final ExchangeChooseActivity refused = launch(ExchangeChooseActivity.class, card);
        waitFor("pack list error", () -> "网络异常".equals(text(refused, R.id.tv_empty_msg)));
        answer("pickCard/getGoodsDetail", -1, null);
        final ExchangeGoodsActivity goods = launch(ExchangeGoodsActivity.class, new Intent().putExtra("pickCardNo", "8900000002"));
        waitFor("card detail error", () -> "网络异常".equals(text(goods, R.id.tv_empty_msg)));
        answer("getPickConvertInfo", -1, null);
        final ExchangeMineActivity mine = launch(ExchangeMineActivity.class, new Intent());
        waitFor("my exchanges error", () -> "网络异常".equals(text(mine, R.id.tv_empty_msg)));
    }

    @Test
    public void exchangeThatCannotBeSentSaysSo() throws Exception {
        loginNewUser("abc12345");
        Intent intent = new Intent().putExtra("goodsPackId", "GP1").putExtra("pickCardNo", "8800000002");
        ExchangeGoodsGetActivity get = launch(ExchangeGoodsGetActivity.class, intent);
        type(get, R.id.et_user_name, "李四");
        type(get, R.id.et_user_phone, "13912345678");
        type(get, R.id.et_user_address, "珞喻路2号");
        // Only the exchange call fails here. The pop must still close, and the failure shows as a
        // toast.
        answer("convertPickCard", -1, null);
        click(get, R.id.tv_exchange);
        enterPassword("123456");
        waitFor("pack exchange failure", () -> "网络异常，请检查".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ExchangeAddressActivity address = launch(ExchangeAddressActivity.class, new Intent().putExtra("cardNo", "8900000002"));
        type(address, R.id.et_name, "李四");
        type(address, R.id.et_phone, "13912345678");
        type(address, R.id.et_address, "珞喻路2号");
        // A failed address save shows its own toast, separate from the exchange failure toast.
        answer("saveOrUpdate", -1, null);
        click(address, R.id.tv_submit);
        waitFor("address save failure", () -> "保存地址失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        for (int httpCode : new int[]{-1, 500}) {
            answer("convertPickCard", httpCode, "");
            // The expected toast text is the same on every pass, so the old toast is cleared.
            // Otherwise waitFor could be satisfied by the previous pass.
            ShadowToast.reset();
            click(address, R.id.tv_submit);
            waitFor("password pop", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_pwd) != null
                    && ShadowDialog.getLatestDialog().isShowing());
            enterPassword("222222");
            waitFor("card exchange failure", () -> "网络异常，请检查".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Opens the scan screen and shows the camera a barcode of the card number; returns the screen it leads to. */
    private static <T extends Activity> T scanNew(String cardNo, Class<T> next) throws Exception {
        // The card number goes in through the camera preview, as a real scan would, so the scan
        // screen decodes it itself.
        scan(launch(ScanActivity.class, new Intent()), cardNo);
        return follow(next);
    }

    private static void scan(ScanActivity scan, String cardNo) throws Exception {
        // The camera is a private field of the scan screen, so it is read by reflection. Its
        // preview size sets the size of the frame.
        Field field = ScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The card number is encoded as a CODE_128 barcode that fills the whole preview, one
        // matrix cell per pixel.
        BitMatrix code = new MultiFormatWriter().encode(cardNo, BarcodeFormat.CODE_128, size.width, size.height);
        // An NV21 frame holds width*height luma bytes and then half as many chroma bytes. For
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // A value of 128 is neutral chroma, so the frame stays grey and only the luma below
        // carries the code.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Bar pixels get luma 0 (black) and gaps get 255 (white), which gives the decoder
                // full contrast.
                nv21[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the preview callback the scan screen registered, as if the camera had
        // captured it.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /** Types into the password pop that is showing; returns the pop. */
    private static Dialog enterPassword(String pwd) {
        // Takes the latest dialog to be the password pop. Callers open it first or wait for it.
        Dialog pop = ShadowDialog.getLatestDialog();
        // The password box is a group of views, and each EditText inside it gets the whole string.
        ViewGroup box = (ViewGroup) pop.findViewById(R.id.et_pay_pwd);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(pwd);
            }
        }
        // Lets the pop's text listeners and any request they start run before the caller checks
        // the result.
        idle();
        return pop;
    }

    /** Waits until the list holds the given number of rows and lays them out. */
    private static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        // Waits until the adapter exists and holds exactly count rows. A different count keeps
        // waiting until waitFor gives up.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView create view
        // holders, so findViewHolderForAdapterPosition finds the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

}
