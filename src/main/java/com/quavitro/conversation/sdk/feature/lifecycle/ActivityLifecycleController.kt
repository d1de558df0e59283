package com.quavitro.conversation.sdk.feature.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.lang.ref.WeakReference

internal class ActivityLifecycleController(listener: CurrentActivityUpdatedListener)
    : Application.ActivityLifecycleCallbacks {

    private var activityRefCount = 0
    var startWatching = false

    // Every update is forwarded to the registered listeners
    var currentActivityReference: WeakReference<Activity>? = null
        set(value) {
            field = value
            listeners.forEach {
                it.onCurrentActivityUpdated()
            }
        }

    private var isActivityChangingConfigurations = false

    internal val listeners = mutableListOf<CurrentActivityUpdatedListener>()

    fun interface CurrentActivityUpdatedListener {
        fun onCurrentActivityUpdated()
    }

    init {
        // The constructor's listener is always notified first.
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        log(Logger.Level.VERBOSE, "onActivityStarted $activityRefCount")
        // Assigning here notifies every listener before the count is incremented.
        currentActivityReference = WeakReference(activity)
        activityRefCount++
    }

    override fun onActivityStopped(activity: Activity) {
        log(Logger.Level.VERBOSE, "onActivityStopped $currentActivityReference")
        // The next activity starts before the previous one stops, so the reference is cleared only
        // when the stopping activity matches it. Matching is by instance, so another instance of
        // the same class does not clear it.
        currentActivityReference?.let { ref ->
            if (ref.get() === activity) {
                currentActivityReference = null
            }
            isActivityChangingConfigurations = activity.isChangingConfigurations
            activityRefCount--
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
