/*
 * Keeps the shopping cart in a local greenDAO table of GoodsDB rows, one per SKU and store code
 * pair, and syncs it with the server. getInstance creates the shared object once and fetches the
 * DAO from the application's session on every call, so it must run before any method touches the
 * static DAO. Adding a product converts the listing bean into a row, asks the server for stock by
 * SKU, then either inserts the row with quantity 1 or raises the existing row's quantity,
 * reporting through AddGoodsListener. The refresh path posts every row's SKU and store code,
 * overwrites product and promotion fields from the reply, and reports through UpLoadGoodsListener.
 */
package com.lorvadex.cybermall.baseMothod;

import com.google.gson.Gson;
import com.lorvadex.cybermall.application.MyApplication;
import com.lorvadex.cybermall.bean.GoodsItemBean;
import com.lorvadex.cybermall.bean.ShoppingCarItemBean;
import com.lorvadex.cybermall.bean.UpDataGoodsBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.fragment.mainShopCar.ShopGoodsBean;
import com.lorvadex.cybermall.greendao.DaoSession;
import com.lorvadex.cybermall.greendao.GoodsDBDao;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

public class BaseMothod {
    /**
     * Static and refreshed by each getInstance call; null until getInstance first runs.
     */
    private static GoodsDBDao goodsDBDao;
    private static BaseMothod baseMothod;

    private OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();


    //获取实例
    public static BaseMothod getInstance() {
        // The object is created on the first call only; later calls return the same one.
        if (baseMothod == null) {
            baseMothod = new BaseMothod();
        }
        // The DAO is re-read from the application session on every call, not only the first.
        DaoSession daoSession = MyApplication.getDaoSession();
        goodsDBDao = daoSession.getGoodsDBDao();
        return baseMothod;
    }


    /*--------------------------------------------------------------------------------逻辑判断-----------------------------------------------------------------------------*/

    /**
     * 添加商品
     * 如果近期购物车已有，则更新，如果没有，则添加
     *
     */
    public void addGoods(GoodsItemBean goodsItem, AddGoodsListener addGoodsListener) {
        // Missing store code, store name and tag are replaced by defaults, so the store code used
        // for lookup and grouping is never null.
        final GoodsDB    goodsDB = new GoodsDB();
        goodsDB.setBrandName(goodsItem.getBrandName());
        goodsDB.setCatCode1(goodsItem.getCatCode1());
        goodsDB.setCatCode2(goodsItem.getCatCode1());
        goodsDB.setCmdtName(goodsItem.getCmdtName());
        goodsDB.setCmdtSku(goodsItem.getCmdtSku());
        goodsDB.setImagePath(goodsItem.getImagePath());
        goodsDB.setMemberPrice(goodsItem.getMemberPrice());
        goodsDB.setRetailPrice(goodsItem.getRetailPrice());
        goodsDB.setSaleModel(goodsItem.getSaleModel());
        goodsDB.setStockBal(goodsItem.getStockBal());
        goodsDB.setStoreCode(goodsItem.getStoreCode() == null ? "" : goodsItem.getStoreCode());
        LogUtils.e("假如购物车-StoreCode："+goodsItem.getStoreCode());
        goodsDB.setStoreName(goodsItem.getStoreName() == null ? "配送" : goodsItem.getStoreName());
        goodsDB.setTagName(goodsItem.getTagName() == null ? "" : goodsItem.getTagName());
        goodsDB.setPromPrice(goodsItem.getPromPrice());
        // Without a promotion rule the rule fields get zero or empty values, so none of them is
        // stored as null.
        if (goodsItem.getPromotionRulePo() == null) {
            goodsDB.setPromRuleType("");
            goodsDB.setRule1Condition(0);
            goodsDB.setRule1Result(0);
            goodsDB.setRemark("");
            goodsDB.setPromRuleId("");
            goodsDB.setPromRulePrice(0.0);
        } else {
            goodsDB.setPromRuleType(goodsItem.getPromotionRulePo().getPromRuleType() == null ? "" : goodsItem.getPromotionRulePo().getPromRuleType());
            goodsDB.setRule1Condition(goodsItem.getPromotionRulePo().getRule1Condition());
            goodsDB.setRule1Result(goodsItem.getPromotionRulePo().getRule1Result());
            goodsDB.setRemark(goodsItem.getPromotionRulePo().getRemark() == null ? "" : goodsItem.getPromotionRulePo().getRemark());
            goodsDB.setPromRuleId(goodsItem.getPromotionRulePo().getPromRuleId() == null ? "" : goodsItem.getPromotionRulePo().getPromRuleId());
            goodsDB.setPromRulePrice(goodsItem.getPromotionRulePo().getPromPrice());
        }
        // Only this fresh row starts selected; an existing row found below keeps its own
        // selection.
        goodsDB.setIsSeleck(true);
        // Lookup is by SKU plus store code, so the same SKU from two stores makes two rows.
        final GoodsDB goodsDBOld = queryGoods(goodsDB);
        if (goodsDBOld == null) {
            GetStoreBal.getGoodsStockBal(goodsDB.getCmdtSku(), new GetStoreBal.GetStoreBalListener() {
                @Override
                public void GetStoreBalSuccess(int storeBal) {
                    // 库存返回前同一商品可能已被另一次添加插入，此时按已有商品加一
                    if (queryGoods(goodsDB) != null) {
                        addGoods(goodsItem, addGoodsListener);
                    } else if (1 > storeBal) {
                        addGoodsListener.addGoods(false);
                    } else {
                        goodsDB.setNum(1);
                        insertGoods(goodsDB);
                        addGoodsListener.addGoods(true);
                    }
                }
            });
        } else {
            // Stock is fetched by SKU alone. Example: 2 in the cart with stock 2 gives 3 > 2, so
            // it is refused; with stock 3 the count becomes 3. The count is read when the stock
            // arrives, so an add made meanwhile is not lost.
            GetStoreBal.getGoodsStockBal(goodsDB.getCmdtSku(), new GetStoreBal.GetStoreBalListener() {
                @Override
                public void GetStoreBalSuccess(int storeBal) {
                    final int num = goodsDBOld.getNum() + 1;
                    if (num > storeBal) {
                        addGoodsListener.addGoods(false);
                    } else {
                        goodsDBOld.setNum(num);
                        updataGoods(goodsDBOld);
                        addGoodsListener.addGoods(true);
                    }
                }
            });
        }
    }

