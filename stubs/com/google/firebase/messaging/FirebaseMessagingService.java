// Stand-in for Firebase Cloud Messaging's service (Firebase cannot be had here). The real SDK
// delivers data messages to onMessageReceived; here a caller (a test or the start command) does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Abstract here; Firebase gives it an empty default body.
     */
    public abstract void onMessageReceived(RemoteMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
