/*
 * Stops TrackingService on any broadcast delivered here, whatever its action; stopping a service
 * that isn't running does nothing.
 */
package qa.isc.trackingservice.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StopServiceBroadcastReceiver extends BroadcastReceiver {


    @Override

    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, TrackingService.class);

        context.stopService(i);
    }
}
