/*
 * Runs a foreground service with a low-importance ongoing notification, driven by the running,
 * title and content extras of the intent that starts it. Each explicit start saves those values to
 * the ongoing_service preferences. A start with use_previous_setting, or a sticky restart with no
 * intent, reads them back, so the service returns to its last state. When running is false, it
 * removes the notification and stops itself.
 */
package com.velnotix.bubu.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import com.velnotix.earn.R;

/**
 * Keeps an ongoing notification with a title and content while running is true. A start with
 * use_previous_setting restores what the last start set.
 */
public class OngoingService extends Service {
    private static final String CHANNEL_ID = "ongoing";
    /**
     * One fixed id, so each start with running true replaces the same notification instead of
     * adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = getSharedPreferences("ongoing_service", MODE_PRIVATE);
        boolean running;
        String title;
        String content;
        // A sticky restart brings no intent: it restores the last setting too.
        if (intent == null || intent.getBooleanExtra("use_previous_setting", false)) {
            running = prefs.getBoolean("running", false);
            title = prefs.getString("title", "");
            content = prefs.getString("content", "");
        } else {
            running = intent.getBooleanExtra("running", false);
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
            // Saved only on explicit starts, so a restore never writes over the settings it has
            // just read.
            prefs.edit().putBoolean("running", running).putString("title", title).putString("content", content).apply();
        }

        if (running) {
            startForeground(NOTIFICATION_ID, buildNotification(title, content));
        } else {
            // STOP_FOREGROUND_REMOVE drops the notification as the service leaves the foreground;
            // stopSelf then ends the service.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which brings
        // the null intent handled above.
        return START_STICKY;
    }

    private Notification buildNotification(String title, String content) {
        Notification.Builder builder;
        // Notification channels exist from Android O on. Creating the channel again on every start
        // does not add a second channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Ongoing", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.ic_ongoing)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
