// Stand-in for the update-plugin library's check request: written from this app's callers.
package org.lzh.framework.updatepluginlib.model;

import java.util.HashMap;
import java.util.Map;

/** The request a CheckWorker sends: the configured URL; method, params and headers stay at their defaults. */
public class CheckEntity {
    private final String url;
    private final String method = "GET";
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public CheckEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
