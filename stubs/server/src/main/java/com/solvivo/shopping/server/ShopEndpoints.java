// Stand-in for the backend's shop, goods, stall and personal-account endpoints (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.solvivo.shopping.server.StandInServer.CODE_TYPE;
import static com.solvivo.shopping.server.StandInServer.FAIL;
import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): shop profile, goods and classes, stalls and the
 * personal account of api/MshApi.java (api.md §3.2, 3.5, 3.6, 3.10, 3.17-3.25, 3.27, 3.28). Goods status
 * "1" 上架 / "0" 下架 (DishSearchJson.json); stall status "1" 上架, "0" 下架, "4" deleted.
 */
final class ShopEndpoints {
    /** Reloads the list in the app (goods or stall gone). */
    private static final String GONE = "52";
    private static final String DELETED = "4";

    private final StandInServer server;

    ShopEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("shopping/queryShoppingCorpInfo", this::corpInfo);
        server.route("organization/queryAccountInfo", this::accountInfo);
        server.route("organization/updatePersonalPhone", this::updatePhone);
        server.route("organization/updatePersonalPassword", this::updatePassword);
        server.route("shopping/queryGoodsClassList", this::classList);
        server.route("msh/queryDishTypeList", this::classList);
        server.route("shopping/queryGoodsInfoList", this::goodsList);
        server.route("shopping/updateGoodsStatus", this::goodsStatus);
        server.route("shopping/updateStoreGoods", this::updateGoods);
        server.route("organization/queryStallList", this::stallList);
        server.route("organization/queryStallInfoDetail", this::stallDetail);
        server.route("organization/insertStallInfo", this::insertStall);
        server.route("organization/updateStallInfo", this::updateStall);
        server.route("organization/updateStallInfoStatus", this::stallStatus);
        server.route("organization/deleteStallInfo", this::deleteStall);
    }

    /** The token user's corp profile, with the arrays the app needs always present. */
    private JsonObject corp(StandInServer.Call c) {
        JsonObject corp = server.find("corps", "corpId", Query.corpId(c));
        JsonObject out = corp == null ? new JsonObject() : corp.deepCopy();
        for (String f : new String[]{"corpTypesName", "picList"}) {
            if (!out.has(f) || !out.get(f).isJsonArray()) {
                out.add(f, new JsonArray());
            }
        }
        return out;
    }

    private JsonElement corpInfo(StandInServer.Call c) {
        return corp(c);
    }

    /** "我的": corp profile plus the account's name and phone. */
    private JsonElement accountInfo(StandInServer.Call c) {
        JsonObject out = corp(c);
        JsonObject a = c.user();
        for (String f : new String[]{"userName", "realName", "phone"}) {
            out.addProperty(f, s(a, f));
        }
        return out;
    }

    /** New phone: login password, then the code sent to the new number. */
    private JsonElement updatePhone(StandInServer.Call c) {
        JsonObject a = c.user();
        String phone = Query.required(c, "phone", "请输入新手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.Refusal(FAIL, "手机号格式错误");
        }
        if (c.str("password") == null || !c.str("password").equalsIgnoreCase(s(a, "password"))) {
            throw new StandInServer.Refusal(FAIL, "登录密码错误");
        }
        if (phone.equals(s(a, "phone"))) {
            throw new StandInServer.Refusal(FAIL, "新手机号不能与原手机号相同");
        }
        JsonObject other = server.find("accounts", "phone", phone);
        if (other != null && other != a) {
            throw new StandInServer.Refusal(FAIL, "该手机号已被其他账号使用");
        }
        server.useAuthCode(phone, CODE_TYPE, c.str("authCode"));
        a.addProperty("phone", phone);
        return new JsonObject();
    }

    /** New password: the code sent to the account's own phone. */
    private JsonElement updatePassword(StandInServer.Call c) {
        JsonObject a = c.user();
        String phone = c.str("userPhone");
        if (phone == null || !phone.equals(s(a, "phone"))) {
            throw new StandInServer.Refusal(FAIL, "手机号与当前账号不符");
        }
        String password = Query.required(c, "password", "请输入新密码");
        server.useAuthCode(phone, CODE_TYPE, c.str("authCode"));
        a.addProperty("password", password);
        return new JsonObject();
    }

    private List<JsonObject> classes(String corpId) {
        List<JsonObject> rows = Query.ofCorp(server, "goodsClasses", corpId);
        rows.sort((x, y) -> Double.compare(Query.num(x, "classSort"), Query.num(y, "classSort")));
        return rows;
    }

    private JsonElement classList(StandInServer.Call c) {
        return Query.all(classes(Query.corpId(c)),
                o -> StandInServer.copy(o, "classId", "className", "classSort", "status").deepCopy());
    }

    /** Names of the classes of a comma list of class ids, comma-joined; refusal for an unknown id. */
    private String classNames(String corpId, String classIds) {
        List<String> names = new ArrayList<>();
        for (String id : Query.codes(classIds)) {
            names.add(s(Query.one(server, "goodsClasses", corpId, "classId", id, FAIL, "商品分类不存在：" + id), "className"));
        }
        return String.join(",", names);
    }

    /** Filters: name keyword (goodsName), class set (classId), status set. */
    private JsonElement goodsList(StandInServer.Call c) {
        String corpId = Query.corpId(c);
        String key = c.str("goodsName"), classIds = c.str("classId"), status = c.str("status");
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "goods", corpId), g ->
                Query.matches(key, s(g, "goodsName")) && Query.in(classIds, s(g, "classId")) && Query.in(status, s(g, "status")));
        return Query.page(c, rows, g -> {
            JsonObject r = g.deepCopy();
            JsonObject cls = server.find("goodsClasses", "classId", s(g, "classId"));
            r.addProperty("className", cls == null ? "" : s(cls, "className"));
            return r;
        });
    }

    private JsonObject goods(StandInServer.Call c, String code) {
        return Query.one(server, "goods", Query.corpId(c), "goodsId", c.str("goodsId"), code, "商品不存在");
    }

    private JsonElement goodsStatus(StandInServer.Call c) {
        JsonObject g = goods(c, GONE);
        String status = c.str("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new StandInServer.Refusal(FAIL, "商品状态错误");
        }
        g.addProperty("status", status);
        return new JsonObject();
    }

    /** Price change: sale price, stock, and the original (struck-through) price when flagged "1". */
    private JsonElement updateGoods(StandInServer.Call c) {
        JsonObject g = goods(c, FAIL);
        String flag = "1".equals(c.str("isOriginalPrice")) ? "1" : "0";
        double sale = price(c.str("salePrice"), "销售价格");
        long stock;
        try {
            stock = Long.parseLong(String.valueOf(c.str("stock")));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(FAIL, "库存格式错误");
        }
        if (stock < 0) {
            throw new StandInServer.Refusal(FAIL, "库存格式错误");
        }
        String original = "1".equals(flag) ? Query.money(price(c.str("originalPrice"), "原价")) : "";
        g.addProperty("salePrice", Query.money(sale));
        g.addProperty("stock", String.valueOf(stock));
        g.addProperty("isOriginalPrice", flag);
        g.addProperty("originalPrice", original);
        return new JsonObject();
    }

    private static double price(String text, String name) {
        try {
            double v = Double.parseDouble(String.valueOf(text));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new StandInServer.Refusal(FAIL, name + "格式错误");
    }

    /** Filters (normally empty): name keyword, corp name keyword, status (deleted only when asked), type. */
    private JsonElement stallList(StandInServer.Call c) {
        String corpId = Query.corpId(c);
        JsonObject corp = server.find("corps", "corpId", corpId);
        String corpName = corp == null ? "" : s(corp, "corpName");
        String name = c.str("stallName"), status = c.str("stallStatus"), type = c.str("stallType");
        boolean corpMatches = Query.matches(c.str("corpName"), corpName);
        List<JsonObject> rows = Query.filter(Query.ofCorp(server, "stalls", corpId), st -> corpMatches
                && Query.matches(name, s(st, "stallName")) && Query.in(type, s(st, "stallType"))
                && (status == null || status.isEmpty() ? !DELETED.equals(s(st, "stallStatus")) : Query.in(status, s(st, "stallStatus"))));
        return Query.page(c, rows, st -> {
            JsonObject r = StandInServer.copy(st, "stallId", "stallName", "stallStatus", "stallType", "qrCode").deepCopy();
            r.addProperty("className", classNames(corpId, s(st, "classId")));
            r.addProperty("corpName", corpName);
            return r;
        });
    }

    private JsonObject stall(StandInServer.Call c, String code) {
        JsonObject st = Query.one(server, "stalls", Query.corpId(c), "stallId", c.str("stallId"), code, "档口不存在");
        if (DELETED.equals(s(st, "stallStatus"))) {
            throw new StandInServer.Refusal(code, "档口不存在");
        }
        return st;
    }

    private JsonElement stallDetail(StandInServer.Call c) {
        return StandInServer.copy(stall(c, FAIL), "stallId", "stallName", "stallStatus", "classId").deepCopy();
    }

    /** Name required and unique among the corp's stalls; class ids must be the corp's. */
    private String stallName(StandInServer.Call c, String corpId, JsonObject self) {
        String name = Query.required(c, "stallName", "请输入档口名称");
        for (JsonObject st : Query.ofCorp(server, "stalls", corpId)) {
            if (st != self && !DELETED.equals(s(st, "stallStatus")) && name.equals(s(st, "stallName"))) {
                throw new StandInServer.Refusal(FAIL, "档口名称已存在");
            }
        }
        return name;
    }

    private String classIds(StandInServer.Call c, String corpId) {
        Set<String> ids = Query.codes(c.str("classId"));
        classNames(corpId, String.join(",", ids));
        return String.join(",", ids);
    }

    /** A new stall starts 下架 ("0"), so it can still be edited or deleted. */
    private JsonElement insertStall(StandInServer.Call c) {
        String corpId = Query.corpId(c);
        String name = stallName(c, corpId, null);
        String classIds = classIds(c, corpId);
        String id = Query.nextId(server, "stalls", "stallId");
        JsonObject st = new JsonObject();
        st.addProperty("stallId", id);
        st.addProperty("corpId", corpId);
        st.addProperty("stallName", name);
        st.addProperty("stallType", c.str("stallType") == null || c.str("stallType").isEmpty() ? "9" : c.str("stallType"));
        st.addProperty("classId", classIds);
        st.addProperty("stallStatus", "0");
        st.addProperty("qrCode", "{base}files/stall-" + id + ".png");
        server.list("stalls").add(st);
        return new JsonObject();
    }

    private JsonElement updateStall(StandInServer.Call c) {
        String corpId = Query.corpId(c);
        JsonObject st = stall(c, FAIL);
        String name = stallName(c, corpId, st);
        st.addProperty("classId", classIds(c, corpId));
        st.addProperty("stallName", name);
        return new JsonObject();
    }

    private JsonElement stallStatus(StandInServer.Call c) {
        JsonObject st = stall(c, GONE);
        String status = c.str("stallStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new StandInServer.Refusal(FAIL, "档口状态错误");
        }
        st.addProperty("stallStatus", status);
        return new JsonObject();
    }

    /** Only a stall that is 下架 can be deleted; it is kept with status "4". */
    private JsonElement deleteStall(StandInServer.Call c) {
        JsonObject st = stall(c, GONE);
        if (!"0".equals(s(st, "stallStatus"))) {
            throw new StandInServer.Refusal(FAIL, "请先下架该档口");
        }
        st.addProperty("stallStatus", DELETED);
        return new JsonObject();
    }
}
