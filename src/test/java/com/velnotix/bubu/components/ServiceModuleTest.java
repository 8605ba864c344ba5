/*
 * Checks that startOngoingService resolves with the service's component name and starts an intent,
 * then feeds that intent to an OngoingService built by Robolectric to check its notification.
 * start returns each intent the module started, and assertShowsTheNotification requires exactly
 * one ongoing notification with the given title and text. One service instance receives, in turn,
 * a start, a restore that carries illegal data, and a stop.
 */
package com.velnotix.bubu.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.facebook.react.bridge.WritableNativeMap;
import com.velnotix.bubu.service.OngoingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceModuleTest {
    private final Host host = new Host();
    private final ServiceModule module = host.module("ServiceModule");
    private final NotificationManager notifications = host.activity.getSystemService(NotificationManager.class);

    /**
     * The promise resolves synchronously, so no idle is needed. The returned intent is taken off
     * the shadow application's queue of started services.
     */
    private Intent start(boolean running, boolean illegalData) {
        WritableNativeMap options = new WritableNativeMap();
        options.putBoolean("illegalData", illegalData);
        Host.JsPromise promise = new Host.JsPromise();
        module.startOngoingService(running, "Earning", "3 coins today", options, promise);
        assertEquals("com.velnotix.earn/com.velnotix.bubu.service.OngoingService", promise.value);
        return shadowOf(host.activity.getApplication()).getNextStartedService();
    }

    private void assertShowsTheNotification() {
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Earning", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("3 coins today", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // FLAG_ONGOING_EVENT must be set in the flags, which keeps the notification from being
        // dismissed like an ordinary one.
        assertTrue((shown.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void startsRestoresAndStopsTheOngoingNotification() {
        // create and then startCommand with startId 1 run the service on the intent from a
        // running=true call.
        ServiceController<OngoingService> service =
                Robolectric.buildService(OngoingService.class, start(true, false)).create().startCommand(0, 1);
        assertShowsTheNotification();

        Intent restore = start(false, true);
        // The illegalData call still starts an intent, but that intent carries only one extra.
        assertEquals(1, restore.getExtras().size());
        // Delivering it to the same service keeps the notification rather than dropping it.
        service.withIntent(restore).startCommand(0, 2);
        assertShowsTheNotification();

        // A running=false call with legal data removes the notification, and the service then
        // stops itself.
        service.withIntent(start(false, false)).startCommand(0, 3);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void nullTitleFailsTheParameterCheck() {
        // A null title throws from the module call itself instead of rejecting the promise.
        assertThrows(NullPointerException.class, () -> module.startOngoingService(true, null, "content",
                new WritableNativeMap(), new Host.JsPromise()));
    }
}
