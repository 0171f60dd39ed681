/*
 * Static bridge that holds the game Activity and offers platform helpers to the rest of the app.
 * init stores the Activity, initializes Facebook and registers Facebook's activity-result listener
 * in a set the host fetches to dispatch results. The clipboard and email helpers post their work
 * to the UI thread. The notification helpers build a Notification that opens AppActivity and have
 * AlarmManager broadcast it to vmgNotifycationPublisher after a delay. Every helper reads
 * sActivity, so init must run before any of them.
 */
package org.lorreVex;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import com.vgames.gungunesport.R;

import java.util.LinkedHashSet;
import java.util.Set;

import org.cocos2dx.cpp.AppActivity;

public class lorreVex {
    /**
     * LinkedHashSet keeps listeners in registration order and ignores a second add of the same
     * listener.
     */
    private static Set<PreferenceManager.OnActivityResultListener> onActivityResultListeners = new LinkedHashSet<PreferenceManager.OnActivityResultListener>();
    /**
     * This is set only by init; until then, every helper that dereferences it throws
     * NullPointerException.
     */
    private static Activity sActivity;
    /**
     * These are the Intent extra keys under which scheduleNotification stores the tag id and the
     * Notification object.
     */
    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";

    public static Activity getsActivity() {
        return sActivity;
    }

    public static void init(final Activity activity) {
        // This assignment must come before vmgFacebook.init, because that method reads the
        // Activity through getsActivity.
        sActivity = activity;
        vmgFacebook.init();
        // Facebook login results reach the callback manager only if the host passes activity
        // results to the listeners in this set.
        addOnActivityResultListener(vmgFacebook._activityResult);
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        // This returns the set itself rather than a copy, so the host can iterate the current
        // listeners when it dispatches results.
        return onActivityResultListeners;
    }

    public static void onDestroy() {
        vmgFacebook.onDestroy();
    }

    public static void copyToClipboard(final String copyText) {
        // The work is posted to the UI thread, which Toast needs, so callers on other threads can
        // use this method.
        getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ClipData and the content ClipboardManager exist only from API 11, so older
                // devices fall back to the text ClipboardManager.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getsActivity().getSystemService(getsActivity().CLIPBOARD_SERVICE);
                    clipboard.setText(copyText);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getsActivity().getSystemService(getsActivity().CLIPBOARD_SERVICE);
                    // This string is the clip's description label, not the copied text.
                    android.content.ClipData clip = android.content.ClipData.newPlainText("Copied to clipboard", copyText);
                    clipboard.setPrimaryClip(clip);
                }
                Toast toast = Toast.makeText(getsActivity(), "Copied to clipboard", Toast.LENGTH_SHORT);
                // The toast sits at the bottom centre, shifted 50 pixels on each axis.
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 50, 50);
                toast.show();
            }
        });
    }

    public static void sendEmail(final String subject, final String content) {
        getsActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                emailIntent.setType("text/plain");
                // The empty recipient array leaves the address for the user to fill in, and
                // createChooser asks which app to send with.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
                getsActivity().startActivity(Intent.createChooser(emailIntent, "Send"));
            }
        });
    }

    public static void sendPushNotify(String title, String content, int time, int tagID) {
        // time is a delay in milliseconds; for example, 60000 fires about one minute after this
        // call.
        scheduleNotification(getNotification(title, content), time, tagID);
    }

    public static void scheduleNotification(Notification notification, int delay, int tagID) {
        Intent notificationIntent = new Intent(sActivity, vmgNotifycationPublisher.class);
        notificationIntent.putExtra(NOTIFICATION_ID, tagID);
        notificationIntent.putExtra(NOTIFICATION, notification);
        // tagID serves as the request code. Scheduling again with the same tagID updates the same
        // PendingIntent's extras, and AlarmManager replaces the earlier alarm, while a different
        // tagID adds a separate alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(sActivity, tagID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // elapsedRealtime counts from boot and includes sleep, so wall-clock changes don't move
        // the alarm; for example, 1,000,000 plus a delay of 5,000 fires at 1,005,000.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) sActivity.getSystemService(sActivity.ALARM_SERVICE);

        // From KitKat on, set may defer or batch alarms, so setExact keeps the delay precise; on
        // older versions set is already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
        }
    }

    public static Notification getNotification(String title, String content) {
        Notification.Builder builder = new Notification.Builder(sActivity);
        builder.setContentTitle(title);
        builder.setContentText(content);
        // A small icon is required for the notification to be shown.
        builder.setSmallIcon(R.mipmap.ic_launcher);

        Intent appActivityIntent = new Intent(sActivity, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one content
        // PendingIntent, so tapping any of them opens AppActivity.
        PendingIntent contentAppActivityIntent = PendingIntent.getActivity(sActivity, 0, appActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentAppActivityIntent);
        return builder.build();
    }
}
