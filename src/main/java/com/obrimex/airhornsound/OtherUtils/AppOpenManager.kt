/*
 * Tracks the activity in front through the activity lifecycle callbacks and watches the process
 * lifecycle. Each time the process starts, it asks the app's ad loader to show the ad stored under
 * "adv_openapp_id" over that activity. Both registrations happen in init, so building the manager
 * is all a caller has to do.
 */
package com.obrimex.airhornsound.OtherUtils

import adcache.AdCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.internal.ads.wa0

/**
 * Shows the app-open ad ("adv_openapp_id", from the app's ad cache) each time the app comes back
 * to the foreground, over the activity the user is on.
 */
class AppOpenManager(private val app: MyApplication) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Set on start and on resume, and cleared only when that same activity is destroyed.
     */
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Nothing to show over until an activity has been seen
        val activity = currentActivity ?: return
        // Null prefs and a missing key both give an empty id, which is passed to showAd as it is.
        val openAppId = app.adManager.prefs?.getString("adv_openapp_id", "") ?: ""
        app.adLoader.showAd(openAppId, activity, object : AdCallback() {
            override fun f(adValue: w3.f_2) {}

            override fun d(rewardItem: wa0) {}

            override fun m() {
                Log.d("AppOpenManager", "App open ad shown")
            }
        })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The identity check keeps an older activity's destroy from clearing a newer activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