    /**
     * 删除商品
     *
     */
    public void removeGoods(GoodsDB goodsDB) {
        // greenDAO deletes the row that has the given entity's key.
        goodsDBDao.delete(goodsDB);
    }


    /*--------------------------------------------------------------------------------DAO方法-----------------------------------------------------------------------------*/

    /**
     * 查询商品
     *
     */
    public GoodsDB queryGoods(GoodsDB goodsDB) {
        String cmdtSku = goodsDB.getCmdtSku();
        String storeCode = goodsDB.getStoreCode();
        LogUtils.e("cmdtSku:" + cmdtSku);
        // unique() gives null when no row matches and throws when more than one does; addGoods
        // uses the null case to choose between insert and update.
        return goodsDBDao.queryBuilder().where(GoodsDBDao.Properties.CmdtSku.eq(cmdtSku), GoodsDBDao.Properties.StoreCode.eq(storeCode)).build().unique();
    }

    /**
     * 插入商品
     *
     */
    private void insertGoods(GoodsDB goodsDB) {
        goodsDBDao.insert(goodsDB);
    }

    /**
     * 更新商品
     */
    public void updataGoods(GoodsDB goodsDB) {
        // Both checks only log; the update below runs either way.
        if (goodsDB != null) {
            LogUtils.e("更新数据不是null");
        } else {
            LogUtils.e("更新数据是null");
        }
        if (queryGoods(goodsDB) != null) {
            LogUtils.e("更新数据-查到goods");
        } else {
            LogUtils.e("更新数据-没查到goods");
        }
        // greenDAO writes by the entity's key, so pass a row that was loaded from or inserted into
        // this table.
        goodsDBDao.update(goodsDB);
    }

    /**
     * 查询全部商品
     */
    public List<GoodsDB> queryGoodsAll() {
        return goodsDBDao.queryBuilder().list();
    }


