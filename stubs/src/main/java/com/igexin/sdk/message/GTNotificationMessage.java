// Stand-in for the push SDK's notification message: written from this app's callers.
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Carries a push notification's title and content, fixed at construction.
 */
public class GTNotificationMessage implements Serializable {
    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
