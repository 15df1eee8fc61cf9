package com.solvivo.shopping.update;

import com.solvivo.shopping.http.RetrofitManager;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the update URL like every other backend call: a JSON POST through the API client, which
 * adds the login token. Returns the raw body for MainAct's parser; an HTTP error is thrown.
 */
public class ChWorker extends CheckWorker {

    @Override
    protected String check(CheckEntity entity) throws Exception {
        Request request = new Request.Builder()
                .url(entity.getUrl())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"))
                .build();
        try (Response response = RetrofitManager.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