    /**
     * 查询购物车商品数目
     */
    public int getGoodsNum() {
        // Sums each row's quantity rather than counting rows: rows with 2 and 3 give 5. Any query
        // exception leaves the total at 0.
        int num = 0;
        try {
            List<GoodsDB> goodsList = goodsDBDao.queryBuilder().list();
            if (goodsList == null) {
                LogUtils.e("goodsList==null");
            } else {
                for (GoodsDB goodsDB : goodsList) {
                    num += goodsDB.getNum();
                }
                LogUtils.e("goodsList!=null  " + goodsList.size());
            }
        } catch (Exception e) {

        }
        return num;
    }

    /**
     * 查询购物车-按照店铺码分组
     */
    public List<ShoppingCarItemBean> getGoodsMap() {
        List<GoodsDB> goodsList = null;
        try {
            goodsList = goodsDBDao.queryBuilder().list();
        } catch (Exception e) {

        }
        // If both queries throw, goodsList stays null and an empty list is returned.
        try {
            goodsList = goodsDBDao.queryBuilder().list();
        } catch (Exception e) {

        }

        // Groups rows by store code; example: rows A(s1), B(s2), C(s1) give two beans, s1 holding
        // A and C and s2 holding B. HashMap iteration gives the stores in no fixed order.
        Map<String, List<GoodsDB>> dataMap = new HashMap<>();
        if (goodsList != null) {
            for (GoodsDB goodsDB : goodsList) {
                if (dataMap.containsKey(goodsDB.getStoreCode())) {
                    dataMap.get(goodsDB.getStoreCode()).add(goodsDB);
                } else {
                    List<GoodsDB> goodsLists = new ArrayList<>();
                    goodsLists.add(goodsDB);
                    dataMap.put(goodsDB.getStoreCode(), goodsLists);
                }
            }
        }
        List<ShoppingCarItemBean> dataList = new ArrayList<>();
        Set<String> keySet = dataMap.keySet();
        for (String key : keySet) {
            ShoppingCarItemBean bean = new ShoppingCarItemBean();
            bean.setStoreCode(key);
            bean.setGoodsDBList(dataMap.get(key));
            // The bean takes its store name from the first row of its group.
            if (dataMap.get(key).size()>0){
                bean.setStoreName(dataMap.get(key).get(0).getStoreName());
            }
            dataList.add(bean);
        }
        return dataList;
    }


    /****************************************************************************************************************************
     *
     * 功能：更新数据
     *
     ****************************************************************************************************************************/
    public void updataGoods(final UpLoadGoodsListener upLoadGoodsListener){
        // Sends every cart row's SKU and store code as a JSON array in the orderJson form field,
        // then merges the reply into those same rows.
        String url = MyHttp.queryShopCartInfoUrl;
        List<GoodsDB> goodsList = null;
        try {
            goodsList = goodsDBDao.queryBuilder().list();
        } catch (Exception e) {

        }
        List<ShopGoodsBean> shopGoodsList = new ArrayList<>();
        for (GoodsDB goodsDB : goodsList) {
            ShopGoodsBean shopGoodsBean = new ShopGoodsBean();
            shopGoodsBean.setCmdtSku(goodsDB.getCmdtSku());
            shopGoodsBean.setStoreCode(goodsDB.getStoreCode());
            shopGoodsList.add(shopGoodsBean);
            LogUtils.e("CmdtSku:" + goodsDB.getCmdtSku());
            LogUtils.e("StoreCode:" + goodsDB.getStoreCode());
        }
        Gson gson = new Gson();
        String json = gson.toJson(shopGoodsList);
        Map<String, String> params = new HashMap<>();
        params.put("orderJson", json);

        // The list read before the request is what the callback updates, so rows added while the
        // request is in flight are not refreshed.
        final List<GoodsDB> finalGoodsList = goodsList;
        okHttpHelper.post(url, params, new BaseCallback<UpDataGoodsBean>() {


            @Override
            public void onRequestBefore(Request request) {
            }


            @Override
            public void onFailure(final Request request, final IOException e) {
                // Failures are handed to the listener through UIUtils.runInMainThread; the success
                // path below calls the merge directly.
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        upLoadGoodsListener.onUpLoadFailure();
                    }
                });
            }

