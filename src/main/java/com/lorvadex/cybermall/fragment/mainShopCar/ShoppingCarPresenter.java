/*
 * Drives the shopping cart screen: it keeps a per-store list of cart lines, hands that same list
 * to a ShopStoreAdapter and reports layout and totals through the IShoppingCar view. Loading goes
 * through BaseMothod.updataGoods, whose success callback refills the list. After that, each
 * selection or quantity change edits GoodsDB entries in place, refreshes the adapter and asks the
 * server to reprice every store through getStoreGoodsPrice. Quantity changes first fetch live
 * stock with GetStoreBal and clamp to it. The click handlers index into the list and use the
 * adapter, so a load must have succeeded before they run.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.baseMothod.GetStoreBal;
import com.lorvadex.cybermall.baseMothod.UpLoadGoodsListener;
import com.lorvadex.cybermall.bean.GetOrderPriceBean;
import com.lorvadex.cybermall.bean.ShoppingCarItemBean;
import com.lorvadex.cybermall.bean.UpDataGoodsBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.http.MyHttp;
import com.lorvadex.cybermall.utils.Utils;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingCarPresenter {

    private final IShoppingCar iShoppingCar;

    /**
     * One entry per store, each holding its GoodsDB lines; the adapter is built on this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    private List<ShoppingCarItemBean> dataList=new ArrayList<>();

    /**
     * Stays null until the first successful load; setMangeClick checks for null, but the click
     * handlers assume it exists.
     */
    private ShopStoreAdapter adapter;

    OkHttpHelper okHttpHelper=OkHttpHelper.getInstance();

    /**
     * When true, lines that are not on sale may still be selected, so they can be picked for
     * deletion.
     */
    private boolean isManage=false;
    public ShoppingCarPresenter(IShoppingCar iShoppingCar) {
        this.iShoppingCar=iShoppingCar;
    }

    //更新商品
    public void UpdataGoodsDB() {

    }

    /**
     * getGoodsNew runs before the clear, so it reads the stores from the previous load; on the
     * first call the list is empty and it sends nothing.
     */
    public void getShoppingCarGoods() {

        getGoodsNew();
        dataList.clear();
        BaseMothod.getInstance().updataGoods(new UpLoadGoodsListener() {
            @Override
            public void onUpLoadSuccess() {
                // Refills from BaseMothod's goods map only after the update succeeds, so the
                // screen shows the list as it stood when the update finished.
                dataList.addAll(BaseMothod.getInstance().getGoodsMap());

                LogUtils.e("dataList.size:"+dataList.size());

                if(dataList.size()==0)
                {
                    iShoppingCar.showEmptyLayout();
                }
                else {
                    iShoppingCar.hiddenAllLayout();
                }

                // The adapter is created once and then only notified, which works because it
                // shares dataList.
                if(adapter ==null )
                {
                    adapter=new ShopStoreAdapter(dataList);
                    iShoppingCar.setShoppingCarGoodsAdapter(adapter);
                }
                else {
                    adapter.notifyDataSetChanged();
                }

                //计算价格
                getStoreGoodsPrice();
            }

            @Override
            public void onUpLoadFailure() {
                // A failed update shows the empty layout even though dataList has already been
                // cleared.
                iShoppingCar.showEmptyLayout();
            }
        });
    }

    /**
     * 根据店铺重新更新商品
     */
    private void getGoodsNew() {
        String url= MyHttp.queryShopCartInfoUrl;
        // Each store's request carries that store's goods only.
        for (ShoppingCarItemBean bean:dataList)
        {
            // Only the SKU and store code of each line are sent; quantities and selection state
            // are left out.
            List<ShopGoodsBean> shopGoodsList=new ArrayList<>();
            List<GoodsDB> goodsDBList =bean.getGoodsDBList();

            for (GoodsDB goodsDB:goodsDBList)
            {
                ShopGoodsBean shopGoodsBean=new ShopGoodsBean();

                shopGoodsBean.setCmdtSku(goodsDB.getCmdtSku());
                shopGoodsBean.setStoreCode(goodsDB.getStoreCode());

                shopGoodsList.add(shopGoodsBean);

                LogUtils.e("CmdtSku:"+goodsDB.getCmdtSku());
                LogUtils.e("StoreCode:"+goodsDB.getStoreCode());
            }
            Gson gson=new Gson();
            String json = gson.toJson(shopGoodsList);
            Map<String ,String > params=new HashMap<>();
            params.put("orderJson",json);
            // The store list is sent as one JSON string in the form field "orderJson".
            okHttpHelper.post(url, params, new BaseCallback<UpDataGoodsBean>() {
                @Override
                public void onRequestBefore(Request request) {

                }

                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onSuccess(Response response, UpDataGoodsBean upDataGoodsBean) {

                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        }
    }

    public void onSelectAllClick(int position) {
        // Starts true and turns false if any on-sale line in this store is unselected; a line
        // counts as on sale when its stock status is "2" and its stock balance is above zero.
        boolean isSeleteAll=true;//默认是全选状态


        List<GoodsDB> goodsDBList = dataList.get(position).getGoodsDBList();

        for (GoodsDB goodsDB:goodsDBList)
        {
            //显示的商品如果是出售在架状态
            if(goodsDB.getStockStat().equals("2") && goodsDB.getStockBal()>0) {
                if (!goodsDB.getIsSeleck()) {
                    isSeleteAll = false;
                }
            }
        }

        //重新设置
        for (GoodsDB goodsDB:goodsDBList)
        {
            //显示的商品如果是出售在架状态
            if(goodsDB.getStockStat().equals("2") && goodsDB.getStockBal()>0) {
                // Inverts the store's state: with on-sale lines A selected and B unselected the
                // flag is false, so both become selected; if all are selected, all are cleared. A
                // store with no on-sale line keeps the flag true, so every line ends up
                // deselected.
                goodsDB.setIsSeleck(!isSeleteAll);
            }
            else if(isManage)
            {
                goodsDB.setIsSeleck(!isSeleteAll);
            }
            else
            {
                // Outside manage mode, lines that are not on sale are always cleared.
                goodsDB.setIsSeleck(false);
            }
        }


        adapter.notifyDataSetChanged();
        getStoreGoodsPrice();   //重新计算总价格

        setDeleteAllSelete();   //判断底部是否全选
    }

    public void onSelectGoodClick(int position,int goodsPosition) {
        GoodsDB goodsDB = dataList.get(position).getGoodsDBList().get(goodsPosition);

        // The toggle is undone below when the line cannot be bought outside manage mode, so such a
        // tap leaves it unselected.
        goodsDB.setIsSeleck(!goodsDB.getIsSeleck());


        if(!isManage && !(goodsDB.getStockStat().equals("2") && goodsDB.getStockBal()>0))
        {
            goodsDB.setIsSeleck(false);
        }

        adapter.notifyDataSetChanged();

        getStoreGoodsPrice();

        setDeleteAllSelete();   //判断底部是否全选
    }

    //点击加商品按钮
    public void onAddGoodsClick(int position,int goodsPosition) {

        final GoodsDB goods= dataList.get(position).getGoodsDBList().get(goodsPosition);

        // The target count is fixed before the asynchronous stock query, so two quick taps each
        // compute from the same starting number.
        final int goodsnum=goods.getNum()+1;
        GetStoreBal.getGoodsStockBal(goods.getCmdtSku(), new GetStoreBal.GetStoreBalListener() {
            @Override
            public void GetStoreBalSuccess(int storeBal) {

                // Clamps to live stock: with 3 in the cart and 3 in stock, the target 4 exceeds
                // the stock, so the count stays 3 and a shortage toast is shown.
                if(goodsnum>storeBal)
                {
                    goods.setNum(storeBal);

                    adapter.notifyDataSetChanged();
                    //重新计算总价格
                    getStoreGoodsPrice();

                    // The changed line is passed to BaseMothod.queryGoods after repricing, in both
                    // branches.
                    BaseMothod.getInstance().queryGoods(goods);
                    ToastUtils.showToast("商品库存不足");
                }
                else {

                    goods.setNum(goodsnum);
                    adapter.notifyDataSetChanged();

                    //重新计算总价格
                    getStoreGoodsPrice();

                    BaseMothod.getInstance().queryGoods(goods);

                }
            }
        });

    }

    //点击减商品按钮
    public void onRemoveGoodsClick(int position,int goodsPosition) {

        final GoodsDB goods= dataList.get(position).getGoodsDBList().get(goodsPosition);

        final int goodsnum;
        // The count never goes below 1 from this button; at 1 the target stays 1.
        if (goods.getNum() != 1) {
            goodsnum=goods.getNum() - 1;
        }
        else
        {
            goodsnum=1;
        }

        GetStoreBal.getGoodsStockBal(goods.getCmdtSku(), new GetStoreBal.GetStoreBalListener() {
            @Override
            public void GetStoreBalSuccess(int storeBal) {

                // Stock may have fallen since the line was added: with 5 in the cart and 2 in
                // stock, the target 4 is clamped to 2. A stock of 0 sets the count to 0.
                if(goodsnum>storeBal)
                {
                    goods.setNum(storeBal);

                    adapter.notifyDataSetChanged();

                    //重新计算总价格
                    getStoreGoodsPrice();

                    BaseMothod.getInstance().queryGoods(goods);
                    ToastUtils.showToast("商品库存不足");
                }
                else
                {
                    goods.setNum(goodsnum);
                    adapter.notifyDataSetChanged();

                    getStoreGoodsPrice();
                    BaseMothod.getInstance().queryGoods(goods);

                }
            }
        });
    }

    //计算商品总价格
    public void getStoreGoodsPrice() {
        String url=MyHttp.orderPriceUrl;

        // Sends one request per store, including stores with no selected line, whose "orderJson"
        // is an empty JSON array.
        for (final ShoppingCarItemBean bean:dataList)
        {
            List<GoodsDB> goodsDBList=bean.getGoodsDBList();
            List<OrderPriceBean> orderList=new ArrayList<>();

            for (GoodsDB goodsDB:goodsDBList)
            {
                if(goodsDB.getIsSeleck())
                {
                    OrderPriceBean orderPriceBean=new OrderPriceBean();

                    orderPriceBean.setCmdtSku(goodsDB.getCmdtSku());
                    // Each selected line is priced by SKU and its current count.
                    orderPriceBean.setCount(goodsDB.getNum());

                    orderList.add(orderPriceBean);

                    LogUtils.e("CmdtSku:"+goodsDB.getCmdtSku());
                    LogUtils.e("StoreCode:"+goodsDB.getStoreCode());
                }

            }

            Gson gson=new Gson();
            String json = gson.toJson(orderList);

            LogUtils.e("订单数据："+json);

            Map<String ,String > params=new HashMap<>();
            params.put("orderJson",json);
            params.put("storeCode",bean.getStoreCode());
            LogUtils.e("storeCode:"+bean.getStoreCode());
            okHttpHelper.post(url, params, new BaseCallback<GetOrderPriceBean>() {
                @Override
                public void onRequestBefore(Request request) {

                }

                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onSuccess(Response response, GetOrderPriceBean getOrderPriceBean) {
                    // Code 0 copies the server's counts and amounts into the store entry; any
                    // other code shows the server message and zeroes the store's totals.
                    if(getOrderPriceBean.getCode()==0)
                    {

                        bean.setGoodsNum(getOrderPriceBean.getData().getGoodsNum());
                        bean.setGoodsTotolCount(getOrderPriceBean.getData().getGoodsTotolCount());
                        bean.setGoodsTotolAmount(getOrderPriceBean.getData().getGoodsTotolAmount());
                        bean.setDiscountAmount(getOrderPriceBean.getData().getDiscountAmount());
                        bean.setPayAmount(getOrderPriceBean.getData().getPayAmount());

                    }
                    else
                    {
                        ToastUtils.showToast(getOrderPriceBean.getShowMsg());

                        bean.setGoodsNum(0);
                        bean.setGoodsTotolCount(0);
                        bean.setGoodsTotolAmount(0.0);
                        bean.setDiscountAmount(0.0);
                        bean.setPayAmount(0.0);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        }

        //计算商品数量
        iShoppingCar.setShopGoodsNum();
    }

    /**
     * 删除商品
     */
    public void delete() {
        // Every selected line in every store goes to BaseMothod.removeGoods, whether or not it is
        // on sale.
        for (ShoppingCarItemBean bean:dataList)
        {
            List<GoodsDB> goodsDBList=bean.getGoodsDBList();

            for (GoodsDB goodsDB:goodsDBList)
            {
                if(goodsDB.getIsSeleck())
                {
                    BaseMothod.getInstance().removeGoods(goodsDB);
                }
            }
        }
        // Manage mode ends with the delete, as on the screen: the lines left that are on sale are
        // selected again before the reload, which keeps the same rows.
        setMangeClick(false);

        // Reloads the cart so that stores emptied by the deletion disappear.
        getShoppingCarGoods();
        iShoppingCar.setShopGoodsNum();


    }


    /**
     * State of the bottom select-all control; set by setDeleteAllSelete and flipped by selectAll.
     */
    boolean isDeleteAllSelete=true;

    public void setDeleteAllSelete() {
        // True only when every line in every store is selected, counting lines that are not on
        // sale; an empty cart also gives true.
        isDeleteAllSelete=true;

        for (ShoppingCarItemBean bean:dataList)
        {
            List<GoodsDB> goodsDBList=bean.getGoodsDBList();

            for (GoodsDB goodsDB:goodsDBList)
            {
                if(!goodsDB.getIsSeleck())
                {
                    isDeleteAllSelete=false;
                }
            }
        }

        iShoppingCar.setIsDeleteAllSelete(isDeleteAllSelete);
    }

    //底部全选点击
    public boolean selectAll() {

        LogUtils.e("底部全选点击："+(isDeleteAllSelete?"true":"false"));

        // Flips the stored state: if it was true, every line is deselected and false is returned.
        isDeleteAllSelete=!isDeleteAllSelete;

        for (ShoppingCarItemBean bean:dataList)
        {
            List<GoodsDB> goodsDBList=bean.getGoodsDBList();

            for (GoodsDB goodsDB:goodsDBList)
            {
                // Applied to every line regardless of stock, and the totals are not requested
                // again here.
                goodsDB.setIsSeleck(isDeleteAllSelete);
            }
        }
        adapter.notifyDataSetChanged();


        return isDeleteAllSelete;
    }

    public Bundle getSubmitOrderBundle(int position) {

        // Builds checkout data for one store from its selected lines and the totals from its last
        // price response.
        ShoppingCarItemBean dataBean=dataList.get(position);

        List<GoodsDB> goodsDBList=dataBean.getGoodsDBList();
        List<GoodsDB> orderList=new ArrayList<>();

        for (GoodsDB goodsDB:goodsDBList)
        {
            if(goodsDB.getIsSeleck())
            {
                orderList.add(goodsDB);
            }
        }

        Gson gson=new Gson();

        String goodsListGson=gson.toJson(orderList);

        Bundle bundle=new Bundle();

        bundle.putInt("goodsTotolCount", dataBean.getGoodsTotolCount());    //商品类别总数
        bundle.putInt("goodsNum", dataBean.getGoodsNum());    //商品总数个数
        bundle.putString("goodsList", goodsListGson);  //商品Json
        // The "goodsTotolAmount" key carries the pay amount (after discount), formatted by
        // Utils.killling.
        bundle.putString("goodsTotolAmount", Utils.killling(dataBean.getPayAmount()));    //商品总价格
        bundle.putString("storeCode", dataBean.getStoreCode());    //门店码

        // A store with no selected line returns null instead of a bundle, so callers must check
        // for null.
        if(orderList.size()<=0)
        {
            bundle=null;
        }

        return bundle;
    }

    /**
     *输入商品号进行改变
     * @param position  店铺
     * @param goodsNum  商品
     */
    public void setGoodsNumChange(int position,int goodsPosition, String goodsNum) {
        final GoodsDB goods= dataList.get(position).getGoodsDBList().get(goodsPosition);

        // Integer.valueOf throws NumberFormatException on empty or non-numeric text; that is not
        // caught here.
        int num=Integer.valueOf(goodsNum);

        final int goodsnum;
        // Zero or negative input becomes 1; for example "0" gives a target of 1 before the stock
        // check.
        if(num<=0)
        {
            goodsnum=1;
        }
        else
        {
            goodsnum=num;
        }


        GetStoreBal.getGoodsStockBal(goods.getCmdtSku(), new GetStoreBal.GetStoreBalListener() {
            @Override
            public void GetStoreBalSuccess(int storeBal) {

                // Same stock clamp as the buttons: typing 10 with 6 in stock sets the count to 6
                // and shows the shortage toast.
                if(goodsnum>storeBal)
                {
                    goods.setNum(storeBal);

                    adapter.notifyDataSetChanged();

                    //重新计算总价格
                    getStoreGoodsPrice();

                    BaseMothod.getInstance().queryGoods(goods);
                    ToastUtils.showToast("商品库存不足");
                }
                else {
                    goods.setNum(goodsnum);
                    adapter.notifyDataSetChanged();

                    getStoreGoodsPrice();
                    BaseMothod.getInstance().queryGoods(goods);
                }
            }
        });
    }

    public void setMangeClick(boolean isBottomMenu) {

        // Sets the flag before changing selections, so the adapter and later clicks see the new
        // mode.
        isManage=isBottomMenu;
        if(isBottomMenu) //如果是true
        {
            //全部都取消选中状态
            for (ShoppingCarItemBean bean : dataList) {
                List<GoodsDB> goodsDBList= bean.getGoodsDBList();

                for (GoodsDB goodsDB:goodsDBList)
                {
                    goodsDB.setIsSeleck(false);
                }
            }
            // Only the bottom control is updated on entering manage mode; totals are not requested
            // again, so store totals keep their last values.
            setDeleteAllSelete();
        }
        else
        {
            //在售商品全部选中，其余取消选中
            for (ShoppingCarItemBean bean : dataList) {
                List<GoodsDB> goodsDBList= bean.getGoodsDBList();


                for (GoodsDB goodsDB:goodsDBList)
                {
                    //显示的商品如果是出售在架状态
                    if(goodsDB.getStockStat().equals("2") && goodsDB.getStockBal()>0) {
                        goodsDB.setIsSeleck(true);
                    }
                    else
                    {
                        goodsDB.setIsSeleck(false);
                    }
                }
            }

            // Leaving manage mode restores the normal selection, on-sale lines only, and requests
            // new totals.
            getStoreGoodsPrice();
        }


        if(isBottomMenu)
        {
            // Each store entry also records the mode, which the adapter can read when it draws
            // rows.
            for (ShoppingCarItemBean bean:dataList)
            {
                bean.setManage(true);
            }
        }
        else
        {
            for (ShoppingCarItemBean bean:dataList)
            {
                bean.setManage(false);
            }
        }

        // Can be called before the first load has built the adapter, hence the null check.
        if(adapter!=null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    //获取购物车商品信息包
    public Bundle getGoodsDetailBundle(int position,int goodsPosition) {

         final GoodsDB goodsDB= dataList.get(position).getGoodsDBList().get(goodsPosition);

        Bundle bundle=new Bundle();

        // Identifies the product for a detail screen by SKU and store code only.
        bundle.putString("CmdtSku", goodsDB.getCmdtSku());
        bundle.putString("storeCode", goodsDB.getStoreCode());

        return bundle;
    }

    public boolean haveGoodsToDetele() {

        // True if at least one line in any store is selected, whatever its stock state; an empty
        // cart gives false.
        boolean isHaveGoodsToDetele=false;

        for (ShoppingCarItemBean bean:dataList)
        {
            List<GoodsDB> goodsDBList=bean.getGoodsDBList();

            for (GoodsDB goodsDB:goodsDBList)
            {
                if(goodsDB.getIsSeleck())
                {
                    isHaveGoodsToDetele=true;
                }
            }
        }

        return isHaveGoodsToDetele;
    }

}
