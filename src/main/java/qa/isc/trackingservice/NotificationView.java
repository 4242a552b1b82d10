/*
 * Activity that only shows the notification_view layout; the GPS-off notification's tap intent
 * opens it.
 */
package qa.isc.trackingservice;

import android.app.Activity;
import android.os.Bundle;

public class NotificationView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_view);
    }
}
