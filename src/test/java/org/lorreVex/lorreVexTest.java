/*
 * Tests lorreVex's clipboard, email and push-notification helpers inside a built AppActivity. The
 * notification test schedules alarms with auto-scheduling on and advances the main looper, so the
 * alarms fire and end as posted notifications. These are then checked by id, title, text, icon and
 * tap target.
 */
package org.lorreVex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class lorreVexTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void copyToClipboardKeepsTheLastTextAndSaysSo() {
        // The second copy replaces the first, and a toast confirms the copy.
        lorreVex.copyToClipboard("first");
        lorreVex.copyToClipboard("second");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendEmailStartsAChooserAroundTheMail() {
        lorreVex.sendEmail("Hello", "Body text");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body text", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scheduledNotificationsArePostedOnePerTag() {
        // With auto-scheduling on, due alarms fire as the main looper's clock moves forward.
        ShadowAlarmManager.setAutoSchedule(true);
        lorreVex.sendPushNotify("Old title", "Old text", 60000, 1);
        lorreVex.sendPushNotify("Second", "Second text", 120000, 2);
        // Tag 1 is reused with a 30000 ms delay, so its alarm replaces the 60000 ms one instead of
        // adding a third. Two alarms remain, and tag 1 now carries the new title.
        lorreVex.sendPushNotify("New title", "New text", 30000, 1);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Delays are measured in elapsed time, and the alarm wakes the device.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, scheduled.get(0).getType());
        // Moving the clock 120000 ms covers the longest delay, so both alarms fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120000));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification's id equals the tag passed to sendPushNotify, as the lookups by 1 and
        // 2 show.
        assertEquals(2, shadowOf(manager).size());
        assertPosted(manager, 1, "New title", "New text");
        assertPosted(manager, 2, "Second", "Second text");
    }

    private static void assertPosted(NotificationManager manager, int id, String title, String text) {
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, notification.extras.getString(Notification.EXTRA_TEXT));
        // Each notification uses the launcher icon, and tapping it opens AppActivity.
        assertEquals(com.vgames.gungunesport.R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
