/*
 * Covers the Mine tab under Robolectric and the screens reached from it: profile and avatar,
 * settings, messages, wallet and card lists, the pay-password screen and app updates. Screens fill
 * in from server replies asynchronously, so checks poll Callable<Boolean> conditions through
 * waitFor. Helpers such as shown, toast, count and assertDots build those conditions. Screens
 * started for a result are finished by the test and their result is passed back with
 * answer(parent, child). Some checks call the server directly through backend using the stored
 * token. The update tests publish an app version, and unpublish resets it after every test.
 */
package com.lorvadex.cybermall;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.NewsActivity;
import com.lorvadex.cybermall.activity.card_eat.CardEatActivity;
import com.lorvadex.cybermall.activity.card_oil.CardOilActivity;
import com.lorvadex.cybermall.activity.h5.AbuoutUsActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.my_jf.MyJfActivity;
import com.lorvadex.cybermall.activity.my_money.MyMoneyActivity;
import com.lorvadex.cybermall.activity.my_yhj.MyYhjActivity;
import com.lorvadex.cybermall.activity.my_yy.MyYyActivity;
import com.lorvadex.cybermall.activity.order.AllOrderActivity;
import com.lorvadex.cybermall.activity.pay_pwd.PayPWDActivity;
import com.lorvadex.cybermall.activity.setting.SettingActivity;
import com.lorvadex.cybermall.activity.user.UserActivity;
import com.lorvadex.cybermall.activity.user.UserEditActivity;
import com.lorvadex.cybermall.activity.user.UserMaritalActivity;
import com.lorvadex.cybermall.activity.user.UserSexActivity;
import com.lorvadex.cybermall.activity.user.UserStudyActivity;
import com.lorvadex.cybermall.fragment.news.NewsOneFragment;
import com.lorvadex.cybermall.fragment.news.NewsThreeFragment;
import com.lorvadex.cybermall.fragment.news.NewsTwoFragment;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine tab, profile and avatar, settings, messages, wallet screens, pay password and app update. */
public class MineJobsTest extends AppTestBase {

    /**
     * Restores version "1" with no file after each test. This is the state in which
     * optionalUpdateCanBeSkippedUntilANewerOne expects no update dialog, so a version published by
     * one test does not show up in the next.
     */
    @After
    public void unpublish() {
        server.publishApp("1", "0", null);
    }

    @Test
    public void mineTabShowsCustomerAndGatesRows() throws Exception {
        MainActivity main = mine();
        // Before login the Mine tab shows its not-logged-in view, and the money row opens the
        // login screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_login).getVisibility());
        click(main, R.id.ll_money);
        follow(LoginActivity.class);

        String phone = loginNewUser("abc123");
        main = mine();
        // The nickname is the phone masked: three digits, four stars, then the digits from index 7
        // on, e.g. 13812345678 shows as 138****5678.
        waitFor("customer", shown(main, R.id.tv_nickname, phone.substring(0, 3) + "****" + phone.substring(7)));
        assertEquals("普通会员", text(main, R.id.tv_authLevel));
        assertEquals("¥0.00", text(main, R.id.tv_money));
        click(main, R.id.rl_dzf);
        // The unpaid row opens the orders list with orderStat "0".
        assertEquals("0", follow(AllOrderActivity.class).getIntent().getStringExtra("orderStat"));
    }

    @Test
    public void redDotsFollowUnpaidAndToPickUpOrders() throws Exception {
        loginNewUser("abc123");
        assertDots(View.GONE, View.GONE);
        // Places an order for one G1002 through the server as the logged-in customer and reads
        // data.orderId from the JSON reply. The unpaid dot should then appear.
        String order = JsonParser.parseString(backend("rest/api/order/placeOrder", new FormBody.Builder()
                .add("orderJson", "[{\"cmdtSku\":\"G1002\",\"count\":1}]").build()))
                .getAsJsonObject().getAsJsonObject("data").get("orderId").getAsString();
        assertDots(View.VISIBLE, View.GONE);
        // Marking the order paid on the server moves the dot from unpaid to to-pick-up.
        server.shopPaid(order);
        assertDots(View.GONE, View.VISIBLE);
    }

