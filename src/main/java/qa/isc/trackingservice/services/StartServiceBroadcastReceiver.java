/*
 * Starts TrackingService on any broadcast delivered here; a running service gets another start
 * request, not a second instance.
 */
package qa.isc.trackingservice.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartServiceBroadcastReceiver extends BroadcastReceiver {


    @Override

    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, TrackingService.class);

        context.startService(i);
    }
}
