// Stand-in for the backend's list queries: shared filtering and paging (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static com.solvivo.shopping.server.StandInServer.FAIL;
import static com.solvivo.shopping.server.StandInServer.s;

/** Helpers shared by the MshApi endpoint classes: corp records, filters as the app sends them, pages. */
final class Query {
    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Query() {
    }

    /** Records of the list that belong to the corp, in stored order (live objects). */
    static List<JsonObject> ofCorp(StandInServer server, String list, String corpId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(list)) {
            if (corpId.equals(s(e.getAsJsonObject(), "corpId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The corp's record of the list whose field equals value, or a refusal with the given code and text. */
    static JsonObject one(StandInServer server, String list, String corpId, String field, String value,
                          String code, String missing) {
        for (JsonObject o : ofCorp(server, list, corpId)) {
            if (value != null && value.equals(s(o, field))) {
                return o;
            }
        }
        throw new StandInServer.Refusal(code, missing);
    }

    static String corpId(StandInServer.Call c) {
        return s(c.user(), "corpId");
    }

    /** A multi-select filter ("21,22," or one value): its non-empty parts; empty = no filter. */
    static Set<String> codes(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv != null) {
            for (String p : csv.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    static boolean in(String csv, String value) {
        Set<String> set = codes(csv);
        return set.isEmpty() || set.contains(value);
    }

    /** A date bound (yyyy-MM-dd or yyyy/MM/dd) as yyyy-MM-dd; null for no bound; refusal when malformed. */
    static String day(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String d = date.trim().replace('/', '-');
        try {
            return LocalDate.parse(d).toString();
        } catch (RuntimeException e) {
            throw new StandInServer.Refusal(FAIL, "日期格式错误：" + date);
        }
    }

    /**
     * Test of a date-time text ("yyyy-MM-dd...", '/' allowed) against the day range [start, end]; empty
     * bounds are open. Malformed bounds are refused at once.
     */
    static Predicate<String> between(String start, String end) {
        String from = day(start), to = day(end);
        return dateTime -> {
            if (from == null && to == null) {
                return true;
            }
            if (dateTime == null || dateTime.length() < 10) {
                return false;
            }
            String d = dateTime.substring(0, 10).replace('/', '-');
            return (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0);
        };
    }

    /** Whether any of the values contains the keyword (case-insensitive); an empty keyword matches all. */
    static boolean matches(String keyword, String... values) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        for (String v : values) {
            if (v != null && v.toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Sorts newest first by a time/date field (missing values last). */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, field) == null ? "" : s(o, field)).reversed());
        return rows;
    }

    /**
     * One page of rows (copied through the mapper): {totalRecordNum, pageNo, pages, dataList}. pageNo is
     * 1-based (default 1), pageSize defaults to 20; a page past the end has an empty dataList.
     */
    static JsonObject page(StandInServer.Call c, List<JsonObject> rows, Function<JsonObject, JsonObject> row) {
        int size = number(c, "pageSize", PAGE_SIZE);
        int no = number(c, "pageNo", 1);
        if (size < 1 || no < 1) {
            throw new StandInServer.Refusal(FAIL, "分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) {
            list.add(row.apply(rows.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalRecordNum", rows.size());
        out.addProperty("pageNo", no);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.add("dataList", list);
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** A whole list under "dataList" (lists the app does not page). */
    static JsonObject all(List<JsonObject> rows, Function<JsonObject, JsonObject> row) {
        JsonArray list = new JsonArray();
        rows.forEach(o -> list.add(row.apply(o)));
        JsonObject out = new JsonObject();
        out.addProperty("totalRecordNum", rows.size());
        out.addProperty("pageNo", 1);
        out.addProperty("pages", 1);
        out.add("dataList", list);
        return out;
    }

    private static int number(StandInServer.Call c, String field, int fallback) {
        String v = c.str(field);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(FAIL, "分页参数错误");
        }
    }

    /** A money or count field as a number (0 when absent or not numeric). */
    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(s(o, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Next numeric id of the list's field. */
    static String nextId(StandInServer server, String list, String field) {
        long max = 0;
        for (JsonElement e : server.list(list)) {
            try {
                max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), field)));
            } catch (RuntimeException ignored) {
                // non-numeric ids take no part
            }
        }
        return String.valueOf(max + 1);
    }

    static LocalDateTime now(StandInServer server) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(server.now()), ZoneId.systemDefault());
    }

    /** Server time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    static String nowText(StandInServer server) {
        return now(server).format(TIME);
    }

    /** A required text field, or a refusal with the message. */
    static String required(StandInServer.Call c, String field, String message) {
        String v = c.str(field);
        if (v == null || v.isEmpty()) {
            throw new StandInServer.Refusal(FAIL, message);
        }
        return v;
    }
}
