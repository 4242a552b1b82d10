/*
 * Started service that logs every GPS fix while it runs. Creation subscribes to GPS updates and
 * registers a GpsLocationReceiver for provider on/off broadcasts, and destruction undoes both.
 */
package qa.isc.trackingservice.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import qa.isc.trackingservice.receivers.GpsLocationReceiver;

public class TrackingService extends Service implements LocationListener {
    GpsLocationReceiver gpsLocationReceiver = new GpsLocationReceiver();
    LocationManager locationManager;

    @Override
    public void onCreate() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Zero minimum time and distance pass on every GPS fix.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        registerReceiver(gpsLocationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public void onDestroy() {
        // Removing the listener is what keeps a destroyed service from logging later fixes.
        locationManager.removeUpdates(this);
        unregisterReceiver(gpsLocationReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix becomes one info entry under this tag, which the test counts.
        Log.i("TrackingService", location.getLatitude() + "," + location.getLongitude());
    }

    // Abstract below API 30
    public void onStatusChanged(String provider, int status, Bundle extras) {}
    public void onProviderEnabled(String provider) {}
    public void onProviderDisabled(String provider) {}
}
