// Stand-in for the update-plugin library's update model: written from this app's callers.
package org.lzh.framework.updatepluginlib.model;

/** What the parser found in the check response: the offered version and where to get it. */
public class Update {
    private String updateContent;
    private String updateUrl;
    private String versionName;
    private boolean forced;

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
