package com.solvivo.shopping.update;

import com.solvivo.shopping.utils.AccountHelper;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the update URL like every other backend call: a JSON POST with the login token in the
 * "token" header. Returns the raw body for MainAct's parser; an HTTP error is thrown.
 */
public class ChWorker extends CheckWorker {

    @Override
    protected String check(CheckEntity entity) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        String token = AccountHelper.getToken();
        Request request = new Request.Builder()
                .url(entity.getUrl())
                .header("token", token == null ? "" : token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
