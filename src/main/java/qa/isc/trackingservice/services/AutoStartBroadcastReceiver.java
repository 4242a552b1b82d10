/*
 * Starts TrackingService for any broadcast it receives, without checking the intent's action or
 * extras.
 */
package qa.isc.trackingservice.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AutoStartBroadcastReceiver extends BroadcastReceiver {


    @Override

    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, TrackingService.class);
        context.startService(i);
    }
}
