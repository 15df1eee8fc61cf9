/*
 * Posts notifications on a single channel built from a ChannelBuilder. The constructor applies the
 * builder, which on Android O and later creates the channel. Each notify method starts from base()
 * and adds either progress or alert settings, then posts under a caller-chosen id. Reusing an id
 * replaces that notification, and cancelNoti ends it.
 */
package com.solvivo.shopping.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts progress and message notifications on a channel described by a ChannelBuilder.
 */
public class NotificationUtils {

    private final Context context;
    private final NotificationManager manager;
    /**
     * Read by base() for the channel id of every notification, so it always holds the last builder
     * applied.
     */
    private ChannelBuilder channelBuilder;

    public NotificationUtils(Context context, ChannelBuilder builder) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        setChannelBuilder(builder);
    }

    /** Uses the builder's channel from now on, creating it on Android O and later. */
    public void setChannelBuilder(ChannelBuilder builder) {
        this.channelBuilder = builder;
        // Before O there are no channels: only the builder's id is used, and the other settings
        // have no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(builder.channelId, builder.channelName, builder.importance);
            channel.setBypassDnd(builder.byPassDnd);
            channel.setLightColor(builder.lightColor);
            channel.setShowBadge(builder.showBadge);
            channel.enableLights(builder.enableLight);
            channel.enableVibration(builder.enableVibrate);
            // Sound is only switched off; when enabled, the channel keeps the system default
            // sound.
            if (!builder.enableSound) {
                channel.setSound(null, null);
            }
            channel.setLockscreenVisibility(builder.visibility);
            // The system keeps most settings of a channel id that already exists, so changed flags
            // need a new channel id to take effect.
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Shared by both notify methods; largeIcon is a resource id, decoded into a bitmap on every
     * call.
     */
    private NotificationCompat.Builder base(PendingIntent pi, int smallIcon, int largeIcon, String ticker,
                                            String subText, String title, String content) {
        return new NotificationCompat.Builder(context, channelBuilder.channelId)
                .setContentIntent(pi)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(ticker)
                .setSubText(subText)
                .setContentTitle(title)
                .setContentText(content);
    }

    public void notifyProgress(int id, PendingIntent pi, int smallIcon, int largeIcon, String ticker,
                               String subText, String title, String content, int max, int progress) {
        // Alerting only once stops each progress update to the same id from sounding again.
        // Ongoing stops the user from swiping it away, so the caller must replace or cancel it.
        // Example: max 100 and progress 40 shows a 40% bar.
        manager.notify(id, base(pi, smallIcon, largeIcon, ticker, subText, title, content)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(max, progress, false)
                .build());
    }

    /** number is the badge count; sound, vibrate and lights switch the default alerts on. */
    public void notifyMessage(int id, PendingIntent pi, int smallIcon, int largeIcon, String ticker,
                              String subText, String title, String content, int number,
                              boolean sound, boolean vibrate, boolean lights) {
        // Example: sound and lights on gives DEFAULT_SOUND | DEFAULT_LIGHTS = 1 | 4 = 5. From
        // Android O the channel settings rule instead.
        int defaults = (sound ? NotificationCompat.DEFAULT_SOUND : 0)
                | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0)
                | (lights ? NotificationCompat.DEFAULT_LIGHTS : 0);
        // Auto-cancel removes the notification when the user taps it.
        manager.notify(id, base(pi, smallIcon, largeIcon, ticker, subText, title, content)
                .setNumber(number)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build());
    }

    public void cancelNoti(int id) {
        manager.cancel(id);
    }

    /**
     * Cancels all of this app's notifications, not just this channel's.
     */
    public void cancelAll() {
        manager.cancelAll();
    }

    /** Settings of the notification channel. */
    public static class ChannelBuilder {
        private final String channelId;
        /**
         * Id and importance are fixed at construction; every other setting can be changed through
         * the setters.
         */
        private final int importance;
        private String channelName;
        private boolean byPassDnd;
        private int lightColor;
        private boolean showBadge;
        private boolean enableLight;
        private boolean enableSound;
        private boolean enableVibrate;
        /**
         * Unset flags stay false, and lightColor and visibility stay 0, which is
         * VISIBILITY_PRIVATE.
         */
        private int visibility;

        /** groupId is not used: channels are not grouped. */
        public ChannelBuilder(String groupId, String channelId, int importance) {
            this.channelId = channelId;
            this.importance = importance;
            // A channel must have a name, so the id stands in until setChannelName is called.
            this.channelName = channelId;
        }

        /**
         * Each setter returns the builder, so calls chain; values take effect only when passed to
         * setChannelBuilder.
         */
        public ChannelBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public ChannelBuilder setByPassDnd(boolean byPassDnd) {
            this.byPassDnd = byPassDnd;
            return this;
        }

        public ChannelBuilder setLightColor(int lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public ChannelBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public ChannelBuilder setEnableLight(boolean enableLight) {
            this.enableLight = enableLight;
            return this;
        }

        public ChannelBuilder setEnableSound(boolean enableSound) {
            this.enableSound = enableSound;
            return this;
        }

        public ChannelBuilder setEnableVibrate(boolean enableVibrate) {
            this.enableVibrate = enableVibrate;
            return this;
        }

        public ChannelBuilder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }
    }
}
