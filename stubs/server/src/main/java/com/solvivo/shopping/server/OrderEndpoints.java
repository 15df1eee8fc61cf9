// Stand-in for the backend's order, logistics, printer and message endpoints (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.solvivo.shopping.server.StandInServer.FAIL;
import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): the order endpoints of api/MshApi.java (api.md
 * §3.1, 3.7, 3.8, 3.16, 3.26, 3.30-3.34). Order status codes as SearchJson.json: 0 支付超时, 1 待支付,
 * 11 待评价, 12 已评价, 13 已取消, 21 待发货, 22 待收货, 23 已完成; type 1 快递配送 / 2 到店自提; source 1/2/8.
 */
final class OrderEndpoints {
    private final StandInServer server;

    OrderEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("shopping/queryOrderListForBusinessApp", this::orderList);
        server.route("shopping/queryShopOrderInfo", this::orderInfo);
        server.route("shopping/updateDeliveryStatus", this::ship);
        server.route("shopping/queryLogistics", this::logistics);
        server.route("shopping/queryLogisticsCompanyList", this::companies);
        server.route("organization/ylyPrintStrategy", this::print);
        server.route("shopping/queryDataCount", this::dataCount);
        server.route("shopping/queryNoticeNum", this::noticeNum);
        server.route("shopping/queryNoticeList", this::noticeList);
        server.route("organization/updateOrderMessageCorp", this::readMessage);
    }

    private JsonObject order(StandInServer.Call c) {
        String no = Query.required(c, "orderNo", "订单号不能为空");
        return Query.one(server, "orders", Query.corpId(c), "orderNo", no, FAIL, "订单不存在");
    }

    private static JsonArray goods(JsonObject order) {
        return order.has("goods") ? order.getAsJsonArray("goods") : new JsonArray();
    }

    /** Filters: status set, type set (onlineOrderFlag), source, creation-day range, keyword. */
    private JsonElement orderList(StandInServer.Call c) {
        String status = c.str("status"), types = c.str("onlineOrderFlag"), source = c.str("orderSource");
        String key = c.str("searchName");
        Predicate<String> days = Query.between(c.str("orderTimeStart"), c.str("orderTimeEnd"));
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "orders", Query.corpId(c)), o ->
                Query.in(status, s(o, "status")) && Query.in(types, s(o, "type")) && Query.in(source, s(o, "orderSource"))
                        && days.test(s(o, "createTime")) && Query.matches(key, keywords(o)));
        return Query.page(c, Query.newestFirst(rows, "createTime"), OrderEndpoints::orderRow);
    }

    /** Order number, buyer, contact and goods names. */
    private static String[] keywords(JsonObject o) {
        List<String> out = new ArrayList<>(List.of(String.valueOf(s(o, "orderNo")), String.valueOf(s(o, "userName")),
                String.valueOf(s(o, "contactUserName")), String.valueOf(s(o, "contactUserPhone"))));
        goods(o).forEach(g -> out.add(s(g.getAsJsonObject(), "goodsName")));
        return out.toArray(new String[0]);
    }

    private static JsonObject orderRow(JsonObject o) {
        JsonObject r = StandInServer.copy(o, "orderNo", "type");
        r.addProperty("orderStatus", s(o, "status"));
        r.addProperty("orderPrice", s(o, "actualMoney"));
        JsonArray list = new JsonArray();
        for (JsonElement e : goods(o)) {
            JsonObject g = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("goodsName", s(g, "goodsName"));
            row.addProperty("goodsType", s(g, "goodsType"));
            row.addProperty("buyCount", s(g, "count"));
            row.addProperty("commodityCost", s(g, "money"));
            row.addProperty("goodsPicture", s(g, "pictureUrl"));
            list.add(row);
        }
        r.addProperty("goodsNum", String.valueOf(list.size()));
        r.add("goodsList", list);
        return r.deepCopy();
    }

    /** {base: order header, product: goods lines, service: after-sales case or {}}. */
    private JsonElement orderInfo(StandInServer.Call c) {
        JsonObject o = order(c);
        JsonObject base = o.deepCopy();
        for (String f : new String[]{"goods", "service", "traces", "corpId", "logisticsState"}) {
            base.remove(f);
        }
        int count = 0;
        JsonArray product = new JsonArray();
        for (JsonElement e : goods(o)) {
            product.add(StandInServer.copy(e.getAsJsonObject(), "goodsName", "count", "money", "goodsType", "pictureUrl").deepCopy());
            count += (int) Query.num(e.getAsJsonObject(), "count");
        }
        base.addProperty("totalCount", String.valueOf(count));
        String messId = "";
        for (JsonObject m : Query.newestFirst(Query.ofCorp(server, "messages", s(o, "corpId")), "messageTime")) {
            if (s(o, "orderNo").equals(s(m, "orderNo"))) {
                messId = s(m, "messId");
                break;
            }
        }
        base.addProperty("messageId", messId);
        JsonObject out = new JsonObject();
        out.addProperty("totalRecordNum", "1");
        out.add("base", base);
        out.add("product", product);
        out.add("service", o.has("service") ? o.get("service").deepCopy() : new JsonObject());
        return out;
    }

    /** 待发货 (21) -> 待收货 (22), with carrier, tracking number, send time and the first trace. */
    private JsonElement ship(StandInServer.Call c) {
        JsonObject o = order(c);
        String company = Query.required(c, "logisticsCompany", "请选择物流公司");
        String no = Query.required(c, "logisticsNo", "请输入快递单号");
        if (!server.list("logisticsCompanies").contains(new JsonPrimitive(company))) {
            throw new StandInServer.Refusal(FAIL, "不支持的物流公司：" + company);
        }
        if (!"21".equals(s(o, "status"))) {
            throw new StandInServer.Refusal(FAIL, "该订单不是待发货状态，不能发货");
        }
        String now = Query.nowText(server);
        o.addProperty("status", "22");
        o.addProperty("logisticsCompany", company);
        o.addProperty("logisticsNo", no);
        o.addProperty("sendTime", now);
        o.addProperty("logisticsState", "1");
        JsonArray traces = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("AcceptTime", now);
        t.addProperty("AcceptStation", "商家已发货，" + company + "已揽收");
        traces.add(t);
        o.add("traces", traces);
        return new JsonObject();
    }

    /** Tracking of a shipped order, newest trace first; state "0" and no traces before shipping. */
    private JsonElement logistics(StandInServer.Call c) {
        JsonObject o = order(c);
        List<JsonObject> traces = new ArrayList<>();
        if (o.has("traces")) {
            o.getAsJsonArray("traces").forEach(e -> traces.add(e.getAsJsonObject().deepCopy()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("logisticsCompany", s(o, "logisticsCompany") == null ? "" : s(o, "logisticsCompany"));
        out.addProperty("logisticCode", s(o, "logisticsNo") == null ? "" : s(o, "logisticsNo"));
        out.addProperty("shipperCode", "");
        out.addProperty("state", s(o, "logisticsState") == null ? "0" : s(o, "logisticsState"));
        out.add("traces", Query.array(Query.newestFirst(traces, "AcceptTime")));
        return out;
    }

    private JsonElement companies(StandInServer.Call c) {
        c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.list("logisticsCompanies")) {
            JsonObject r = new JsonObject();
            r.addProperty("logisticsCompanyName", e.getAsString());
            rows.add(r);
        }
        return Query.all(rows, r -> r);
    }

    /** Cloud-printer stand-in: the receipt of the order is queued in state "printLog". */
    private JsonElement print(StandInServer.Call c) {
        JsonObject o = order(c);
        StringBuilder text = new StringBuilder("订单：" + s(o, "orderNo") + "\n下单时间：" + s(o, "createTime") + "\n");
        for (JsonElement e : goods(o)) {
            JsonObject g = e.getAsJsonObject();
            text.append(s(g, "goodsName")).append(" x").append(s(g, "count")).append(" ¥").append(s(g, "money")).append('\n');
        }
        text.append("实付：¥").append(s(o, "actualMoney"));
        JsonObject job = new JsonObject();
        job.addProperty("printId", Query.nextId(server, "printLog", "printId"));
        job.addProperty("corpId", s(o, "corpId"));
        job.addProperty("orderNo", s(o, "orderNo"));
        job.addProperty("printTime", Query.nowText(server));
        job.addProperty("content", text.toString());
        server.list("printLog").add(job);
        return new JsonObject();
    }

    /** Home header: created today, 待发货, 待收货, all. */
    private JsonElement dataCount(StandInServer.Call c) {
        String today = Query.now(server).toLocalDate().toString();
        int created = 0, undelivered = 0, unreceived = 0;
        List<JsonObject> orders = Query.ofCorp(server, "orders", Query.corpId(c));
        for (JsonObject o : orders) {
            created += String.valueOf(s(o, "createTime")).startsWith(today) ? 1 : 0;
            undelivered += "21".equals(s(o, "status")) ? 1 : 0;
            unreceived += "22".equals(s(o, "status")) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("todayOrderCount", String.valueOf(created));
        out.addProperty("undeliveredOrderCount", String.valueOf(undelivered));
        out.addProperty("unreceivedOrderCount", String.valueOf(unreceived));
        out.addProperty("totalOrderCount", String.valueOf(orders.size()));
        return out;
    }

    /** Unread ("2") messages of the corp. */
    private JsonElement noticeNum(StandInServer.Call c) {
        int unread = Query.filter(Query.ofCorp(server, "messages", Query.corpId(c)), m -> "2".equals(s(m, "messageStatus"))).size();
        JsonObject out = new JsonObject();
        out.addProperty("noticeNum", String.valueOf(unread));
        return out;
    }

    private JsonElement noticeList(StandInServer.Call c) {
        List<JsonObject> rows = Query.ofCorp(server, "messages", Query.corpId(c));
        return Query.page(c, Query.newestFirst(rows, "messageTime"), JsonObject::deepCopy);
    }

    /** Message read: "2" -> "3". */
    private JsonElement readMessage(StandInServer.Call c) {
        String id = Query.required(c, "messId", "消息不存在");
        Query.one(server, "messages", Query.corpId(c), "messId", id, FAIL, "消息不存在").addProperty("messageStatus", "3");
        return new JsonObject();
    }
}
