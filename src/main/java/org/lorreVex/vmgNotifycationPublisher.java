package org.lorreVex;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set by lorreVex.scheduleNotification and posts the notification it carries
 * under the id it carries.
 */
public class vmgNotifycationPublisher extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(lorreVex.NOTIFICATION);
        // A missing id becomes 0. Posting again under an id already shown replaces that
        // notification rather than adding one.
        int id = intent.getIntExtra(lorreVex.NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
