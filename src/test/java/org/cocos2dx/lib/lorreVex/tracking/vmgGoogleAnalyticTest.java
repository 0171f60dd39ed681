/*
 * Reads the GAv4 log tag to check three things: vmgGoogleAnalytic sends no hits until a tracking
 * property is set; event and screen hits then carry their fields and the property id; and activity
 * start and stop are logged around the hits.
 */
package org.cocos2dx.lib.lorreVex.tracking;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class vmgGoogleAnalyticTest {
    private static List<String> analyticsLog() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void hitsAreSentOnlyAfterTheProperty() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Before InitProperty, both calls produce no log line; only the activity start is logged.
        vmgGoogleAnalytic.TrackAppEvent("Game", "Start", "level", 1);
        vmgGoogleAnalytic.TrackScreenEvent("Intro");
        assertEquals(List.of("Activity start: org.cocos2dx.cpp.AppActivity"), analyticsLog());

        vmgGoogleAnalytic.InitProperty("UA-1234-5");
        vmgGoogleAnalytic.TrackAppEvent("Game", "Start", "level", 1);
        vmgGoogleAnalytic.TrackAppEvent("Shop", "Buy", "sword", 250);
        vmgGoogleAnalytic.TrackScreenEvent("Intro");
        vmgGoogleAnalytic.TrackScreenEvent("Lobby");
        controller.pause().stop().destroy();
        // Hit fields are printed sorted by key. Events carry category, action, label and value,
        // screen views carry the screen name as &cd, and every hit carries &tid.
        assertEquals(List.of("Activity start: org.cocos2dx.cpp.AppActivity",
                "Dispatched hit: {&ea=Start, &ec=Game, &el=level, &ev=1, &t=event, &tid=UA-1234-5}",
                "Dispatched hit: {&ea=Buy, &ec=Shop, &el=sword, &ev=250, &t=event, &tid=UA-1234-5}",
                "Dispatched hit: {&cd=Intro, &t=screenview, &tid=UA-1234-5}",
                "Dispatched hit: {&cd=Lobby, &t=screenview, &tid=UA-1234-5}",
                "Activity stop: org.cocos2dx.cpp.AppActivity"), analyticsLog());
    }
}
