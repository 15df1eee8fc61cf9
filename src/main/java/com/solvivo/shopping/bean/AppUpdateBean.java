/*
 * Describes an app update: version, download address, update-required flag and release note, both
 * at top level and again inside a nested UpdateDetail. The two copies are separate fields; setting
 * one leaves the other unchanged.
 */
package com.solvivo.shopping.bean;

/**
 * 本实体类用于：App更新类
 */

public class AppUpdateBean {
    private String version;
    private String downloadUrl;
    private String needsUpdate;
    private String downNote;
    private UpdateDetail detail;

    public UpdateDetail getDetail() {
        return detail;
    }

    public void setDetail(UpdateDetail detail) {
        this.detail = detail;
    }

    public String getDownNote() {
        return downNote;
    }

    public void setDownNote(String downNote) {
        this.downNote = downNote;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The accessor pair is named DownUrl but reads and writes the downloadUrl field.
     */
    public String getDownUrl() {
        return downloadUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downloadUrl = downUrl;
    }

    /**
     * needsUpdate is a string, not a boolean, and no set of allowed values is enforced here.
     */
    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public void setNeedsUpdate(String needsUpdate) {
        this.needsUpdate = needsUpdate;
    }


    /**
     * Non-static inner class, so an UpdateDetail holds a reference to its enclosing AppUpdateBean
     * and cannot be built without one.
     */
    public class UpdateDetail{
        private String version;
        private String downloadUrl;
        private String needsUpdate;
        private String downNote;

        public String getDownNote() {
            return downNote;
        }

        public void setDownNote(String downNote) {
            this.downNote = downNote;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownUrl() {
            return downloadUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downloadUrl = downUrl;
        }

        public String getNeedsUpdate() {
            return needsUpdate;
        }

        public void setNeedsUpdate(String needsUpdate) {
            this.needsUpdate = needsUpdate;
        }


    }
}
