/*
 * Every public method passes its fields to body as alternating names and values. body puts them in
 * an insertion-ordered map and serialises it with a Gson that keeps nulls, so each request's JSON
 * lists its keys in argument order. Page numbers are int and always sent as numbers, while page
 * sizes are Integer and may go out as null. Prices, stock and ids go out as strings exactly as
 * given, and methods with no fields send an empty object.
 */
package com.solvivo.shopping.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON request bodies, one method per endpoint. Null arguments are sent as JSON null.
 * The login token is not part of the body; RetrofitManager adds it as the "token" header.
 */
public final class PackagePostData {

    /**
     * Sent as the body's Content-Type; the JSON text is encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared instance; without serializeNulls Gson would omit null-valued keys entirely.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * Only static factories; no instances.
     */
    private PackagePostData() {
    }

    /** Body from alternating field names and values. */
    private static RequestBody body(Object... nameValues) {
        // LinkedHashMap keeps insertion order, so keys appear in the JSON in the order passed; a
        // repeated name keeps its first position but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps by two over name/value pairs; an odd count makes nameValues[i + 1] run past the
        // end and throw ArrayIndexOutOfBoundsException. With no arguments the loop is skipped and
        // the body is {}.
        for (int i = 0; i < nameValues.length; i += 2) {
            // Each name must be a String or the cast throws ClassCastException; values are
            // serialised by their runtime type, so an Integer 20 becomes 20 and a String "20"
            // stays "20".
            map.put((String) nameValues[i], nameValues[i + 1]);
        }
        // For example body("orderNo", "A1", "logisticsNo", null) yields
        // {"orderNo":"A1","logisticsNo":null}.
        return RequestBody.create(JSON, GSON.toJson(map));
    }

    // ---- LoginApi

    public static RequestBody queryLoginForWeb(String userName, String password, String loginType) {
        return body("userName", userName, "password", password, "loginType", loginType);
    }

    /**
     * Three-argument form without systemFlag and serialNumber; the five-argument overload further
     * down sends all five, and the argument count picks which one is called.
     */
    public static RequestBody queryAuthCode(String userPhone, String appName, String type) {
        return body("userPhone", userPhone, "appName", appName, "type", type);
    }

    public static RequestBody queryCheckCorpUserName(String userName, String loginType) {
        // Same keys as the login call minus password.
        return body("userName", userName, "loginType", loginType);
    }

    /** The first argument is the account's user name. */
    public static RequestBody updateForgetPassword(String userName, String password, String authCode, String loginType) {
        return body("userName", userName, "password", password, "authCode", authCode, "loginType", loginType);
    }

    public static RequestBody updateCorpPassword(String oldPassword, String newPassword) {
        // Carries no account field; only the two passwords.
        return body("oldPassword", oldPassword, "newPassword", newPassword);
    }

    public static RequestBody queryTokenValid(String token) {
        // Unlike the other calls, the token to check is itself a body field.
        return body("token", token);
    }

    public static RequestBody insertPushId(String clientId) {
        return body("clientId", clientId);
    }

    public static RequestBody updateLogOutForApp() {
        // Sends {} since body gets no pairs.
        return body();
    }

    // ---- MshApi

    public static RequestBody queryOrderListForBusinessApp(String corpId, int pageNo, Integer pageSize,
                                                           String orderTimeStart, String orderTimeEnd, String searchName,
                                                           String status, String onlineOrderFlag, String orderSource) {
        // For example corpId "c1", pageNo 1, pageSize 10 and every other argument null gives
        // {"corpId":"c1","pageNo":1,"pageSize":10,"orderTimeStart":null,...,"orderSource":null},
        // with all nine keys present.
        return body("corpId", corpId, "pageNo", pageNo, "pageSize", pageSize, "orderTimeStart", orderTimeStart,
                "orderTimeEnd", orderTimeEnd, "searchName", searchName, "status", status,
                "onlineOrderFlag", onlineOrderFlag, "orderSource", orderSource);
    }

