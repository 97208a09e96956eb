/*
 * Robolectric tests that drive the browsing screens against the backend started by AppTestBase.
 * Chosen replies are rewritten through answer, intercept and pages, and the tests wait on the main
 * looper with waitFor and the Callable conditions defined near the end. Each test launches a
 * screen, finds a list or fragment view and waits until the expected rows, names or footer state
 * appear. It then checks texts and counts, or the next screen opened through follow. An
 * interceptor set by answer or intercept stays in force until replaced or cleared. The counts and
 * names checked, such as 12 regular goods or 城西便利店, are the ones the backend is expected to serve.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvadex.cybermall.activity.Hot.HotActivity;
import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.NewsActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsDetailActivity;
import com.lorvadex.cybermall.activity.goodDetail.GoodsPicActivity;
import com.lorvadex.cybermall.activity.goods_discuss.GoodsDiscussActivity;
import com.lorvadex.cybermall.activity.hotColumn.HotColumnActivity;
import com.lorvadex.cybermall.activity.search.SearchActivity;
import com.lorvadex.cybermall.activity.shop.ShopActivity;
import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.bean.HomeItemBean;
import com.lorvadex.cybermall.fragment.classify.ClassifyFragment;
import com.lorvadex.cybermall.fragment.home.HomeFragment;
import com.lorvadex.cybermall.fragment.home.morrowGet.MorrowGetFragment;
import com.lorvadex.cybermall.fragment.home.todayGet.TodayGetFragment;
import com.lorvadex.cybermall.fragment.news.NewsOneFragment;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing: home tabs, pickup shop, hot and promotion lists, categories, search, goods detail and reviews. */
public class BrowseJobsTest extends AppTestBase {

    // ---- failed loads end their footer and give their page back; a category group without
    // subcategories; category goods answering out of order; a reused search row ----

