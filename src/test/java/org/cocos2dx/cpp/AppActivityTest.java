/*
 * Checks three things: building AppActivity gives the same activity to lorreVex and VPCocosBinder;
 * a result delivered to the activity reaches a listener added through lorreVex; and the pause,
 * stop, destroy sequence completes.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elbelor.sdk.cocos.android.VPCocosBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorreVex.lorreVex;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startJoinsEachHelperToTheActivitysLife() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        assertSame(activity, lorreVex.getsActivity());
        assertSame(activity, VPCocosBinder.getActivity());

        List<Integer> results = new ArrayList<Integer>();
        lorreVex.addOnActivityResultListener((requestCode, resultCode, data) -> {
            // Packs both codes into one number. Request 7 with RESULT_OK (-1) gives 69, so a
            // dropped or swapped code changes the value.
            results.add(requestCode * 10 + resultCode);
            return false;
        });
        Intent request = new Intent("org.lorreVex.TEST");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals(List.of(7 * 10 + Activity.RESULT_OK), results);

        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