    /** Endpoint organization/queryAccountInfo. */
    public static RequestBody queryCorpInfo(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryCorpBalanceSheetList(int pageNo, Integer pageSize, String balanceType,
                                                        String status, String createTime, String isStatus) {
        return body("pageNo", pageNo, "pageSize", pageSize, "balanceType", balanceType, "status", status,
                "createTime", createTime, "isStatus", isStatus);
    }

    public static RequestBody queryAuthCode(String userPhone, String appName, String systemFlag, String type,
                                            String serialNumber) {
        // Keys go out in the order userPhone, appName, systemFlag, type, serialNumber.
        return body("userPhone", userPhone, "appName", appName, "systemFlag", systemFlag, "type", type,
                "serialNumber", serialNumber);
    }

    public static RequestBody updatePersonalPassword(String userPhone, String authCode, String password) {
        // Identifies the account by userPhone, unlike updateForgetPassword, which uses userName.
        return body("userPhone", userPhone, "authCode", authCode, "password", password);
    }

    /** phone is the new number. */
    public static RequestBody updatePersonalPhone(String phone, String authCode, String password) {
        return body("phone", phone, "authCode", authCode, "password", password);
    }

    public static RequestBody queryShopOrderInfo(String orderNo) {
        // One of several bodies with the single key orderNo, alongside queryLogistics and
        // ylyPrintStrategy.
        return body("orderNo", orderNo);
    }

    public static RequestBody updateDeliveryStatus(String orderNo, String logisticsCompany, String logisticsNo) {
        return body("orderNo", orderNo, "logisticsCompany", logisticsCompany, "logisticsNo", logisticsNo);
    }

    public static RequestBody updateConfirmBill(String billId) {
        return body("billId", billId);
    }

    public static RequestBody updateGoodsStatus(String goodsId, String status) {
        return body("goodsId", goodsId, "status", status);
    }

    public static RequestBody queryBillList(int pageNo, Integer pageSize, String billDateStart, String billDateEnd,
                                            String status) {
        // Date bounds are strings passed through unformatted; null leaves that bound as JSON null.
        return body("pageNo", pageNo, "pageSize", pageSize, "billDateStart", billDateStart,
                "billDateEnd", billDateEnd, "status", status);
    }

    public static RequestBody queryBillInfoList(int pageNo, Integer pageSize, String corpId, String billId,
                                                String settlementTimeStart, String settlementTimeEnd) {
        return body("pageNo", pageNo, "pageSize", pageSize, "corpId", corpId, "billId", billId,
                "settlementTimeStart", settlementTimeStart, "settlementTimeEnd", settlementTimeEnd);
    }

    public static RequestBody compensateManage(int pageNo, Integer pageSize, String corpId,
                                               String compensateStartTime, String compensateEndTime, String orderNo) {
        // orderNo comes last, after the time range, so the JSON reads pageNo, pageSize, corpId,
        // compensateStartTime, compensateEndTime, orderNo.
        return body("pageNo", pageNo, "pageSize", pageSize, "corpId", corpId,
                "compensateStartTime", compensateStartTime, "compensateEndTime", compensateEndTime, "orderNo", orderNo);
    }

    public static RequestBody queryManagement(String type, String startTime, String endTime) {
        return body("type", type, "startTime", startTime, "endTime", endTime);
    }

    public static RequestBody checkBalanceSheet(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody ylyPrintStrategy(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody insertStallInfo(String corpId, String stallName, String stallType, String classId) {
        // The insert takes corpId and stallType; updateStallInfo below identifies the stall by
        // stallId and sends only name and classId.
        return body("corpId", corpId, "stallName", stallName, "stallType", stallType, "classId", classId);
    }

    public static RequestBody updateStallInfo(String stallId, String stallName, String classId) {
        return body("stallId", stallId, "stallName", stallName, "classId", classId);
    }

    public static RequestBody updateStallInfoStatus(String stallId, String stallStatus) {
        // Changes only the status field of the stall named by stallId.
        return body("stallId", stallId, "stallStatus", stallStatus);
    }

    /** The caller passes the stall id. */
    public static RequestBody deleteStallInfo(String stallId) {
        return body("stallId", stallId);
    }

    public static RequestBody queryStallInfoDetail(String stallId) {
        return body("stallId", stallId);
    }

    public static RequestBody queryStallList(String corpId, int pageNo, Integer pageSize, String stallName,
                                             String corpName, String stallStatus, String stallType) {
        // Seven keys; unused filters can be passed as null and still appear as JSON null.
        return body("corpId", corpId, "pageNo", pageNo, "pageSize", pageSize, "stallName", stallName,
                "corpName", corpName, "stallStatus", stallStatus, "stallType", stallType);
    }

    public static RequestBody queryGoodsClassList(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryGoodsInfoList(String corpId, int pageNo, Integer pageSize, String goodsName,
                                                 String classId, String status) {
        return body("corpId", corpId, "pageNo", pageNo, "pageSize", pageSize, "goodsName", goodsName,
                "classId", classId, "status", status);
    }

    public static RequestBody queryDataCount(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryShoppingCorpInfo(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody updateStoreGoods(String goodsId, String salePrice, String isOriginalPrice,
                                               String originalPrice, String stock) {
        // Prices and stock are strings, so "12.50" goes out as "12.50", not as a number;
        // isOriginalPrice is passed alongside as its own string.
        return body("goodsId", goodsId, "salePrice", salePrice, "isOriginalPrice", isOriginalPrice,
                "originalPrice", originalPrice, "stock", stock);
    }

    public static RequestBody queryShopAppraiseList(int pageNo, Integer pageSize, String corpId, String grade,
                                                    String createTimeStart, String createTimeEnd) {
        return body("pageNo", pageNo, "pageSize", pageSize, "corpId", corpId, "grade", grade,
                "createTimeStart", createTimeStart, "createTimeEnd", createTimeEnd);
    }

    public static RequestBody queryNoticeList(String corpId, int pageNo, Integer pageSize) {
        // For example ("c1", 2, 20) gives {"corpId":"c1","pageNo":2,"pageSize":20}.
        return body("corpId", corpId, "pageNo", pageNo, "pageSize", pageSize);
    }

    public static RequestBody queryNoticeNum(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryLogistics(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody queryLogisticsCompanyList() {
        // No fields; the body is {}.
        return body();
    }

    /** The caller passes the message id. */
    public static RequestBody updateOrderMessageCorp(String messId) {
        return body("messId", messId);
    }
}
