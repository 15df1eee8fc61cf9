/*
 * Declares the Retrofit endpoints for the signed-in merchant: orders, delivery and logistics,
 * bills and balance sheets, compensation, business statistics, printing strategy, staff
 * management, goods and categories, shop details, reviews and notices. Each method POSTs a
 * caller-built RequestBody to a path under organization/, shopping/ or msh/, relative to the
 * Retrofit base URL. The response comes back as an RxJava Observable of HttpResult, and the call
 * runs only once that Observable is subscribed. Paged or listed results come wrapped in
 * CommonDataList of the item bean, while write operations such as updates, inserts and deletes
 * decode their payload as plain Object.
 */
package com.solvivo.shopping.api;

import com.solvivo.shopping.bean.AddStallTypeBean;
import com.solvivo.shopping.bean.AdminStallBean;
import com.solvivo.shopping.bean.AllOrderParentBean;
import com.solvivo.shopping.bean.ArrearsBean;
import com.solvivo.shopping.bean.AuthCodeBean;
import com.solvivo.shopping.bean.BillBean;
import com.solvivo.shopping.bean.BillDatailsBean;
import com.solvivo.shopping.bean.BillcommentBean;
import com.solvivo.shopping.bean.CommentBean;
import com.solvivo.shopping.bean.CommonDataList;
import com.solvivo.shopping.bean.CompensationBean;
import com.solvivo.shopping.bean.DishBean;
import com.solvivo.shopping.bean.DishTypeBean;
import com.solvivo.shopping.bean.LogisticsBean;
import com.solvivo.shopping.bean.ManagementAnalsisBean;
import com.solvivo.shopping.bean.MessageBean;
import com.solvivo.shopping.bean.MessageNumberBean;
import com.solvivo.shopping.bean.MineDetailsBean;
import com.solvivo.shopping.bean.OrderDetailsBean;
import com.solvivo.shopping.bean.PrinterConfigBean;
import com.solvivo.shopping.bean.ShopDetailsBean;
import com.solvivo.shopping.bean.TodayDataBean;
import com.solvivo.shopping.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Staff management follows a query-then-edit order: queryStallList lists staff,
 * queryStallInfoDetail loads one record, and then insertStallInfo, updateStallInfo,
 * updateStallInfoStatus or deleteStallInfo change it. queryGoodsClassList and queryDishTypeList
 * both return CommonDataList<DishTypeBean> but hit different paths, so a change to that bean must
 * fit both responses.
 */
public interface MshApi {

    /**
     * 查询订单列表
     */
    @POST("shopping/queryOrderListForBusinessApp")
    Observable<HttpResult<AllOrderParentBean>> queryOrderListForBusinessApp(@Body RequestBody body);


    /**
     * APP厂家查询账户信息
     */
    @POST("organization/queryAccountInfo")
    Observable<HttpResult<MineDetailsBean>> queryAccountInfo(@Body RequestBody body);

    /**
     * APP厂家查询账单欠费信息
     */
    @POST("organization/queryCorpBalanceSheetList")
    Observable<HttpResult<ArrearsBean>> queryCorpBalanceSheetList(@Body RequestBody body);

    /**
     * APP厂家获取验证码接口
     */
    @POST("organization/queryAuthCode")
    Observable<HttpResult<AuthCodeBean>> queryAuthCode(@Body RequestBody body);

    /**
     * APP厂家修改密码
     */
    @POST("organization/updatePersonalPassword")
    Observable<HttpResult<Object>> updatePersonalPassword(@Body RequestBody body);

    /**
     * APP厂家修改手机号
     */
    @POST("organization/updatePersonalPhone")
    Observable<HttpResult<Object>> updatePersonalPhone(@Body RequestBody body);

    /**
     * 厂家-查询订单详情
     */
    @POST("shopping/queryShopOrderInfo")
    Observable<HttpResult<OrderDetailsBean>> queryShopOrderInfo(@Body RequestBody body);

    /**
     * 商城派发物流
     */
    @POST("shopping/updateDeliveryStatus")
    Observable<HttpResult<Object>> updateDeliveryStatus(@Body RequestBody body);

    /**
     * 商城结算接口
     */
    @POST("organization/updateConfirmBill")
    Observable<HttpResult<Object>> updateConfirmBill(@Body RequestBody body);

    /**
     * 商品是否显示更新
     */
    @POST("shopping/updateGoodsStatus")
    Observable<HttpResult<Object>> updateGoodsStatus(@Body RequestBody body);

