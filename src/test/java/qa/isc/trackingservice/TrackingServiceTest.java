/*
 * Robolectric tests that drive the app with broadcasts, provider switches and simulated GPS fixes,
 * then check started and stopped services, log entries and notifications. The helpers idle the
 * main looper so callbacks arrive before asserting.
 */
package qa.isc.trackingservice;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import qa.isc.trackingservice.services.TrackingService;

@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowLocationManager location = shadowOf(app.getSystemService(LocationManager.class));
    NotificationManager manager = app.getSystemService(NotificationManager.class);

    /**
     * The provider-change broadcast only reaches receivers once the looper is idled.
     */
    void turn(String provider, boolean enabled) {
        location.setProviderEnabled(provider, enabled);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the running total of entries for the tag, not just the new one, since logs
     * accumulate within a test.
     */
    int fixesLogged() {
        location.simulateLocation(new Location("gps"));
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag("TrackingService").size();
    }

    @Test
    public void broadcastsStartAndStopTheService() {
        // Boot and START are each expected to start the service and STOP to stop it, giving two
        // starts and one stop.
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "qa.isc.trackingservice.START", "qa.isc.trackingservice.STOP"})
            app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void tracksWhileRunningAndWarnsOnceARun() {
        Robolectric.buildService(TrackingService.class).create().destroy();
        turn("gps", false);
        // The first service was destroyed, so its listener is gone and the fix logs nothing.
        assertEquals(0, fixesLogged());
        turn("gps", true);

        Robolectric.buildService(TrackingService.class).create();
        fixesLogged();
        // Two fixes since the restart give a total of 2.
        assertEquals(2, fixesLogged());
        // Switching a provider other than gps must not notify.
        turn("network", true);
        assertEquals(0, shadowOf(manager).size());

        turn("gps", false);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("GPS has been disabled", shadowOf(notification).getContentTitle());
        assertEquals(R.drawable.gps_off, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity view = Robolectric.buildActivity(NotificationView.class, tap).setup().get();
        assertTrue(shadowOf(shadowOf(view).getContentView()).innerText().endsWith("to reconnect"));

        // After clearing, another gps off in the same run must post nothing.
        manager.cancelAll();
        turn("gps", true);
        turn("gps", false);
        assertEquals(0, shadowOf(manager).size());
    }
}
