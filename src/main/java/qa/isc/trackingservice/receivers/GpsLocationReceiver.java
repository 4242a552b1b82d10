/*
 * Watches for location provider changes and, when GPS is found off, posts a notification that
 * opens NotificationView with its parent activities stacked behind it. onReceive filters on the
 * provider-change action and checks GPS through LocationManager. It then calls showNotification,
 * which clears sendNotification after posting, so later broadcasts to this instance show nothing.
 */
package qa.isc.trackingservice.receivers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import qa.isc.trackingservice.NotificationView;
import qa.isc.trackingservice.R;

public class GpsLocationReceiver extends BroadcastReceiver {
    // Cleared after the first notification so this instance warns only once
    boolean sendNotification = true;
    @Override

    public void onReceive(Context context, Intent intent) {

            // Only provider-change broadcasts are handled; any other action falls through and does
            // nothing.
            if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")){
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // Both must hold: GPS off and no notification yet from this instance; turning GPS back on
        // never resets the flag.
        if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) && sendNotification){
            showNotification(context);
}

}

}
    private void showNotification(Context context) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                .setContentTitle("GPS has been disabled")
                .setContentText("Which has disabled tracking service. Turn it on again to reconnect")
                .setSmallIcon(R.drawable.gps_off);
        // A fixed ID means a repeated notify replaces the shown notification instead of adding
        // another.
        int NOTIFICATION_ID = 0;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent targetIntent = new Intent(context, NotificationView.class);
        // Adds the parent activities declared for NotificationView, so Back from it returns into
        // the app.
        stackBuilder.addParentStack(NotificationView.class);
        stackBuilder.addNextIntent(targetIntent);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching PendingIntent is reused with its
        // extras refreshed.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        mBuilder.setAutoCancel(true);
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.notify(NOTIFICATION_ID, mBuilder.build());
        sendNotification = false;
    }
}