    /**
     * 查询账单列表
     */
    @POST("shopping/queryBillList")
    Observable<HttpResult<CommonDataList<BillBean>>> queryBillList(@Body RequestBody body);

    /**
     * 账单详情
     */
    @POST("shopping/queryBillInfoList")
    Observable<HttpResult<BillDatailsBean>> queryBillInfoList(@Body RequestBody body);

    /**
     * 查询赔偿列表
     */
    @POST("organization/compensateManage")
    Observable<HttpResult<CompensationBean>> compensateManage(@Body RequestBody body);

    /**
     * 查询经营指数接口
     */
    @POST("shopping/queryManagement")
    Observable<HttpResult<ManagementAnalsisBean>> queryManagement(@Body RequestBody body);

    /**
     * 账单确认
     */
    @POST("organization/checkBalanceSheet")
    Observable<HttpResult<BillcommentBean>> checkBalanceSheet(@Body RequestBody body);

    /**
     * 打印策略设置
     */
    @POST("organization/ylyPrintStrategy")
    Observable<HttpResult<Object>> ylyPrintStrategy(@Body RequestBody body);

    /**
     * 添加员工
     */
    @POST("organization/insertStallInfo")
    Observable<HttpResult<Object>> insertStallInfo(@Body RequestBody body);

    /**
     * 修改员工
     */
    @POST("organization/updateStallInfo")
    Observable<HttpResult<Object>> updateStallInfo(@Body RequestBody body);

    /**
     * 修改员工状态
     */
    @POST("organization/updateStallInfoStatus")
    Observable<HttpResult<Object>> updateStallInfoStatus(@Body RequestBody body);

    /**
     * 删除员工
     */
    @POST("organization/deleteStallInfo")
    Observable<HttpResult<Object>> deleteStallInfo(@Body RequestBody body);


    /**
     * APP查询员工明细
     */
    @POST("organization/queryStallInfoDetail")
    Observable<HttpResult<AddStallTypeBean>> queryStallInfoDetail(@Body RequestBody body);


    /**
     * 查询员工列表
     */
    @POST("organization/queryStallList")
    Observable<HttpResult<CommonDataList<AdminStallBean>>> queryStallList(@Body RequestBody body);

    /**
     * 查询商品分类列表
     */
    @POST("shopping/queryGoodsClassList")
    Observable<HttpResult<CommonDataList<DishTypeBean>>> queryGoodsClassList(@Body RequestBody body);

    /**
     * 查询菜品分类列表
     */
    @POST("msh/queryDishTypeList")
    Observable<HttpResult<CommonDataList<DishTypeBean>>> queryDishTypeList(@Body RequestBody body);

    /**
     * 商品列表
     */
    @POST("shopping/queryGoodsInfoList")
    Observable<HttpResult<CommonDataList<DishBean>>> queryGoodsInfoList(@Body RequestBody body);

    /**
     * 当日数据统计
     */
    @POST("shopping/queryDataCount")
    Observable<HttpResult<TodayDataBean>> queryDataCount(@Body RequestBody body);

    /**
     * 店铺信息
     */
    @POST("shopping/queryShoppingCorpInfo")
    Observable<HttpResult<ShopDetailsBean>> queryShoppingCorpInfo(@Body RequestBody body);

    /**
     * 修改店铺信息
     */
    @POST("shopping/updateStoreGoods")
    Observable<HttpResult<Object>> updateStoreGoods(@Body RequestBody body);


    /**
     * 查询商户评价列表
     */
    @POST("shopping/queryShopAppraiseList")
    Observable<HttpResult<CommonDataList<CommentBean>>> queryShopAppraiseList(@Body RequestBody body);

    /**
     * 查询消息列表
     */
    @POST("shopping/queryNoticeList")
    Observable<HttpResult<CommonDataList<MessageBean>>> queryNoticeList(@Body RequestBody body);

    /**
     * 查询消息数量
     */
    @POST("shopping/queryNoticeNum")
    Observable<HttpResult<MessageNumberBean>> queryNoticeNum(@Body RequestBody body);

    /**
     * 厂家根据订单号查询物流信息
     */
    @POST("shopping/queryLogistics")
    Observable<HttpResult<LogisticsBean>> queryLogistics(@Body RequestBody body);

    /**
     * 物流公司列表
     */
    @POST("shopping/queryLogisticsCompanyList")
    Observable<HttpResult<PrinterConfigBean>> queryLogisticsCompanyList(@Body RequestBody body);

    /**
     * 消息确认
     */
    @POST("organization/updateOrderMessageCorp")
    Observable<HttpResult<Object>> updateOrderMessageCorp(@Body RequestBody body);
}
