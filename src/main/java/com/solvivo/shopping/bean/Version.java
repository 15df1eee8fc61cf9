package com.solvivo.shopping.bean;

import java.io.Serializable;

/**
 * An available app version, handed to UpdateActivity as an intent extra. needsUpdate "1" lets
 * the user skip it; message is HTML.
 */
public class Version implements Serializable {
    private String needsUpdate;
    private String downloadUrl;
    private String message;

    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMessage() {
        return message;
    }
}
