package com.lorvadex.cybermall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared ground of the job tests: one backend stand-in for the run, waits on the main looper, a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ShopServer server;
    private static int phones;
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("cybermall.url", server.baseUrl());
        }
    }

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    /** Each test ends with its replies in, or a late one would reach the screens of the next test. */
    @After
    public void settleReplies() throws Exception {
        settle();
        answer(null, 0, null);
    }

    /**
     * From now on, app requests whose path contains the given part get this answer instead of the
     * backend's: a network failure when httpCode is -1, else that HTTP code and body. A null part
     * lets every request through again.
     */
    protected static void answer(final String pathPart, final int httpCode, final String body) throws Exception {
        intercept(pathPart == null ? null : new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!chain.request().url().encodedPath().contains(pathPart)) {
                    return chain.proceed(chain.request());
                }
                if (httpCode < 0) {
                    throw new IOException("network down");
                }
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(httpCode)
                        .message("answer").body(ResponseBody.create(MediaType.get("application/json"), body)).build();
            }
        });
    }

    /** From now on, app requests pass this interceptor alone; null lets every request through again. */
    protected static void intercept(Interceptor interceptor) throws Exception {
        Field field = OkHttpHelper.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient.Builder builder = ((OkHttpClient) field.get(OkHttpHelper.getInstance())).newBuilder();
        builder.interceptors().clear();
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        field.set(OkHttpHelper.getInstance(), builder.build());
    }

    /** Runs the main looper until no backend request is under way and nothing is queued. */
    protected static void settle() throws Exception {
        Field field = OkHttpHelper.class.getDeclaredField("client");
        field.setAccessible(true);
        final Dispatcher dispatcher = ((OkHttpClient) field.get(OkHttpHelper.getInstance())).dispatcher();
        waitFor("replies", () -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as replies from the backend arrive. A view that
     * a loading state has taken out of its screen fails the condition for now.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    protected static <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** Waits for the screen that the app starts next, checks its class and opens it. */
    protected static <T extends Activity> T follow(final Class<T> clazz) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("start of " + clazz.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(clazz.getName(), next[0].getComponent().getClassName());
        return launch(clazz, next[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** A new view holder bound to the adapter's row at this position. */
    @SuppressWarnings("unchecked")
    protected static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h;
    }

    /** Hands a pay screen Alipay's answer as the SDK's thread does; the stand-in SDK answers 4000 (unpaid) only. */
    protected static void alipayAnswers(Activity pay, String resultStatus) throws Exception {
        Field field = pay.getClass().getDeclaredField("mHandler");
        field.setAccessible(true);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        ((Handler) field.get(pay)).obtainMessage(1, result).sendToTarget();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Posts a form to the backend as the logged-in customer, with the token the app sends; returns the reply. */
    protected static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build())
                .header("Authorization", "Bearer " + SharePreferHelper.getStrValues("token", "")).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** As post, and the backend must answer code 0. */
    protected static JsonObject postOk(String path, String... fields) throws IOException {
        JsonObject reply = post(path, fields);
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply;
    }

    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    /** Registers a new customer on the backend with its codes and logs in on LoginActivity; returns the phone. */
    protected static String loginNewUser(String password) throws Exception {
        String phone = newPhone();
        String base = server.baseUrl();
        HTTP.newCall(new Request.Builder().url(base + "get/graphicsVcode?imageUid=" + phone + "&opType=register").build()).execute().close();
        HTTP.newCall(new Request.Builder().url(base + "get/smsVcode?telephone=" + phone + "&opType=register&graphicsVcode="
                + server.picCode(phone, "register")).build()).execute().close();
        post("register/cust", "custNo", phone, "smsCode", server.smsCode(phone, "register"), "custPwd", password, "opType", "register");
        final LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login_btn);
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SharePreferHelper.getBooleanValues("isLogin", false) && login.isFinishing();
            }
        });
        return phone;
    }
}
