// Stand-in for the backend's bill, arrears, review, compensation and statistics endpoints (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.solvivo.shopping.server.StandInServer.FAIL;
import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): the finance screens of api/MshApi.java (api.md §3.3,
 * 3.9, 3.11-3.15, 3.29). Codes as the filter assets: bill status 0 待确认 .. 4 已办结 (BillJson.json);
 * review grade 1 好评 (4-5 stars), 2 中评 (3), 3 差评 (1-2) (CommentJson.json); arrears type 1 欠款 /
 * 2 还款 and status 0 未结清, 1 部分结清, 2 已结清 (ShopArrearsJson.json).
 */
final class FinanceEndpoints {
    private static final String[] ARREARS_STATUS = {"未结清", "部分结清", "已结清"};
    /** Orders that were paid and not cancelled: 待评价, 已评价, 待发货, 待收货, 已完成. */
    private static final Set<String> VALID = Set.of("11", "12", "21", "22", "23");

    private final StandInServer server;

    FinanceEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("shopping/queryBillList", this::billList);
        server.route("shopping/queryBillInfoList", this::billItems);
        server.route("organization/updateConfirmBill", this::confirmBill);
        server.route("organization/checkBalanceSheet", this::checkBalanceSheet);
        server.route("organization/queryCorpBalanceSheetList", this::balanceSheets);
        server.route("shopping/queryShopAppraiseList", this::comments);
        server.route("organization/compensateManage", this::compensations);
        server.route("shopping/queryManagement", this::management);
    }

    /** Filters: bill-day range, status (one value or a set). */
    private JsonElement billList(StandInServer.Call c) {
        Predicate<String> days = Query.between(c.str("billDateStart"), c.str("billDateEnd"));
        String status = c.str("status");
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "bills", Query.corpId(c)),
                b -> days.test(s(b, "billDate")) && Query.in(status, s(b, "status")));
        return Query.page(c, Query.newestFirst(rows, "billDate"), JsonObject::deepCopy);
    }

    /** Settlement lines of one bill ("" = all bills), filtered by settlement-day range. */
    private JsonElement billItems(StandInServer.Call c) {
        Predicate<String> days = Query.between(c.str("settlementTimeStart"), c.str("settlementTimeEnd"));
        String billId = c.str("billId");
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "settlements", Query.corpId(c)), l ->
                (billId == null || billId.isEmpty() || billId.equals(s(l, "billId"))) && days.test(s(l, "settlementTime")));
        return Query.page(c, Query.newestFirst(rows, "settlementTime"), JsonObject::deepCopy);
    }

    /** 待确认 ("0") -> 待审核 ("1"). */
    private JsonElement confirmBill(StandInServer.Call c) {
        JsonObject b = Query.one(server, "bills", Query.corpId(c), "billId", c.str("billId"), FAIL, "账单不存在");
        if (!"0".equals(s(b, "status"))) {
            throw new StandInServer.Refusal(FAIL, "该账单已确认");
        }
        b.addProperty("status", "1");
        return new JsonObject();
    }

    private List<JsonObject> openArrears(String corpId) {
        return Query.filter(Query.ofCorp(server, "balanceSheets", corpId),
                b -> "1".equals(s(b, "balanceType")) && Query.num(b, "surplusAmount") > 0);
    }

    /** Text shown before a bill is confirmed: the corp's open arrears, which settlement pays first. */
    private JsonElement checkBalanceSheet(StandInServer.Call c) {
        List<JsonObject> open = openArrears(Query.corpId(c));
        double owed = 0;
        for (JsonObject b : open) {
            owed += Query.num(b, "surplusAmount");
        }
        JsonObject out = new JsonObject();
        out.addProperty("isBlank", open.isEmpty() ? "true" : "false");
        out.addProperty("content", open.isEmpty() ? "确认后账单将提交平台审核，审核通过后结算款将转入您的收款账户。"
                : "您当前有" + open.size() + "笔未结清欠款，剩余欠款¥" + Query.money(owed)
                + "。确认账单后，结算款将优先抵扣欠款，剩余部分转入您的收款账户。");
        return out;
    }

    /**
     * Filters: balanceType, status, createTime (one day, yyyy/MM/dd); isStatus is always empty. Totals
     * are those of the arrears (type 1) entries among the matches.
     */
    private JsonElement balanceSheets(StandInServer.Call c) {
        String type = c.str("balanceType"), status = c.str("status");
        Predicate<String> day = Query.between(c.str("createTime"), c.str("createTime"));
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "balanceSheets", Query.corpId(c)), b ->
                Query.in(type, s(b, "balanceType")) && Query.in(status, s(b, "status")) && day.test(s(b, "createTime")));
        double amount = 0, paid = 0, left = 0;
        for (JsonObject b : rows) {
            if ("1".equals(s(b, "balanceType"))) {
                amount += Query.num(b, "amount");
                paid += Query.num(b, "payAmount");
                left += Query.num(b, "surplusAmount");
            }
        }
        JsonObject out = Query.page(c, Query.newestFirst(rows, "createTime"), b -> {
            JsonObject r = b.deepCopy();
            int st = (int) Query.num(b, "status");
            r.addProperty("statusDesc", st >= 0 && st < ARREARS_STATUS.length ? ARREARS_STATUS[st] : "");
            return r;
        });
        out.addProperty("totalAmount", Query.money(amount));
        out.addProperty("totalPayAmount", Query.money(paid));
        out.addProperty("totalSurplusAmount", Query.money(left));
        return out;
    }

    private static String grade(JsonObject comment) {
        double stars = Query.num(comment, "starClass");
        return stars >= 4 ? "1" : stars >= 3 ? "2" : "3";
    }

    /** Filters: grade (from the star count), creation-day range. */
    private JsonElement comments(StandInServer.Call c) {
        Predicate<String> days = Query.between(c.str("createTimeStart"), c.str("createTimeEnd"));
        String grade = c.str("grade");
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "comments", Query.corpId(c)),
                o -> Query.in(grade, grade(o)) && days.test(s(o, "createTime")));
        return Query.page(c, Query.newestFirst(rows, "createTime"), JsonObject::deepCopy);
    }

    /** Filters: compensation-day range, order-number keyword; totals over the matches. */
    private JsonElement compensations(StandInServer.Call c) {
        Predicate<String> days = Query.between(c.str("compensateStartTime"), c.str("compensateEndTime"));
        String key = c.str("orderNo");
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "compensations", Query.corpId(c)),
                o -> days.test(s(o, "compensateTime")) && Query.matches(key, s(o, "orderNo")));
        double corp = 0, money = 0;
        Set<String> orders = new TreeSet<>();
        for (JsonObject o : rows) {
            corp += Query.num(o, "corpMoney");
            money += Query.num(o, "compensateMoney");
            orders.add(s(o, "orderNo"));
        }
        JsonObject out = Query.page(c, Query.newestFirst(rows, "compensateTime"), JsonObject::deepCopy);
        out.addProperty("totalRecordNum", String.valueOf(rows.size()));
        out.addProperty("compensateTotalCorp", Query.money(corp));
        out.addProperty("compensateTotalMoney", Query.money(money));
        out.addProperty("compensateTotalOrder", String.valueOf(orders.size()));
        return out;
    }

    /**
     * Business statistics of the corp's valid orders created in [startTime, endTime] (default: the last
     * 30 days), one point per day (type "1"), month ("2") or year ("3"): valid orders, sales total,
     * average per order, self-pickup (type 2) share; plus the four chart series "1"-"4".
     */
    private JsonElement management(StandInServer.Call c) {
        LocalDate today = Query.now(server).toLocalDate();
        String from = Query.day(c.str("startTime")), to = Query.day(c.str("endTime"));
        LocalDate start = from == null ? today.minusDays(29) : LocalDate.parse(from);
        LocalDate end = to == null ? today : LocalDate.parse(to);
        if (start.isAfter(end)) {
            throw new StandInServer.Refusal(FAIL, "开始时间不能晚于结束时间");
        }
        String type = c.str("type") == null || c.str("type").isEmpty() ? "1" : c.str("type");
        int keyLength = "3".equals(type) ? 4 : "2".equals(type) ? 7 : 10;
        Map<String, double[]> buckets = new LinkedHashMap<>();   // date -> {orders, sales, self-pickup}
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            buckets.putIfAbsent(d.toString().substring(0, keyLength), new double[3]);
        }
        double[] total = new double[3];
        Predicate<String> days = Query.between(start.toString(), end.toString());
        for (JsonObject o : Query.ofCorp(server, "orders", Query.corpId(c))) {
            if (VALID.contains(s(o, "status")) && days.test(s(o, "createTime"))) {
                double[] b = buckets.get(s(o, "createTime").substring(0, keyLength));
                for (double[] t : new double[][]{b, total}) {
                    t[0]++;
                    t[1] += Query.num(o, "actualMoney");
                    t[2] += "2".equals(s(o, "type")) ? 1 : 0;
                }
            }
        }
        JsonObject out = new JsonObject();
        JsonObject summary = stats(null, total);
        summary.addProperty("selfExtractionRatio", String.format(Locale.ROOT, "%.4f", total[0] == 0 ? 0 : total[2] / total[0]));
        out.add("summaryStatistics", summary);
        JsonArray rows = new JsonArray();
        JsonArray series = new JsonArray();
        String[] fields = {"validOrder", "totalSaleCost", "avgSales", "selfExtractionRatio"};
        for (int i = 0; i < fields.length; i++) {
            JsonObject line = new JsonObject();
            line.addProperty("type", String.valueOf(i + 1));
            line.add("data", new JsonArray());
            series.add(line);
        }
        for (Map.Entry<String, double[]> e : buckets.entrySet()) {
            JsonObject row = stats(e.getKey(), e.getValue());
            rows.add(row);
            for (int i = 0; i < fields.length; i++) {
                JsonObject point = new JsonObject();
                point.addProperty("date", e.getKey());
                point.add("count", row.get(fields[i]));
                series.get(i).getAsJsonObject().getAsJsonArray("data").add(point);
            }
        }
        out.add("summaryStatisticsList", rows);
        out.add("dataAnalysis", series);
        return out;
    }

    /** {date, validOrder, totalSaleCost, avgSales, selfExtractionRatio "xx.xx%"} of {orders, sales, self}. */
    private static JsonObject stats(String date, double[] v) {
        JsonObject o = new JsonObject();
        if (date != null) {
            o.addProperty("date", date);
        }
        o.addProperty("validOrder", String.valueOf((long) v[0]));
        o.addProperty("totalSaleCost", Query.money(v[1]));
        o.addProperty("avgSales", Query.money(v[0] == 0 ? 0 : v[1] / v[0]));
        o.addProperty("selfExtractionRatio", Query.money(v[0] == 0 ? 0 : v[2] * 100 / v[0]) + "%");
        return o;
    }
}
