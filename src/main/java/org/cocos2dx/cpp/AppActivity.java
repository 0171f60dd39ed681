/*
 * Ties the game's Java helpers to the Android activity lifecycle. onCreate gives this activity to
 * lorreVex and to the reward-ad, SignalR and analytics helpers. Start, resume, pause and stop go
 * to VPCocosBinder, and resume and pause also go to the ad helper. onDestroy tears down lorreVex,
 * the ad helper and analytics. Results from started activities are passed on to the listeners
 * registered with lorreVex.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.elbelor.sdk.cocos.android.VPCocosBinder;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.lorreVex.ads.AdReward.vmgAdReward;
import org.cocos2dx.lib.lorreVex.network.vmgSignalR;
import org.cocos2dx.lib.lorreVex.tracking.vmgGoogleAnalytic;
import org.lorreVex.lorreVex;

/**
 * The game's activity: joins each Java helper to the activity's life.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each override calls the superclass first, so the base activity has done its own work for
        // this step before any helper runs.
        super.onCreate(savedInstanceState);
        lorreVex.init(this);
        vmgAdReward.Init(this);
        vmgSignalR.Init(this);
        vmgGoogleAnalytic.Init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        VPCocosBinder.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VPCocosBinder.onResume(this);
        vmgAdReward.Resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VPCocosBinder.onPause(this);
        vmgAdReward.Pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VPCocosBinder.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lorreVex.onDestroy();
        vmgAdReward.Destroy();
        vmgGoogleAnalytic.Stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every registered listener gets every result, whatever its request code, and a listener's
        // boolean return value is ignored.
        for (PreferenceManager.OnActivityResultListener listener : lorreVex.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
