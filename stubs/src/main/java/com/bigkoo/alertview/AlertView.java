// Stand-in for the alert-view library's alert/action sheet: written from this app's callers.
package com.bigkoo.alertview;

import android.content.Context;

/** An alert or action sheet as configured by its Builder (the app only builds and returns these). */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final Builder builder;

    /**
     * In this stub the constructor only keeps the builder and creates no views, unlike the
     * library, whose AlertView builds its sheet or dialog from these settings so that it can be
     * shown.
     */
    private AlertView(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private Context context;
        private Style style;
        private String title;
        private String message;
        private String cancel;
        private String[] destructive;
        private String[] others;
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive;
            return this;
        }

        public Builder setOthers(String[] others) {
            this.others = others;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