    @Test
    public void profileEditsAreSavedAndShownAgain() throws Exception {
        loginNewUser("abc123");
        click(mine(), R.id.ll_login_head);
        UserActivity user = follow(UserActivity.class);
        // Waits until the nickname is no longer the placeholder text, which shows the profile
        // reply has been applied.
        waitFor("new profile", () -> !"尊敬的会员".equals(text(user, R.id.tv_nickname)));
        assertEquals("请填写|请填写|请选择", text(user, R.id.tv_name) + "|" + text(user, R.id.tv_email) + "|" + text(user, R.id.tv_sex));
        edit(user, R.id.ll_nickname, "小明");
        edit(user, R.id.ll_user_name, "张三");
        edit(user, R.id.ll_user_email, "zs@example.cn");
        choose(user, R.id.ll_user_sex, UserSexActivity.class, R.id.ll_woman);
        choose(user, R.id.ll_user_study, UserStudyActivity.class, R.id.ll_ss);
        choose(user, R.id.ll_user_marry, UserMaritalActivity.class, R.id.ll_wh);
        click(user, R.id.ll_user_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown as May: 1990-05-06, with a
        // trailing space in the text.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990-05-06 ", text(user, R.id.tv_birthday));
        assertEquals("女", text(user, R.id.tv_sex));

        // Polls the server until every saved field matches in this order, joined with bars. The
        // chosen sex, degree and marital options are stored as the codes 0, 5 and 0, while the
        // screen shows them as text.
        waitFor("saved profile", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                JsonObject saved = JsonParser.parseString(backend("rest/api/cust/getCustInfo", null)).getAsJsonObject().getAsJsonObject("data");
                StringBuilder fields = new StringBuilder();
                for (String key : new String[]{"nickName", "custName", "email", "sex", "degree", "maritalStat", "birthday"}) {
                    fields.append(saved.get(key).getAsString()).append('|');
                }
                return fields.toString().equals("小明|张三|zs@example.cn|0|5|0|1990-05-06|");
            }
        });
        // A fresh UserActivity must show the saved values again once its reply arrives.
        UserActivity again = launch(UserActivity.class, new Intent());
        waitFor("profile", shown(again, R.id.tv_name, "张三"));
        assertEquals("小明|zs@example.cn|女|硕士|未婚", text(again, R.id.tv_nickname) + "|" + text(again, R.id.tv_email) + "|"
                + text(again, R.id.tv_sex) + "|" + text(again, R.id.tv_study) + "|" + text(again, R.id.tv_marry));
    }

    @Test
    public void avatarIsTakenUploadedAndShownOnMine() throws Exception {
        loginNewUser("abc123");
        // Must run before the camera step, so the photo uri resolves to a real file under external
        // storage.
        deviceStorage();
        click(mine(), R.id.ll_login_head);
        UserActivity user = follow(UserActivity.class);
        waitFor("profile", shown(user, R.id.tv_grade, "普通会员"));
        click(user, R.id.ll_head_pic);
        // Picks the camera entry of the popup window that the head-picture row shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        ImageGridActivity picker = follow(ImageGridActivity.class);
        // The picker starts the camera for a result. Its EXTRA_OUTPUT uri names where the photo
        // has to be written.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 900x900 JPEG where the camera would have. The uri path, minus its /external/
        // prefix, is placed under the external storage directory.
        ImageIO.write(new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())));
        // Returns RESULT_OK from the camera to the picker. answer then passes the picker's result
        // on to UserActivity, which uploads the picture.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        answer(user, picker);
        waitFor("avatar saved", toast("更改头像成功"));
        // A GlideDrawable in the view shows that Glide has loaded the picked image.
        waitFor("picked avatar on UserActivity", () -> ((ImageView) user.findViewById(R.id.iv_head_pic)).getDrawable() instanceof GlideDrawable);

        // A new main screen's Mine tab must load the uploaded avatar as well.
        final ImageView head = (ImageView) mine().findViewById(R.id.iv_head);
        waitFor("avatar on Mine", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return head.getDrawable() instanceof GlideDrawable;
            }
        });
    }

    @Test
    public void settingsShowVersionAboutAndCallService() throws Exception {
        loginNewUser("abc123");
        MainActivity main = mine();
        click(main, R.id.ll_seeting);
        SettingActivity setting = follow(SettingActivity.class);
        // The version row shows "1.0.0".
        assertEquals("1.0.0", text(setting, R.id.tv_version));
        click(setting, R.id.ll_about_user);
        AbuoutUsActivity about = follow(AbuoutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        // after a link on the page, a volume key leaves the page as it is and back returns to the first
        WebView page = about.webview;
        String first = page.getUrl();
        // Puts two entries into the shadow WebView's history so the back key has a page to return
        // to.
        shadowOf(page).pushEntryToHistory(first);
        shadowOf(page).pushEntryToHistory(first + "#contact");
        // Before each key the page must still be on the linked entry. The volume key leaves it
        // there, and the back key then returns to the first url.
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_BACK}) {
            assertEquals(first + "#contact", page.getUrl());
            about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals(first, page.getUrl());
        // The service row starts an ACTION_CALL intent whose tel: uri is the number shown on the
        // screen.
        click(setting, R.id.ll_kefu);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + text(setting, R.id.tv_kefu), call.getDataString());
    }

    @Test
    public void payPasswordRowOpensItsScreen() throws Exception {
        // Opened directly with no login.
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        click(setting, R.id.ll_pay_pwd);
        PayPWDActivity pay = follow(PayPWDActivity.class);
        type(pay, R.id.et_verify_code, "123456");
        // The verify view's background colour depends on the code field: the first colour once a
        // code is typed, the second once the field holds only a space.
        assertEquals(0xfff26c18, ((ColorDrawable) pay.findViewById(R.id.tv_verify).getBackground()).getColor());
        type(pay, R.id.et_verify_code, " ");
        assertEquals(0xffdddddd, ((ColorDrawable) pay.findViewById(R.id.tv_verify).getBackground()).getColor());
    }

    @Test
    public void messagesShowPerTypeWithEmptyState() throws Exception {
        loginNewUser("abc123");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.ll_message);
        NewsActivity news = follow(NewsActivity.class);
        // For a new customer, the offers page lists two items, the bills page shows the empty text
        // and the notices page lists one item.
        waitFor("offers", count(news, NewsOneFragment.class, 2));
        ViewPager pager = (ViewPager) news.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        waitFor("no bills", shown(page(news, NewsTwoFragment.class), R.id.tv_empty_msg, "亲,您还没有收到消息哦~"));
        pager.setCurrentItem(2);
        waitFor("notices", count(news, NewsThreeFragment.class, 1));
    }

    @Test
    public void messagesNeedLogin() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.ll_message);
        follow(LoginActivity.class);
        // With a token the server does not accept, the messages screen still opens and shows the
        // empty state instead of the login screen.
        SharePreferHelper.setBooleanValues("isLogin", true);
        SharePreferHelper.setStringValues("token", "expired");
        click(main, R.id.ll_message);
        NewsActivity news = follow(NewsActivity.class);
        waitFor("empty", shown(page(news, NewsOneFragment.class), R.id.tv_empty_msg, "亲,您还没有收到消息哦~"));
    }

    @Test
    public void walletAndCardScreensShowEmptyStates() throws Exception {
        loginNewUser("abc123");
        MainActivity main = mine();
        // Each row gives the Mine row to tap, the screen it opens, the expected empty text (or
        // null to check for an empty list instead), and a button that should show the coming-soon
        // toast (or 0 for none).
        Object[][] rows = {{R.id.ll_money, MyMoneyActivity.class, "亲，没有交易记录哦", R.id.tv_recharge},
                {R.id.ll_yy, MyYyActivity.class, "亲，没有交易记录哦", 0}, {R.id.ll_jf, MyJfActivity.class, "亲，没有交易记录哦", 0},
                {R.id.ll_yhj, MyYhjActivity.class, "亲，没有优惠券哦~", 0}, {R.id.ll_jyk, CardOilActivity.class, "亲，还没有添加加油卡~~", R.id.tv_add_card},
                {R.id.ll_fk, CardEatActivity.class, null, R.id.tv_add_card}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            @SuppressWarnings("unchecked")
            Activity screen = follow((Class<Activity>) row[1]);
            if (row[2] != null) {
                assertEquals(row[2], text(screen, R.id.tv_empty_msg));
            } else {
                // This screen has no empty text, so the test checks that its list adapter holds no
                // items.
                assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            }
            if ((Integer) row[3] != 0) {
                // Clears earlier toasts so the assertion below reads the toast from this button.
                ShadowToast.reset();
                click(screen, (Integer) row[3]);
                assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // Publishes 200000 bytes, all of value 7, as version "3" with the forced flag "1". Storage
        // is then laid out so the download has somewhere to go.
        byte[] apk = new byte[200000];
        Arrays.fill(apk, (byte) 7);
        server.publishApp("3", "1", apk);
        deviceStorage();
        launch(MainActivity.class, new Intent());
        Dialog dialog = awaitUpdateDialog();
        // The forced dialog has no cancel view.
        assertNull(dialog.findViewById(R.id.tv_dialog_cancel));
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        // Waits for any started activity without consuming it, then takes it and checks it is an
        // install intent served through the app's FileProvider authority.
        waitFor("installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lorvadex.cybermall.fileprovider", install.getData().getAuthority());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cybermall.apk");
        // The file saved in the app's external Downloads directory must match the published bytes
        // exactly.
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDownloadsOnTheFirstStorageGrant() throws Exception {
        server.publishApp("3", "1", new byte[10]);
        deviceStorage();
        // Storage writes are denied, so the OK tap asks for the permission instead of downloading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class, new Intent());
        awaitUpdateDialog().findViewById(R.id.tv_dialog_ok).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Hands the grant to the activity as the system would. The download then runs and ends in
        // an ACTION_VIEW intent. Each poll consumes one started activity, so any other activity is
        // skipped.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("installer", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
    }

    @Test
    public void optionalUpdateCanBeSkippedUntilANewerOne() throws Exception {
        // With the version reset by unpublish, start-up shows no dialog.
        assertNull(updateDialogOnStart());
        server.publishApp("2", "0", new byte[10]);
        Dialog dialog = updateDialogOnStart();
        // Cancelling stores the skipped version "2" under ignoreCode. A relaunch with the same
        // version then shows nothing, while version "3" shows the dialog again.
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2", SharePreferHelper.getStrValues("ignoreCode", ""));
        assertNull(updateDialogOnStart());
        server.publishApp("3", "0", new byte[10]);
        assertTrue(updateDialogOnStart().isShowing());
    }

    // ---- helpers ----

    /** Lays out external storage as on a device, with the app's files inside it, and drops FileProvider roots of earlier tests. */
    private static void deviceStorage() throws Exception {
        // Uses the part of the app's external files path before /Android/ as the storage root,
        // e.g. /a/b/Android/data/x/files gives /a/b.
        String files = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getPath();
        ShadowEnvironment.setExternalStorageDirectory(new File(files.substring(0, files.indexOf("/Android/"))).toPath());
        // FileProvider keeps its path setup per authority in this static cache. Clearing it makes
        // the next lookup use the storage root set above.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The main screen on its Mine tab. */
    private static MainActivity mine() {
        // A new main screen each call, switched to the Mine tab.
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_monitoring);
        return main;
    }

    private static void assertDots(final int unpaid, final int toPickUp) throws Exception {
        // Builds a new main screen on every call and polls until both dots show the expected
        // visibilities.
        final MainActivity main = mine();
        waitFor("red dots", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.tv_dzf_redpoint).getVisibility() == unpaid
                        && main.findViewById(R.id.tv_dzt_redpoint).getVisibility() == toPickUp;
            }
        });
    }

    /** Edits one text field of the profile through UserEditActivity. */
    private static void edit(UserActivity user, int row, String value) throws Exception {
        // The row opens UserEditActivity. The test types the value, confirms, and passes the
        // result back to the profile screen.
        click(user, row);
        UserEditActivity edit = follow(UserEditActivity.class);
        type(edit, R.id.et, value);
        click(edit, R.id.tv_sure);
        answer(user, edit);
    }

    private static void choose(UserActivity user, int row, Class<? extends Activity> screen, int option) throws Exception {
        // Opens the option screen for the row, picks one option, confirms with the right-hand
        // title view and passes the result back.
        click(user, row);
        Activity choice = follow(screen);
        click(choice, option);
        click(choice, R.id.tv_right);
        answer(user, choice);
    }

    /** Hands the result of a screen started for a result back to the screen that started it. */
    private static void answer(Activity parent, Activity child) {
        // The child must already have called finish. Its result code and data go to the parent
        // through the shadow, as on a real return. The idle call lets the parent handle them.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Launches the main screen and returns the update dialog once the dictionary has been read, or null. */
    private static Dialog updateDialogOnStart() throws Exception {
        // ImageUrl is cleared so its return marks that the dictionary reply has been stored. The
        // previous latest dialog is kept so a dialog from an earlier launch is not taken for a new
        // one.
        SharePreferHelper.setStringValues("ImageUrl", "");
        final Dialog old = ShadowDialog.getLatestDialog();
        launch(MainActivity.class, new Intent());
        waitFor("dictionary", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !SharePreferHelper.getStrValues("ImageUrl", "").isEmpty();
            }
        });
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns the dialog only if it is new, showing and has an OK view. In every other case it
        // returns null, which means no update was offered.
        return latest != old && latest != null && latest.isShowing() && latest.findViewById(R.id.tv_dialog_ok) != null ? latest : null;
    }

    private static Dialog awaitUpdateDialog() throws Exception {
        waitFor("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // An update dialog is recognised by showing with an OK view. The first dialog to
                // match is returned.
                return d != null && d.isShowing() && d.findViewById(R.id.tv_dialog_ok) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private static Callable<Boolean> shown(final Activity activity, final int id, final String value) {
        // Searches from the window's decor view so views inside fragments are found too.
        return shown(activity.getWindow().getDecorView(), id, value);
    }

    private static Callable<Boolean> shown(final View root, final int id, final String value) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View v = root.findViewById(id);
                // False until the view exists. The found view is treated as a TextView.
                return v != null && value.equals(((TextView) v).getText().toString());
            }
        };
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static View page(NewsActivity news, Class<? extends Fragment> type) {
        // Returns the view of the first added fragment of the given type, and fails the test if
        // there is none.
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static Callable<Boolean> count(final NewsActivity news, final Class<? extends Fragment> type, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) page(news, type).findViewById(R.id.recyclerView);
                // A missing adapter counts as not loaded yet, so the poll keeps waiting.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        };
    }

    /** Calls the backend as the logged-in customer (a form post, or a get without a body). */
    private static String backend(String path, RequestBody body) throws IOException {
        // Sends the stored token as a Bearer header. Without a body the request stays a GET.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + SharePreferHelper.getStrValues("token", ""));
        if (body != null) {
            request.post(body);
        }
        // try-with-resources closes the response. The body is returned as a string whatever the
        // status code.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