    @Test
    public void hotAndPromotionListsLoadTheNextPageAfterFailedLoadMores() throws Exception {
        // Opened straight from an intent with its extras. Waiting for four rows ensures the first
        // page is in before any load-more is tried.
        HotActivity hot = launch(HotActivity.class, screen(HotActivity.class, "hotItemId", "H1", "saleModel", "1", "storeCode", "All"));
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.recyclerView);
        waitFor("hot goods", count(list, 4));
        nextPageAfterFailures(hot.getWindow().getDecorView(), list, "api/queryHot", R.id.tv_goods_name);
        // An empty promotion id lists the regular goods through cmdtStock/api/query, 13 on the
        // first page; P1 lists promotion goods through api/queryPromotion, 3 of them. Both paths
        // get the same load-more checks.
        for (String prom : new String[]{"", "P1"}) {
            HotColumnActivity column = launch(HotColumnActivity.class, screen(HotColumnActivity.class, "PromId", prom, "SaleModel", "1", "storeCode", "All"));
            list = (RecyclerView) column.findViewById(R.id.recyclerView);
            waitFor("goods of " + prom, count(list, prom.isEmpty() ? 13 : 3));
            nextPageAfterFailures(column.getWindow().getDecorView(), list, prom.isEmpty() ? "cmdtStock/api/query" : "api/queryPromotion", R.id.tv_goods_name);
        }
    }

    @Test
    public void reviewsLoadTheNextPageAfterFailedLoadMores() throws Exception {
        // pages serves the list from the very first request, so page 1 holds one comment and page
        // 2 can be told apart by its text.
        pages("cmdtComment/api/query");
        GoodsDiscussActivity discuss = launch(GoodsDiscussActivity.class, screen(GoodsDiscussActivity.class, "cmdtSku", "G1001"));
        RecyclerView list = (RecyclerView) discuss.findViewById(R.id.recyclerView);
        waitFor("first page", count(list, 1));
        nextPageAfterFailures(discuss.getWindow().getDecorView(), list, "cmdtComment/api/query", R.id.tv_discuss_content);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchLoadsTheNextPageAfterFailuresAndReusedRowsStrikeThePrice() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent());
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerView);
        search(search, "橙汁");
        // The term yields two rows, one at a special price and one at full price, in no fixed
        // order.
        waitFor("orange juice at a special price and at full price", count(found, 2));
        // A row bound first to the goods at full price, then to the goods at a special price.
        RecyclerView.ViewHolder row = holder(found, 0);
        // If row 0 hides the real-price view, row 0 is the full-price entry and plain is 0;
        // otherwise plain is 1.
        int plain = row.itemView.findViewById(R.id.tv_real_price).getVisibility() == View.INVISIBLE ? 0 : 1;
        // A fresh holder is bound to the full-price row and then rebound to the other row, as
        // happens when RecyclerView reuses a holder. The price view must turn visible again rather
        // than keep the hidden state from the first bind.
        row = holder(found, plain);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) found.getAdapter()).bindViewHolder(row, 1 - plain);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_real_price).getVisibility());
        nextPageAfterFailures(search.getWindow().getDecorView(), found, "cmdtStock/api/query", R.id.tv_goods_name);
    }

    @Test
    public void categoriesSkipAGroupWithoutSubcategoriesAndLoadTheNextPageAfterFailures() throws Exception {
        // The categories reply gives 粮油 with one subcategory and 新品 with an empty subList.
        answer("categories/query", 200, "{\"code\":0,\"data\":[{\"catName\":\"粮油\",\"catCode\":\"01\",\"subList\":"
                + "[{\"catName\":\"大米\",\"catCode\":\"0101\"}]},{\"catName\":\"新品\",\"catCode\":\"09\",\"subList\":[]}]}");
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_deal);
        View cf = fragment(main, ClassifyFragment.class).getView();
        RecyclerView goods = (RecyclerView) cf.findViewById(R.id.recyclerview);
        waitFor("rice", names(goods, "稻香东北大米5kg", "金穗长粒香米10kg"));
        ExpandableListView elv = (ExpandableListView) cf.findViewById(R.id.expandablelistview);
        // Flat position 2 is taken to be the 新品 group, after 粮油 and its child 大米. Since 新品 has no
        // subcategory, the chosen category must stay 大米.
        elv.performItemClick(elv.getAdapter().getView(2, null, elv), 2, 2);
        assertEquals("大米", text(cf, R.id.tv_sort_name));
        // Lets any request started by the tap finish before nextPageAfterFailures counts the rows.
        settle();
        nextPageAfterFailures(cf, goods, "cmdtStock/api/query", R.id.tv_goods_name);
    }

    @Test
    public void categoriesShowTheFirstCategoryWhenTheUnfilteredGoodsAnswerLast() throws Exception {
        // Holds the unfiltered goods query (empty catCode2) for 1.5 s, so its reply arrives after
        // the first category's. The list must keep the rice rather than be overwritten by the late
        // reply.
        intercept(chain -> {
            if (chain.request().url().encodedPath().endsWith("cmdtStock/api/query") && "".equals(param(chain.request(), "catCode2"))) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_deal);
        RecyclerView goods = (RecyclerView) fragment(main, ClassifyFragment.class).getView().findViewById(R.id.recyclerview);
        waitFor("rice", names(goods, "稻香东北大米5kg", "金穗长粒香米10kg"));
        // settle waits out the delayed reply; the repeated check shows the reply did not replace
        // the rice list.
        settle();
        assertTrue("rice still", names(goods, "稻香东北大米5kg", "金穗长粒香米10kg").call());
    }

    @Test
    public void failedMessageLoadsShowTheEmptyStateOrEndTheRefresh() throws Exception {
        // A 500 reply to the message query must bring up the empty-state text instead of a blank
        // page.
        answer("message/api/queryMessage", 500, "");
        View page = fragment(launch(NewsActivity.class, new Intent()), NewsOneFragment.class).getView();
        waitFor("empty state", shows(page, R.id.tv_empty_msg, "亲,您还没有收到消息哦~"));
        // Clears the interceptor, so the login and the offers load reach the backend.
        answer(null, 0, null);
        loginNewUser("abc123");
        page = fragment(launch(NewsActivity.class, new Intent()), NewsOneFragment.class).getView();
        RecyclerView offers = (RecyclerView) page.findViewById(R.id.recyclerView);
        waitFor("offers", count(offers, 2));
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.findViewById(R.id.refreshLayout);
        // From here the message query fails as a network error; autoRefresh returning true shows
        // that a refresh started.
        answer("message/api/queryMessage", -1, null);
        assertTrue(refresh.autoRefresh());
        settle();
        // SmartRefreshLayout accepts a new autoRefresh only when no refresh is under way, so true
        // here shows that the failed refresh was closed. The two offers must survive.
        assertTrue("the failed refresh ended", refresh.autoRefresh());
        settle();
        assertEquals(2, offers.getAdapter().getItemCount());
    }

    /**
     * Extras come as key and value in turn; an odd count fails with an index error on the last
     * key.
     */
    private static Intent screen(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * Load-more fails by network, by HTTP error and by error status, each time ending its footer;
     * the next one then appends page 2 of a list whose pages hold one entry named after the page.
     */
    private static void nextPageAfterFailures(View root, RecyclerView list, String path, int nameId) throws Exception {
        // root is the fragment's view or the activity's decor view; loaded looks for the footer
        // beneath it.
        SmartRefreshLayout refresh = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
        // The row count before load-more; page 2 must add exactly one row after it.
        int shown = list.getAdapter().getItemCount();
        // Three failures in turn: −1 throws a network error, 500 is an HTTP error, and 200 carries
        // code 1, an error status inside a successful reply. Each load-more must close its footer,
        // or the next autoLoadmore would be refused.
        for (int code : new int[]{-1, 500, 200}) {
            answer(path, code, "{\"code\":1,\"msg\":\"x\"}");
            assertTrue(refresh.autoLoadmore());
            waitFor("end of the failed load-more (" + code + ")", loaded(root));
        }
        // After the failures, the next load must still ask for page 2. Because pages names its
        // entry after currentPage, a page number advanced by the failures would show up as a
        // different name at the check below.
        pages(path);
        assertTrue(refresh.autoLoadmore());
        waitFor("page 2", count(list, shown + 1));
        assertEquals("第2页", text(holder(list, shown).itemView, nameId));
        // Settling and then clearing the interceptor leaves no rewritten replies for the rest of
        // the test.
        settle();
        answer(null, 0, null);
    }

    /** From now on, list requests whose path contains pathPart get one entry named after the page asked for ("第2页"). */
    private static void pages(final String pathPart) throws Exception {
        // Requests on other paths pass through unchanged. The single entry has cmdtSku G1001 and
        // store All, with cmdtName and content both set to the page name, so both the goods lists
        // and the review list show it.
        intercept(chain -> {
            Request request = chain.request();
            if (!request.url().encodedPath().contains(pathPart)) {
                return chain.proceed(request);
            }
            // currentPage=2 gives 第2页. A request without currentPage gets null from param, and the
            // name reads 第null页.
            String name = "第" + param(request, "currentPage") + "页";
            String body = "{\"code\":0,\"data\":{\"items\":[{\"cmdtSku\":\"G1001\",\"storeCode\":\"All\",\"cmdtName\":\"" + name
                    + "\",\"content\":\"" + name + "\"}]}}";
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("page")
                    .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
        });
    }

    /** A request's parameter, from its query or its form. */
    private static String param(Request request, String name) {
        // Starts from the query value, then lets a form field of the same name override it. With
        // several such fields the last one wins; null is returned when neither has the name.
        String value = request.url().queryParameter(name);
        for (int i = 0; request.body() instanceof FormBody && i < ((FormBody) request.body()).size(); i++) {
            if (((FormBody) request.body()).name(i).equals(name)) {
                value = ((FormBody) request.body()).value(i);
            }
        }
        return value;
    }

    // ---- end of the failed-load cases ----

    @Test
    public void homeLoadsListsPagesOnAndOpensEntries() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        View today = fragment(main, TodayGetFragment.class).getView();
        final ListView lv = (ListView) today.findViewById(R.id.lv);
        // Expects three rows, with the regular goods last and 12 of them on its first page.
        waitFor("home lists", rows(lv, 3, 12));
        // Compared as sets because the two promotion rows can come in either order.
        assertEquals(new HashSet<>(Arrays.asList("今日特价", "买赠专区")), new HashSet<>(Arrays.asList(row(lv, 0).getItemTitle(), row(lv, 1).getItemTitle())));
        // The banner's first child is its ViewPager; two banner pages are expected.
        assertEquals(2, ((ViewPager) ((ViewGroup) today.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("粮油必备", ((TextView) today.findViewById(R.id.tv_hotcolumn_02_left_title)).getText().toString());

        SmartRefreshLayout refresh = (SmartRefreshLayout) today.findViewById(R.id.refreshLayout);
        // Page 2 brings the regular goods to 13. The next load-more finds nothing more, so the
        // footer just closes and 13 stays.
        refresh.autoLoadmore();
        waitFor("page 2", rows(lv, 3, 13));
        refresh.autoLoadmore();
        waitFor("end of the list", loaded(today));
        assertEquals(13, row(lv, 2).getItems().size());
        // A refresh returns to 12, and the following load-more must ask for page 2 again to reach
        // 13.
        refresh.autoRefresh();
        waitFor("refresh", rows(lv, 3, 12));
        refresh.autoLoadmore();
        waitFor("page 2 after refresh", rows(lv, 3, 13));

        // Builds the regular-goods row through the adapter to reach its grid. Tapping the second
        // goods must open a detail showing the same name.
        View row = lv.getAdapter().getView(2, null, lv);
        GridView grid = (GridView) row.findViewById(R.id.gridview);
        grid.getAdapter().getView(1, null, grid).performClick();
        final GoodsDetailActivity detail = follow(GoodsDetailActivity.class);
        final String name = row(lv, 2).getItems().get(1).getCmdtName();
        waitFor("detail of " + name, () -> name.equals(text(detail, R.id.tv_goods_name)));
    }

    @Test
    public void pickedShopIsKeptAndSelfPickupListsReload() throws Exception {
        // The stored position is expected to make 城西便利店 the nearest shop shown.
        SharePreferHelper.setStringValues("longitude", "114.25");
        SharePreferHelper.setStringValues("latitude", "30.59");
        MainActivity main = launch(MainActivity.class, new Intent());
        final View home = fragment(main, HomeFragment.class).getView();
        waitFor("nearest shop", shows(home, R.id.tv_shop, "城西便利店"));
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_shop).getVisibility());
        settle();
        home.findViewById(R.id.ll_shop).performClick();
        ShopActivity shop = follow(ShopActivity.class);
        final RecyclerView shops = (RecyclerView) shop.findViewById(R.id.recyclerview);
        waitFor("shops", count(shops, 3));
        assertEquals("城西便利店", holder(shops, 0).itemView.<TextView>findViewById(R.id.tv_shop_name).getText().toString());
        assertEquals("城东便利店", holder(shops, 1).itemView.<TextView>findViewById(R.id.tv_shop_name).getText().toString());
        // Choosing the second shop and confirming with tv_right finishes ShopActivity. Its result
        // is then handed to the main screen through receiveResult.
        holder(shops, 1).itemView.performClick();
        click(shop, R.id.tv_right);
        assertTrue(shop.isFinishing());
        shadowOf(main).receiveResult(shop.getIntent(), shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        idle();
        assertEquals("城东便利店", text(home, R.id.tv_shop));
        // The choice is stored as ShopCode S001, and the self-pickup list must reload with two
        // rows, six goods in the last, every goods at S001.
        assertEquals("S001", SharePreferHelper.getStrValues("ShopCode", ""));
        final ListView lv = (ListView) fragment(main, MorrowGetFragment.class).getView().findViewById(R.id.lv);
        waitFor("self-pickup lists of S001", rows(lv, 2, 6));
        for (GoodsItemBean g : row(lv, 1).getItems()) {
            assertEquals("S001", g.getStoreCode());
        }
    }

    @Test
    public void selfPickupPageKeepsTheShopThatCameFirstAndItsTapsWork() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        ((ViewPager) fragment(main, HomeFragment.class).getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        final View page = fragment(main, MorrowGetFragment.class).getView();
        final ListView lv = (ListView) page.findViewById(R.id.lv);
        waitFor("self-pickup lists of S001", rows(lv, 2, 6));
        // The self-pickup tab has its own hot column title and a single banner page.
        assertEquals("门店热卖", text(page, R.id.tv_hotcolumn_01_left_title));
        assertEquals(1, ((ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        GridView grid = (GridView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.gridview);
        // The first regular goods opens its detail carrying S001; the hot tile opens column H4;
        // the first row's sort icon opens promotion P3.
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals("S001", follow(GoodsDetailActivity.class).getIntent().getStringExtra("storeCode"));
        page.findViewById(R.id.iv_hotcolumn_01_left).performClick();
        assertEquals("H4", follow(HotActivity.class).getIntent().getStringExtra("hotItemId"));
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_sort).performClick();
        assertEquals("P3", follow(HotColumnActivity.class).getIntent().getStringExtra("PromId"));
        // A cart line is keyed by sku and store. After the cart icon is tapped, the test waits
        // until the local database holds this goods at S001.
        final GoodsDB line = new GoodsDB();
        line.setCmdtSku(row(lv, 1).getItems().get(0).getCmdtSku());
        line.setStoreCode("S001");
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_add_shopcar).performClick();
        waitFor("cart line", () -> BaseMothod.getInstance().queryGoods(line) != null);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor("load more", loaded(page));
        assertEquals(6, row(lv, 1).getItems().size());
        for (int r = 0; r < 2; r++) {
            for (GoodsItemBean g : row(lv, r).getItems()) {
                assertEquals("S001", g.getStoreCode());
            }
        }
    }

    @Test
    public void hotColumnAndPromotionAreasListTheirGoods() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        View today = fragment(main, TodayGetFragment.class).getView();
        ListView lv = (ListView) today.findViewById(R.id.lv);
        waitFor("home lists", rows(lv, 3, 12));
        // The left tile of the second hot column opens HotActivity titled 粮油必备 with four goods.
        today.findViewById(R.id.iv_hotcolumn_02_left).performClick();
        HotActivity hot = follow(HotActivity.class);
        waitFor("hot goods", count((RecyclerView) hot.findViewById(R.id.recyclerView), 4));
        assertEquals("粮油必备", text(hot, R.id.tv_title));

        // The row holding 今日特价 varies, so p1 finds it. Its sort icon lists three promotion goods,
        // while row 2, the regular goods, lists 13.
        int p1 = row(lv, 0).getItemTitle().equals("今日特价") ? 0 : 1;
        lv.getAdapter().getView(p1, null, lv).findViewById(R.id.iv_sort).performClick();
        HotColumnActivity prom = follow(HotColumnActivity.class);
        waitFor("promotion goods", count((RecyclerView) prom.findViewById(R.id.recyclerView), 3));
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.iv_sort).performClick();
        HotColumnActivity regular = follow(HotColumnActivity.class);
        waitFor("regular goods", count((RecyclerView) regular.findViewById(R.id.recyclerView), 13));
    }

    @Test
    public void categoriesSortAndFilterByBrand() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.rb_main_deal);
        View cf = fragment(main, ClassifyFragment.class).getView();
        RecyclerView goods = (RecyclerView) cf.findViewById(R.id.recyclerview);
        String rice1 = "稻香东北大米5kg", rice2 = "金穗长粒香米10kg", water1 = "清泉饮用水550ml", water2 = "清泉饮用水24瓶装";
        final ViewGroup chips = (ViewGroup) cf.findViewById(R.id.flowTagLayout);
        waitFor("rice", names(goods, rice1, rice2));
        // The chip check waits until the brand request for the first category has been answered.
        waitFor("rice brands first", chip(chips, "稻香"));
        // The price sort puts the dearer rice2 first. The first sales tap sorts most sold first,
        // and the second reverses it.
        cf.findViewById(R.id.ll_sort_price).performClick();
        waitFor("dearest first", names(goods, rice2, rice1));
        cf.findViewById(R.id.ll_sort_salenum).performClick();
        waitFor("most sold first", names(goods, rice1, rice2));
        cf.findViewById(R.id.ll_sort_salenum).performClick();
        waitFor("least sold first", names(goods, rice2, rice1));

        ExpandableListView elv = (ExpandableListView) cf.findViewById(R.id.expandablelistview);
        // Flat position 3 selects 饮用水, and the least-sold-first order carries over to the new
        // category.
        elv.performItemClick(elv.getAdapter().getView(3, null, elv), 3, 3);
        waitFor("water, least sold first", names(goods, water2, water1));
        waitFor("water brands", chip(chips, "清泉"));
        assertEquals("饮用水", text(cf, R.id.tv_sort_name));
        // Position 0 returns to rice, still least sold first.
        elv.performItemClick(elv.getAdapter().getView(0, null, elv), 0, 0);
        waitFor("rice again", names(goods, rice2, rice1));
        waitFor("rice brands", chip(chips, "金穗"));
        // Tapping the brand label drops the sort, so the unsorted order returns and the first chip
        // reads 金穗.
        cf.findViewById(R.id.tv_sort_brand).performClick();
        waitFor("unsorted", names(goods, rice1, rice2));
        waitFor("brand chips", shows(chips, 0, "金穗"));
        // Tapping the third chip leaves only rice2, and the label takes the brand's name.
        chips.getChildAt(2).findViewById(R.id.tv_tag).performClick();
        waitFor("one brand", names(goods, rice2));
        assertEquals("金穗", text(cf, R.id.tv_sort_brand));

        // Changing category clears the brand filter: both water goods return, and the label goes
        // back to 品牌.
        elv.performItemClick(elv.getAdapter().getView(3, null, elv), 3, 3);
        waitFor("water of every brand", names(goods, water1, water2));
        assertEquals("品牌", text(cf, R.id.tv_sort_brand));
    }

    @Test
    public void searchKeepsHistoryAndShowsEmptyResult() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        fragment(main, HomeFragment.class).getView().findViewById(R.id.ll_serch).performClick();
        SearchActivity search = follow(SearchActivity.class);
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerView);
        RecyclerView records = (RecyclerView) search.findViewById(R.id.rcv_search);
        search(search, "饮用水");
        // Four water results fit on one page, so load-more adds nothing and only closes the
        // footer.
        waitFor("water", count(found, 4));
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor("end of results", loaded(search.getWindow().getDecorView()));
        assertEquals(4, found.getAdapter().getItemCount());
        // Searching a second term and then the first again builds a history of two.
        search(search, "果汁");
        waitFor("juice", count(found, 2));
        search(search, "饮用水");
        waitFor("water again", count(found, 4));

        // Clearing the field brings back the history with the latest search on top; 饮用水 appears
        // once although it was searched twice.
        click(search, R.id.iv_delete);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_record).getVisibility());
        assertEquals(Arrays.asList("饮用水", "果汁"), recordTexts(records));
        // Tapping an entry runs that search, fills the field and moves the entry to the top.
        holder(records, 1).itemView.performClick();
        waitFor("juice from history", count(found, 2));
        assertEquals("果汁", text(search, R.id.et_search));
        assertEquals(Arrays.asList("果汁", "饮用水"), recordTexts(records));
        // Deleting one entry removes it from both the list and the SearchDB table; deleting all
        // empties both.
        holder(records, 0).itemView.findViewById(R.id.rl_delete).performClick();
        assertEquals(Arrays.asList("饮用水"), recordTexts(records));
        assertEquals(1, MyApplication.getDaoSession().getSearchDBDao().count());
        click(search, R.id.ll_delete_all);
        assertEquals(0, records.getAdapter().getItemCount());
        assertEquals(0, MyApplication.getDaoSession().getSearchDBDao().count());

        // Id 0 makes shows scan every visible text for the empty-result message.
        search(search, "没有这种东西");
        waitFor("empty message", shows(search.getWindow().getDecorView(), 0, "亲，东东没有找到~~"));
    }

    @Test
    public void goodsDetailShowsItsPartsAndOpensPictures() throws Exception {
        GoodsDetailActivity detail = detail("G1001", "All");
        waitFor("detail", shows(detail.getWindow().getDecorView(), R.id.tv_goods_name, "稻香东北大米5kg"));
        assertEquals("39.9", text(detail, R.id.tv_goods_price));
        final ListView attrs = (ListView) detail.findViewById(R.id.lv_goods_attribute);
        final ListView pics = (ListView) detail.findViewById(R.id.lv_goods_describe);
        // Waits until both the attribute list and the picture list have an adapter with rows.
        waitFor("attributes and pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return attrs.getAdapter() != null && attrs.getAdapter().getCount() > 0 && pics.getAdapter() != null && pics.getAdapter().getCount() > 0;
            }
        });
        // The banner's first child is its ViewPager; its pages exist only after the pictures are
        // bound.
        final ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getChildCount() > 0;
            }
        });
        // Tapping the first picture opens GoodsPicActivity with as many pages as the banner.
        banner.getChildAt(0).performClick();
        GoodsPicActivity pic = follow(GoodsPicActivity.class);
        assertEquals(banner.getAdapter().getCount(), ((ViewPager) pic.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void detailAddsToCartOnlyWhatIsInStock() throws Exception {
        // For G3004 adding reports 商品库存不足 and the badge ll_point stays hidden; G1001 is added and
        // the badge shows 1.
        GoodsDetailActivity empty = detail("G3004", "All");
        assertEquals("商品库存不足", addToCart(empty));
        assertEquals(View.GONE, empty.findViewById(R.id.ll_point).getVisibility());
        GoodsDetailActivity rice = detail("G1001", "All");
        assertEquals("加入购物车成功", addToCart(rice));
        assertEquals("1", text(rice, R.id.tv_point_num));
    }

    @Test
    public void reviewsListTheCommentsAndLoadTheNextPage() throws Exception {
        loginNewUser("abc123");
        // Places, pays, completes and reviews 21 orders of G4001, so there are 21 comments to list
        // across two pages.
        for (int i = 1; i <= 21; i++) {
            String orderId = postOk("rest/api/order/placeOrder", "orderJson", "[{\"cmdtSku\":\"G4001\",\"count\":1,\"storeCode\":\"All\"}]",
                    "storeCode", "All", "tihuoStoreCode", "S001", "consignee", "张三", "consigneePhoneNo", "13900000000",
                    "realExpressAmt", "0", "address", "", "memo", "").getAsJsonObject("data").get("orderId").getAsString();
            // shopPaid and shopDone must both return true before the comment can be published.
            assertTrue(server.shopPaid(orderId) && server.shopDone(orderId));
            postOk("rest/cmdtComment/api/publish", "orderId", orderId, "score", "5", "content", "第" + i + "次买，纸很软", "cmdtSku", "G4001");
        }
        GoodsDetailActivity detail = detail("G4001", "All");
        click(detail, R.id.ll_goods_evaluate);
        GoodsDiscussActivity discuss = follow(GoodsDiscussActivity.class);
        RecyclerView list = (RecyclerView) discuss.findViewById(R.id.recyclerView);
        // The first page holds 20 comments; load-more fetches the rest.
        waitFor("first page", count(list, 20));
        ((SmartRefreshLayout) discuss.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor("next page", loaded(discuss.getWindow().getDecorView()));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(holder(list, i).itemView.<TextView>findViewById(R.id.tv_discuss_content).getText().toString());
        }
        // More than 20 texts, with no duplicates and with both the first and the 21st comment,
        // show that page 2 was appended rather than page 1 repeated.
        assertTrue(texts.size() > 20);
        assertEquals(texts.size(), new HashSet<>(texts).size());
        assertTrue(texts.contains("第1次买，纸很软") && texts.contains("第21次买，纸很软"));
    }

    // ---- helpers ----

    private static GoodsDetailActivity detail(String sku, String store) {
        // The detail screen is given the keys CmdtSku and storeCode, spelled as here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("CmdtSku", sku);
        intent.putExtra("storeCode", store);
        return launch(GoodsDetailActivity.class, intent);
    }

    /** Taps 加入购物车 once the goods' data have arrived; returns the toast. */
    private static String addToCart(Activity detail) throws Exception {
        // Retries while the toast is the generic failure text, which the test takes to mean the
        // goods' data have not arrived yet. Resetting before each tap means the wait sees only
        // this tap's toast.
        while (true) {
            ShadowToast.reset();
            click(detail, R.id.tv_add_shop);
            waitFor("toast", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            });
            if (!ShadowToast.getTextOfLatestToast().equals("加入购物车失败，请稍后再试")) {
                return ShadowToast.getTextOfLatestToast();
            }
            Thread.sleep(50);
        }
    }

    private static void search(SearchActivity search, String text) {
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.setText(text);
        // Acts as the keyboard's search key; idle then runs whatever it posted.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> recordTexts(RecyclerView records) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < records.getAdapter().getItemCount(); i++) {
            // Reads each history entry from a freshly bound holder, so entries off screen count
            // too.
            r.add(holder(records, i).itemView.<TextView>findViewById(R.id.tv_search).getText().toString());
        }
        return r;
    }

    /** The fragment of this type on the screen, or inside one of its fragments (the home tabs live in the home's). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit.
        idle();
        // Breadth-first search: child fragments are appended to the list as it is walked, so
        // nested tabs are reached. Null entries and fragments not yet added are not descended
        // into.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f != null && f.isAdded() && f.getChildFragmentManager().getFragments() != null) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static HomeItemBean row(ListView lv, int position) {
        return (HomeItemBean) lv.getAdapter().getItem(position);
    }

    /** The brand chips hold this brand, shown or not: its request has been answered. */
    private static Callable<Boolean> chip(final ViewGroup chips, final String brand) {
        // Reads tv_tag of every chip, visible or not, unlike shows with id 0.
        return () -> {
            for (int i = 0; i < chips.getChildCount(); i++) {
                if (brand.equals(text(chips.getChildAt(i), R.id.tv_tag))) {
                    return true;
                }
            }
            return false;
        };
    }

    /** The home list has this many rows and its last row, the regular goods, this many goods. */
    private static Callable<Boolean> rows(final ListView lv, final int rows, final int lastItems) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Row rows − 1 is the regular-goods row: rows(lv, 3, 12) needs exactly three rows,
                // with 12 goods in row 2.
                return lv.getAdapter() != null && lv.getAdapter().getCount() == rows && row(lv, rows - 1).getItems().size() == lastItems;
            }
        };
    }

    private static Callable<Boolean> count(final RecyclerView rv, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Holds only at exactly n items, so a list that overshoots keeps the wait going
                // until it times out.
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
            }
        };
    }

    /** The category goods list shows exactly these names in this order. */
    private static Callable<Boolean> names(final RecyclerView rv, final String... names) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads names from freshly bound holders, so rows off screen are checked too.
                if (rv.getAdapter() == null || rv.getAdapter().getItemCount() != names.length) {
                    return false;
                }
                for (int i = 0; i < names.length; i++) {
                    if (!names[i].equals(holder(rv, i).itemView.<TextView>findViewById(R.id.tv_goods_name).getText().toString())) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /** The load-more footer under this view has gone again. */
    private static Callable<Boolean> loaded(final View root) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Screens use either classics_footer or refresh_footer. If neither is found, the
                // call throws, which waitFor treats as not yet.
                View footer = root.findViewById(R.id.classics_footer);
                if (footer == null) {
                    footer = root.findViewById(R.id.refresh_footer);
                }
                return footer.getVisibility() == View.GONE;
            }
        };
    }

    /** The text view with this id, or when 0 any visible one, under root shows this text. */
    private static Callable<Boolean> shows(final View root, final int id, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Id 0 searches every visible text view under root through find.
                return id != 0 ? text.equals(text(root, id)) : find(root, text);
            }
        };
    }

    private static boolean find(View v, String text) {
        // Any view that is not VISIBLE hides its whole subtree, so text inside a hidden parent is
        // not found.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (find(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- home tabs (配送 / 自提): replies that fail or come without their list ----

    @Test
    public void homeTabsShowTheirGoodsWhenBannersComeWithoutAList() throws Exception {
        // The banner reply has code 0 but no data; both tabs must still show their full goods
        // lists.
        answer("banner/api/query", 200, "{\"code\":0}");
        MainActivity main = launch(MainActivity.class, new Intent());
        final ListView today = homeList(main, TodayGetFragment.class), morrow = homeList(main, MorrowGetFragment.class);
        waitFor("both home lists", () -> rows(today, 3, 12).call() && rows(morrow, 2, 6).call());
    }

    @Test
    public void homeTabsLoadTheirRegularGoodsWhenThePromotionGoodsFail() throws Exception {
        // When promotion goods fail with a network error, each tab keeps only the regular-goods
        // row. A refresh answered with an error status must give the same.
        answer("queryPromotion", -1, null);
        MainActivity main = launch(MainActivity.class, new Intent());
        final ListView today = homeList(main, TodayGetFragment.class), morrow = homeList(main, MorrowGetFragment.class);
        waitFor("regular goods alone", () -> rows(today, 1, 12).call() && rows(morrow, 1, 6).call());
        answer("queryPromotion", 200, "{\"code\":1,\"msg\":\"x\"}");
        assertTrue(refreshOf(today).autoRefresh());
        assertTrue(refreshOf(morrow).autoRefresh());
        settle();
        waitFor("regular goods alone after refresh", () -> rows(today, 1, 12).call() && rows(morrow, 1, 6).call());
    }

    @Test
    public void promotionListErrorsShowTheEmptyListAndEndTheRefresh() throws Exception {
        // A 500 for selectPromotion must show ll_empty on both tabs. Each later autoRefresh being
        // accepted shows the one before it had ended, both after the 500 and after the error
        // status.
        answer("selectPromotion", 500, "");
        MainActivity main = launch(MainActivity.class, new Intent());
        ListView today = homeList(main, TodayGetFragment.class), morrow = homeList(main, MorrowGetFragment.class);
        settle();
        assertEquals(View.VISIBLE, fragment(main, TodayGetFragment.class).getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, fragment(main, MorrowGetFragment.class).getView().findViewById(R.id.ll_empty).getVisibility());
        assertTrue(refreshOf(today).autoRefresh());
        assertTrue(refreshOf(morrow).autoRefresh());
        settle();
        answer("selectPromotion", 200, "{\"code\":1,\"msg\":\"x\"}");
        assertTrue(refreshOf(today).autoRefresh());
        assertTrue(refreshOf(morrow).autoRefresh());
        settle();
        assertTrue(refreshOf(today).autoRefresh());
        assertTrue(refreshOf(morrow).autoRefresh());
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextAsksForTheSamePage() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        final ListView today = homeList(main, TodayGetFragment.class), morrow = homeList(main, MorrowGetFragment.class);
        waitFor("both home lists", () -> rows(today, 3, 12).call() && rows(morrow, 2, 6).call());
        // The goods query fails on load-more. Both footers must close, and the next load-more on
        // the today tab must still ask for page 2, reaching 13.
        answer("cmdtStock/api/query", -1, null);
        assertTrue(refreshOf(today).autoLoadmore());
        assertTrue(refreshOf(morrow).autoLoadmore());
        settle();
        assertTrue(loaded(refreshOf(today)).call() && loaded(refreshOf(morrow)).call());
        answer(null, 0, null);
        assertTrue(refreshOf(today).autoLoadmore());
        waitFor("page 2", rows(today, 3, 13));
    }

    @Test
    public void loadMoreAfterARefreshThatBroughtNoGoodsAddsNothing() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        final ListView today = homeList(main, TodayGetFragment.class), morrow = homeList(main, MorrowGetFragment.class);
        waitFor("both home lists", () -> rows(today, 3, 12).call() && rows(morrow, 2, 6).call());
        // A refresh whose goods query fails leaves both lists empty. A load-more afterwards must
        // add nothing and close its footer.
        answer("cmdtStock/api/query", -1, null);
        assertTrue(refreshOf(today).autoRefresh());
        assertTrue(refreshOf(morrow).autoRefresh());
        settle();
        answer(null, 0, null);
        assertTrue(refreshOf(today).autoLoadmore());
        assertTrue(refreshOf(morrow).autoLoadmore());
        settle();
        assertEquals(0, today.getAdapter().getCount());
        assertEquals(0, morrow.getAdapter().getCount());
        assertTrue(loaded(refreshOf(today)).call() && loaded(refreshOf(morrow)).call());
    }

    @Test
    public void selfPickupHotTilesOfFourShowEachItemsPictureUnderItsTitle() throws Exception {
        StringBuilder items = new StringBuilder();
        // Builds hot items H1 to H4, titled T1 to T4, each with its own picture hot/t1.png to
        // hot/t4.png.
        for (int i = 1; i <= 4; i++) {
            items.append(i > 1 ? "," : "").append("{\"hotItemId\":\"H").append(i).append("\",\"hotItemName\":\"T").append(i)
                    .append("\",\"hotItemDesc\":\"\",\"hotItemHomeUrl\":\"hot/t").append(i).append(".png\"}");
        }
        answer("hot/query", 200, "{\"code\":0,\"data\":[{\"hotTemplate\":\"4\",\"hotItems\":[" + items + "]}]}");
        MainActivity main = launch(MainActivity.class, new Intent());
        final View page = fragment(main, MorrowGetFragment.class).getView();
        waitFor("hot tiles", () -> page.findViewById(R.id.ll_hotcolumn_03).getVisibility() == View.VISIBLE);
        int[][] tiles = {{R.id.iv_hotcolumn_03_lefttop, R.id.tv_hotcolumn_03_lefttop_title},
                {R.id.iv_hotcolumn_03_leftbottom, R.id.tv_hotcolumn_03_leftbottom_title},
                {R.id.iv_hotcolumn_03_righttop, R.id.tv_hotcolumn_03_righttop_title},
                {R.id.iv_hotcolumn_03_rightbottom, R.id.tv_hotcolumn_03_rightbottom_title}};
        for (int[] tile : tiles) {
            String title = text(page, tile[1]);
            // Each tile's picture address must end in hot/ plus its lower-cased title, e.g. T3
            // with hot/t3.png, so a picture placed under the wrong title fails.
            assertTrue(title + " shows " + picture(page, tile[0]), picture(page, tile[0]).endsWith("hot/" + title.toLowerCase() + ".png"));
        }
    }

    @Test
    public void requiredUpdateDialogStaysOnTheBackKey() throws Exception {
        // The dictionary reply offers version 9999 with dicDesc 1 and an APK address on the
        // backend. The test expects a dialog that the back key does not dismiss.
        answer("pdic/query", 200, "{\"code\":0,\"data\":{\"Android_APP_VERSION\":{\"dicValue\":\"9999\",\"dicDesc\":\"1\"},"
                + "\"Android_APP_URL\":{\"dicValue\":\"" + server.baseUrl() + "app/cybermall.apk\"}}}");
        launch(MainActivity.class, new Intent());
        waitFor("update dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("有新版本发布，请及时进行更新", text(dialog.getWindow().getDecorView(), R.id.tv_showdialog_text));
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void homeMadeAgainOnARecreatedScreenGivesThePickedShopToItsOwnSelfPickupPage() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        // After recreate, the home fragment is fetched by its tag from the new activity, not
        // reused from before.
        screen.recreate();
        MainActivity main = screen.get();
        settle();
        final View home = ((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment")).getView();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        settle();
        home.findViewById(R.id.ll_shop).performClick();
        ShopActivity shop = follow(ShopActivity.class);
        final RecyclerView shops = (RecyclerView) shop.findViewById(R.id.recyclerview);
        waitFor("shops", count(shops, 3));
        for (int i = 0; i < 3; i++) {
            if ("城西便利店".equals(holder(shops, i).itemView.<TextView>findViewById(R.id.tv_shop_name).getText().toString())) {
                holder(shops, i).itemView.performClick();
            }
        }
        click(shop, R.id.tv_right);
        shadowOf(main).receiveResult(shop.getIntent(), shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        // Takes the self-pickup page from the pager's own adapter and requires it to be attached
        // to this pager. The shop choice must then reach this page and not a leftover one.
        final View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertTrue(page != null && page.getParent() == pager);
        final ListView lv = (ListView) page.findViewById(R.id.lv);
        waitFor("self-pickup lists of S002", () -> {
            // An empty list fails, so the wait cannot pass with no goods; every goods must belong
            // to S002.
            if (lv.getAdapter() == null || lv.getAdapter().getCount() == 0) {
                return false;
            }
            for (int r = 0; r < lv.getAdapter().getCount(); r++) {
                for (GoodsItemBean g : row(lv, r).getItems()) {
                    if (!"S002".equals(g.getStoreCode())) {
                        return false;
                    }
                }
            }
            return true;
        });
    }

    private static ListView homeList(FragmentActivity main, Class<? extends Fragment> tab) {
        return (ListView) fragment(main, tab).getView().findViewById(R.id.lv);
    }

    /** The pull-to-refresh frame around a home list. */
    private static SmartRefreshLayout refreshOf(View lv) {
        // Climbs the parents until it reaches a SmartRefreshLayout; without one, the climb fails
        // with a cast error or a null.
        while (!(lv instanceof SmartRefreshLayout)) {
            lv = (View) lv.getParent();
        }
        return (SmartRefreshLayout) lv;
    }

    /** The address of the picture that Glide was asked to put in this image view. */
    private static String picture(View page, int id) throws Exception {
        // The view's tag holds the image request, and its private model field, read by reflection,
        // is the address asked for.
        Object request = page.findViewById(id).getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
