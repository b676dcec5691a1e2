// Stand-in for Firebase Cloud Messaging, which cannot run here: a message is delivered by starting
// the service with the MESSAGING_EVENT action and "title" / "body" extras.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import g6.z_2;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The message is handled at once on the calling thread; Firebase Messaging handles each
        // intent on a background thread.
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            c(new z_2(intent.getStringExtra("title"), intent.getStringExtra("body")));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message arrived. */
    public void c(z_2 message) {
    }

    /** A new token. */
    public void d(String token) {
    }
}