            @Override
            public void onSuccess(Response response, UpDataGoodsBean upDataGoodsBean) {
                updataGOodsDB(finalGoodsList,upDataGoodsBean.getData(),upLoadGoodsListener);
            }

            @Override
            public void onError(Response response, final int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        upLoadGoodsListener.onUpLoadFailure();
                    }
                });
            }
        });
    }

    /**
     * Matches rows to reply entries by SKU, ignoring case and not store code, so one SKU held for
     * two stores gets the same data in both rows. Each row is written back, then success is
     * reported once.
     */
    private void updataGOodsDB(List<GoodsDB> goodsList,List<UpDataGoodsBean.DataBean> data,UpLoadGoodsListener upLoadGoodsListener) {
        for (GoodsDB goodsDB:goodsList){
            for (UpDataGoodsBean.DataBean updataGoodsBean:data){
                if (goodsDB.getCmdtSku().equalsIgnoreCase(updataGoodsBean.getCmdtSku())){
                    goodsDB.setBrandName(updataGoodsBean.getBrandName());
                    goodsDB.setCatCode1(updataGoodsBean.getCatCode1());
                    goodsDB.setCatCode2(updataGoodsBean.getCatCode1());
                    goodsDB.setCmdtName(updataGoodsBean.getCmdtName());
                    goodsDB.setCmdtSku(updataGoodsBean.getCmdtSku());
                    goodsDB.setImagePath(updataGoodsBean.getImagePath());
                    goodsDB.setMemberPrice(updataGoodsBean.getMemberPrice());
                    goodsDB.setSaleModel(updataGoodsBean.getSaleModel());
                    goodsDB.setStockBal(updataGoodsBean.getStockBal());
                    goodsDB.setStockStat(updataGoodsBean.getStockStat());
                    goodsDB.setTagName(updataGoodsBean.getTagName()==null?"":updataGoodsBean.getTagName());
                    goodsDB.setPromPrice(updataGoodsBean.getPromPrice());
                    if (updataGoodsBean.getPromotionRulePo() == null) {
                        goodsDB.setPromRuleType("");
                        goodsDB.setRule1Condition(0);
                        goodsDB.setRule1Result(0);
                        goodsDB.setRemark("");
                        goodsDB.setPromRuleId("");
                        goodsDB.setPromRulePrice(0.0);
                    } else {
                        goodsDB.setPromRuleType(updataGoodsBean.getPromotionRulePo().getPromRuleType() == null ? "" : updataGoodsBean.getPromotionRulePo().getPromRuleType());
                        goodsDB.setRule1Condition(updataGoodsBean.getPromotionRulePo().getRule1Condition());
                        goodsDB.setRule1Result(updataGoodsBean.getPromotionRulePo().getRule1Result());
                        goodsDB.setRemark(updataGoodsBean.getPromotionRulePo().getRemark() == null ? "" : updataGoodsBean.getPromotionRulePo().getRemark());
                        goodsDB.setPromRuleId(updataGoodsBean.getPromotionRulePo().getPromRuleId() == null ? "" : updataGoodsBean.getPromotionRulePo().getPromRuleId());
                        goodsDB.setPromRulePrice(updataGoodsBean.getPromotionRulePo().getPromPrice());
                    }
                    // A row keeps its selection only when stock is above 0 and the stock status is
                    // "2"; for example stock 5 with status "1" deselects it.
                    if (updataGoodsBean.getStockBal()>0 && updataGoodsBean.getStockStat().equals("2")){
                        // 有库存且状态可售，保持原选中状态
                    }else {
                        goodsDB.setIsSeleck(false);
                    }
                }
            }
            // Runs for each row, including rows that no reply entry matched.
            goodsDBDao.update(goodsDB);
        }
        upLoadGoodsListener.onUpLoadSuccess();
    }


    /*-------------------------------------------------------------------------------接口定义-----------------------------------------------------------------------------*/
    /**
     * 添加商品的结果
     */
    public interface AddGoodsListener {
        /**
         * Gets true once the row was inserted or its quantity raised, false when stock was too
         * low.
         */
        void addGoods(boolean isSuccess);
    }
}
