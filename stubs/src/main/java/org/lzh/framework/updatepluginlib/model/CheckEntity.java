// Stand-in for the update-plugin library's check request: written from this app's callers.
package org.lzh.framework.updatepluginlib.model;

/** The request a CheckWorker sends: the configured URL. */
public class CheckEntity {
    private final String url;

    public CheckEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
