/*
 * Connects a Cocos2d-x game to the ElbeLor ad and tracking SDK. Calls from the game are posted to
 * the Android UI thread and passed to the ElbeLor singleton. SDK listener events go the other way,
 * as native calls back into the game. The current activity is read from the Cocos2dx context on
 * every call, not stored. The lifecycle hooks keep ElbeLor onStart and onStop balanced when the
 * screen turns off, using two shared static fields. initialize calls ElbeLor.init and attaches the
 * listener within one posted task.
 */
package com.elbelor.sdk.cocos.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.elbelor.sdk.VPPurchase;
import com.elbelor.sdk.VPReward;
import com.elbelor.sdk.ElbeLor;
import com.elbelor.sdk.util.VPLog;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VPCocosBinder {
    private static final String TAG = VPCocosBinder.class.getSimpleName();

    /**
     * Boolean meta-data keys read from AndroidManifest.xml. Their values are returned to ElbeLor
     * from the ending-interstitial handler. A missing key counts as false.
     */
    private static final String CONFIG_KEY_MANUAL_CLOSE_AFTER_SEEING_ENDING_INTERSTITIAL = "com.elbelor.sdk.ad.manual_close_after_seeing_ending_interstitial";
    private static final String CONFIG_KEY_MANUAL_CLOSE_AFTER_ENDING_INTERSTITIAL_NOT_FOUND = "com.elbelor.sdk.ad.manual_close_after_ending_interstitial_not_found";

    /**
     * These are the values of onStopStatus. They record whether ElbeLor.onStop has run since the
     * last onPause, and which path ran it.
     */
    private static final int NOT_CALLED = 0;
    private static final int CALLED_NATURALLY_AFTER_ON_PAUSE = 1;
    private static final int CALLED_BY_ON_PAUSE = 2;

    /**
     * Set in onPause from PowerManager.isScreenOn. Cleared in onResume. Read by the delayed check
     * posted from onPause.
     */
    private static boolean isScreenOff;
    private static int onStopStatus = NOT_CALLED;

    @Deprecated
    @SuppressWarnings("unused")
    public static void setActivity(Activity activity) {
        // deprecated
    }

    /**
     * Returns null when Cocos2dx has no context yet. Every runOnUiThread and runOnGLThread helper
     * then silently drops its task.
     */
    public static Activity getActivity() {
        Context context = Cocos2dxActivity.getContext();
        Activity activity = null;
        if (context != null) {
            activity = (Activity)context;
        }
        return activity;
    }

    @SuppressWarnings("unused")
    public static void onStart(Activity activity) {
        // setActivity is a no-op. This forwards the start to ElbeLor and does nothing else.
        ElbeLor.getInstance().onStart(activity);
        setActivity(activity);
    }

    @SuppressWarnings("unused")
    public static void onResume(Activity activity) {
        setActivity(activity);

        /**
         * Compensation for losses, when called onStop just before onStart.
         */
        if (isScreenOff && onStopStatus == CALLED_BY_ON_PAUSE) {
            onStart(activity);
        }

        // Resetting both fields closes the pause cycle, so a stale value cannot trigger the
        // delayed check or the compensation on a later resume.
        isScreenOff = false;
        onStopStatus = NOT_CALLED;
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one, normally the main thread.
     */
    public static void onPause(final Activity activity) {
        PowerManager powerManager = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
        onStopStatus = NOT_CALLED;
        isScreenOff = !powerManager.isScreenOn();
        if (isScreenOff) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 1000 ms after the pause. If the system delivered onStop within that
                    // second, the status is CALLED_NATURALLY_AFTER_ON_PAUSE and nothing happens.
                    // If onResume ran first, isScreenOff is false and nothing happens.
                    if (isScreenOff && onStopStatus == NOT_CALLED) { // run onStop
                        ElbeLor.getInstance().onStop(getActivity());
                        onStopStatus = CALLED_BY_ON_PAUSE;
                    }
                }
            }, 1000);
        }
    }

    public static void onStop(Activity activity) {
        // Skipped when the delayed screen-off check has already stopped the SDK, so one pause
        // cycle reaches ElbeLor.onStop at most once.
        if (onStopStatus == NOT_CALLED) { // run onStop only when activity comes to background because of user
            ElbeLor.getInstance().onStop(activity);
            onStopStatus = CALLED_NATURALLY_AFTER_ON_PAUSE;
        }
    }

    public static void cacheEndingInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().cacheEndingInterstitial(getActivity());
            }
        });
    }

    /**
     * Get Boolean value from {@code AndroidManifest.xml}
     *
     * @param activity where you want to use
     * @param key boolean key string for metadata in {@code AndroidManifest.xml}
     * @param defaultValue if failed getting data
     * @return value if Boolean data in metadata, defaultValue otherwise
     */
    private static boolean getMetaValueFromAndroidManifest(Activity activity, String key, boolean defaultValue) {
        // Returns defaultValue when the package is not found, when there is no meta-data bundle,
        // or when the key is absent. Bundle.getBoolean also falls back to defaultValue when the
        // stored value is not a boolean.
        boolean value = defaultValue;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null) {
                return defaultValue;
            }

            Bundle bundle = info.metaData;
            if (bundle != null && bundle.containsKey(key)) {
                value = bundle.getBoolean(key, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // do nothing
        }
        return value;
    }

    public static void onBackPressed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The handler is installed again on each back press, just before the press is
                // forwarded. Each callback notifies the game on the GL thread and returns the
                // matching manifest flag to ElbeLor.
                ElbeLor.getInstance().setEndingInterstitialHandler(new ElbeLor.EndingInterstitialHandler() {
                    @Override
                    public boolean adNotFound() {
                        VPLog.v(TAG, "OnEndingInterstitialNotFound");

                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onEndingInterstitialNotFound();
                            }
                        });

                        // This returns to ElbeLor right away, while the native notification is
                        // still queued on the GL thread. The game can be notified after this value
                        // is returned.
                        return getMetaValueFromAndroidManifest(getActivity(), CONFIG_KEY_MANUAL_CLOSE_AFTER_ENDING_INTERSTITIAL_NOT_FOUND, false);
                    }

                    @Override
                    public boolean appClose() {
                        VPLog.v(TAG, "OnAppClosingAfterEndingInterstitial");

                        runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                onAppClosingAfterEndingInterstitial();
                            }
                        });

                        return getMetaValueFromAndroidManifest(getActivity(), CONFIG_KEY_MANUAL_CLOSE_AFTER_SEEING_ENDING_INTERSTITIAL, false);
                    }
                });
                ElbeLor.getInstance().onBackPressed(getActivity());
            }
        });
    }

    /**
     * Native callbacks should run on the Cocos GL thread. This falls back to the UI thread when
     * the activity is not a Cocos2dxActivity, and does nothing when there is no activity.
     */
    private static void runOnGLThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            if(activity instanceof Cocos2dxActivity) {
                ((Cocos2dxActivity) activity).runOnGLThread(runnable);
            } else {
                activity.runOnUiThread(runnable);
            }
        }
    }

    private static void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
    
    private static void log(String message) {
        Log.d(TAG, message);
    }

	public static void initialize(String clientToken,
								  String clientSecret,
								  String sdkName,
								  String sdkVersion) {

		// Example: an sdkName of "cocos2d-x" gives SDK_TYPE "Android cocos2d-x". Both static
		// fields are set on the caller's thread, before the init task is posted.
		ElbeLor.SDK_TYPE = "Android " + sdkName;
		ElbeLor.SDK_VERSION = sdkVersion;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Listeners are attached right after init in the same Runnable.
				// ElbeLor.getInstance() in setListeners therefore sees the instance just
				// created.
				ElbeLor.init(getActivity(), clientToken, clientSecret);
				setListeners();
			}
		});
	}

	protected static void setListeners() {
		// Every SDK event below is forwarded to a native method of the same name, except
		// onCompleteConversion, which is dropped.
		ElbeLor.getInstance()
			.setListener(new ElbeLor.ElbeLorListener() {
				@Override
				public void onCachedInterstitial (ElbeLor elbeLor, String campaignId) {
					VPCocosBinder.onCachedInterstitial(campaignId);
				}

				@Override
				public void onCompleteConversion (ElbeLor elbeLor, String campaignId) {
				}

				@Override
				public void onClosedInterstitial (ElbeLor elbeLor, String campaignId) {
					VPCocosBinder.onClosedInterstitial(campaignId);
				}

				@Override
				public void onFailedToCacheInterstitial (ElbeLor elbeLor, String campaignId, String errorMessage) {
					VPCocosBinder.onFailedToCacheInterstitial(campaignId, errorMessage);
				}

				@Override
				public void onFailedToOpenInterstitial (ElbeLor elbeLor, String campaignId, String errorMessage) {
					VPCocosBinder.onFailedToOpenInterstitial(campaignId, errorMessage);
				}

				@Override
				public void onReadyToOpenInterstitial (ElbeLor elbeLor, String campaignId) {
					VPCocosBinder.onReadyToOpenInterstitial(campaignId);
				}

				@Override
				public void onRequestedOpen (ElbeLor elbeLor, String campaignId, String targetUrl) {
					VPCocosBinder.onRequestedOpen(campaignId, targetUrl);
				}

				@Override
				public void onRequestedPurchase (ElbeLor elbeLor, String campaignId, VPPurchase purchase) {
					// The VPPurchase is flattened into primitive and string arguments so that it
					// can cross to native code.
					VPCocosBinder.onRequestedPurchase(campaignId, purchase.getName(), purchase.getProductId(), purchase.getQuantity(), purchase.getCampaignId(), purchase.getContentId());
				}

				@Override
				public void onRequestedReward (ElbeLor elbeLor, String campaignId, ArrayList rewards) {
					// Example: two rewards become
					// [{"name":"coin","quantity":10},{"name":"gem","quantity":1}], passed as a
					// single string. An entry whose put throws is printed and left out, and the
					// rest are kept.
					JSONArray rewardsJson = new JSONArray();
					for (VPReward reward : (ArrayList<VPReward>) rewards) {
						try {
							JSONObject rewardJson = new JSONObject();
							rewardJson.put("name", reward.getName());
							rewardJson.put("quantity", reward.getQuantity());
							rewardsJson.put(rewardJson);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					String serializedRewardsJson = rewardsJson.toString();
					VPCocosBinder.onRequestedReward(campaignId, serializedRewardsJson);
				}
			});

	}

    public static void setTest(boolean test) {
        ElbeLor.setTest(test);
    }

    /**
     * Unlike most entry points here, this runs on the caller's thread. It reads ElbeLor's state
     * directly so it can return a value.
     */
    public static boolean hasCachedInterstitial(String campaignId) {
        return ElbeLor.getInstance().hasCachedInterstitial(campaignId);
    }

    public static void cacheInterstitial(final String campaignId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().cacheInterstitial(getActivity(), campaignId);
            }
        });
    }

    public static void openInterstitial(final String campaignId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().openInterstitial(getActivity(), campaignId);
            }
        });
    }

    public static void trackEvent(final String eventId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackEvent(eventId);
            }
        });
    }

    public static void trackEvent(final String eventId, final double eventValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackEvent(eventId, eventValue);
            }
        });
    }

    public static void trackEvent(final String eventCategory, final String eventId, final String eventLabel, final double eventValue) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackEvent(eventCategory, eventId, eventLabel, eventValue);
            }
        });
    }

    public static void trackPurchaseEvent(final String eventId, final double price, final String currency, final String orderId, final String productId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackPurchaseEvent(eventId, price, currency, orderId, productId);
            }
        });
    }

    public static void trackPurchaseEvent(final String eventId, final double price, final String currency, final String orderId, final String productId, final String campaignId, final String contentId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackPurchaseEvent(eventId, price, currency, orderId, productId, campaignId, contentId);
            }
        });
    }

    public static void trackPurchaseEvent(final String eventCategory, final String eventId, final String eventLabel, final double price, final String currency, final String orderId, final String productId, final String campaignId, final String contentId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.getInstance().trackPurchaseEvent(eventCategory, eventId, eventLabel, price, currency, orderId, productId, campaignId, contentId);
            }
        });
    }

    /**
     * The user attribute setters are static on ElbeLor. Each one is posted to the UI thread, so it
     * takes effect only after the call returns.
     */
    public static void setUserId(final String identifier) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserId(identifier);
            }
        });
    }

    public static void setUserServerId(final String identifier) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserServerId(identifier);
            }
        });
    }

    public static void setUserBirth(final String yyyyMmDd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserBirth(yyyyMmDd);
            }
        });
    }

    public static void setUserGender(final String gender) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserGender(gender);
            }
        });
    }

    public static void setUserLevel(final double level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserLevel(level);
            }
        });
    }

    public static void setUserFriends(final double numberOfFriends) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserFriends(numberOfFriends);
            }
        });
    }

    public static void setUserAccountType(final String accountType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ElbeLor.setUserAccountType(accountType);
            }
        });
    }

    /**
     * The native methods below are the callbacks into the game. The listener methods call them on
     * the SDK's callback thread. onEndingInterstitialNotFound and
     * onAppClosingAfterEndingInterstitial are called through runOnGLThread.
     */
    private static native void onCachedInterstitial(String campaignId);

    private static native void onClosedInterstitial(String campaignId);

    private static native void onFailedToCacheInterstitial(String campaignId, String errorMessage);

    private static native void onFailedToOpenInterstitial(String campaignId, String errorMessage);

    private static native void onReadyToOpenInterstitial(String campaignId);

    private static native void onRequestedOpen(String campaignId, String targetUrl);

    private static native void onRequestedPurchase(String campaignId, String name, String productId, int quantity, String purchaseCampaignId, String purchaseContentId);

    private static native void onRequestedReward(String campaignId, String rewardsJson);

    private static native void onEndingInterstitialNotFound();

    private static native void onAppClosingAfterEndingInterstitial();
}
