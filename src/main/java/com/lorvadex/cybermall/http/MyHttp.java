/*
 * Holds the server endpoint addresses the app calls, as public static strings. The base address
 * comes from the system property cybermall.url, falling back to a built-in default, and every
 * other field is that base plus a relative path. The fields are computed once, when the class is
 * initialized. Callers read them directly and append query strings where needed, as
 * PicVerificationCodePop does with getPicVerify. Setting the property after the class is first
 * used, or assigning url later, leaves these strings on the old base.
 */
package com.lorvadex.cybermall.http;

/**
 * Http请求信息
 */

public class MyHttp {
    // 正式地址
    public static String url = System.getProperty("cybermall.url", "http://ecpapi.mall.example/");


    /**
     * PicVerificationCodePop appends imageUid and opType query parameters to this address and
     * loads the result directly as an image.
     */
    public static String getPicVerify = url + "get/graphicsVcode";
    public static String getSmsVCode = url + "get/smsVcode";

    /**
     * Paths are appended with no leading slash, so a base supplied through the property must end
     * with '/'. For example, a base ending in "api" would produce "apiget/graphicsVcode" instead
     * of "api/get/graphicsVcode".
     */
    public static String registCount= url + "register/cust";
    public static String login = url + "oauth/token";
    // 图片轮播
    public static String banner = url + "banner/api/query";
    // 热带链接
    public static String hotColumn = url + "hot/query";
    // 商品分类
    public static String classify = url + "categories/query";
    // 字典数据
    public static String baseParam = url + "pdic/query";

    public static String goodsListUrl = url + "cmdtStock/api/query";
    // 根据分类促销
    public static String selectPromotionUrl = url + "api/promotion/selectPromotion";
    public static String promotionGoodsUrl= url + "cmdtStock/api/queryPromotion";


    public static String crowdFundingUrl = url + "project/api/query";

    public static String goodsDetailUrl = url + "cmdtStock/api/info";
    public static String goodsDetailPicUrl = url + "cmdtStock/api/desc";
    public static String goodsDetailAttributeUrl = url + "cmdtProp/api/query";

    public static String crowdFundingDetailUrl = url + "project/api/queryProjDetail";

    public static String orderPriceUrl = url + "api/order/countOrderAmount";
    public static String queryShopCartInfoUrl = url + "api/order/queryShopCartInfo";

    public static String getShopUrl = url + "api/porg/query";

    /**
     * Some paths begin with "rest/" and others do not; the prefix is part of each address and has
     * to be kept exactly as written.
     */
    public static String takeProjBetUrl = url + "rest/project/api/takeProjBet";
    public static String getProjBetUrl = url + "rest/project/api/getProjBet";
    public static String projBetListUrl = url + "project/api/projBetList";

    public static String placeOrderUrl = url + "rest/api/order/placeOrder";
    public static String queryMessageUrl = url + "rest/message/api/queryMessage";

    public static String selectOrderUrl = url + "rest/api/order/selectOrder";

    public static String listBrandUrl = url + "api/brand/listBrand";

    public static String getCustInfoUrl = url + "rest/api/cust/getCustInfo";

    public static String addCustInfoUrl = url + "rest/api/cust/addCustInfo";

    public static String cancelOrderUrl = url + "rest/api/order/cancelOrder";

    public static String publishUrl = url + "rest/cmdtComment/api/publish";

    public static String userCountUrl = url + "rest/cmdtComment/api/userCount";

    public static String selectSingleSkuInfoUrl = url + "cmdtStock/api/selectSingleSkuInfo";

    public static String discussUrl = url + "cmdtComment/api/query";

    public static String queryHotUrl = url + "cmdtStock/api/queryHot";

    public static String queryOrgDeatilUrl = url + "porg/queryOrgDeatil";

    public static String savePicUrl = url + "fileIndex/save";

    public static String uploadPicUrl = url + "api/upload";

    public static String addrQueryUrl= url + "rest/api/custAddr/query"; //获取地址列表
    public static String getCmdtStoreBalUrl= url + "cmdtStock/api/getCmdtStoreBal";

    public static String payOrderUrl= url + "rest/api/order/payOrder"; //订单支付
    public static String queryPayOrderUrl= url + "rest/api/order/queryPayOrder";

    public static String listGoodsPackUrl =url + "api/goodsPack/listGoodsPack";//卡包列表

    public static String getPackGoodsDetailUrl =url + "api/goods/getGoodsDetail";//卡包详情商品随机卡

    public static String getGoodsPackUrl =url + "api/goodsPack/getGoodsPack";//卡包详情


    public static String convertPickCardUrl= url + "rest/api/pickCard/convertPickCard"; //提取
    public static String getPickConvertInfoUrl= url + "rest/api/pickCard/getPickConvertInfo";

    public static String payProjectUrl= url + "rest/api/project/payProject"; //项目支付
    public static String queryPayProjectUrl= url + "rest/api/project/queryPayProject";


    public static String refundOrderUrl= url + "rest/api/order/refundOrder"; //申请退请下单
    public static String queryrefundOrderUrl= url + "rest/api/order/queryRefundOrder";

    public static String pickCardDetailOrderUrl= url + "api/pickCard/getGoodsDetail"; //提货详情

    public static String saveOrUpdateUrl = url + "rest/api/custAddr/saveOrUpdate";//地址保存和更新


    public static String expressUrl = url + "rest/api/express/query";//快递公司信息查询
}
