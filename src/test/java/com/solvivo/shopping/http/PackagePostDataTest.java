package com.solvivo.shopping.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import okhttp3.RequestBody;
import okio.Buffer;

public class PackagePostDataTest {

    private static JsonObject read(RequestBody body) throws Exception {
        assertEquals("application/json; charset=utf-8", String.valueOf(body.contentType()));
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
    }

    @Test
    public void bodiesCarryTheFieldNamesTheServerReads() throws Exception {
        // Reload after error 52 sends null filters: the fields stay present as JSON null.
        JsonObject goods = read(PackagePostData.queryGoodsInfoList("c1", 2, 20, null, "3,", null));
        assertEquals("c1", goods.get("corpId").getAsString());
        assertEquals(2, goods.get("pageNo").getAsInt());
        assertEquals(20, goods.get("pageSize").getAsInt());
        assertTrue(goods.get("goodsName").isJsonNull());
        assertEquals("3,", goods.get("classId").getAsString());
        assertTrue(goods.get("status").isJsonNull());

        // deleteStallInfo's argument is the stall id, whatever the caller calls it.
        JsonObject delete = read(PackagePostData.deleteStallInfo("s9"));
        assertEquals("s9", delete.get("stallId").getAsString());
        assertEquals(1, delete.size());

        assertEquals(0, read(PackagePostData.updateLogOutForApp()).size());
    }
}
