/*
 * Implements the debug presenter by passing settings and the user reset to managers inherited from
 * the base presenter. It quits by ending the process, and quitAppIfNeeded first schedules a
 * relaunch.
 */
package com.elsavia.catalog.ui.debug

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.activities.MainActivity
import org.koin.core.scope.Scope

class DebugActivityPresenterImpl(skope: Scope):
        BaseMvpPresenter<DebugActivityView>(skope), DebugActivityPresenter {

    override fun quitAppIfNeeded(activity: Activity) {

        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with this request code before
        // this one is created.
        val alarmIntent = PendingIntent.getActivity(
                activity, 123456, Intent(activity, MainActivity::class.java), PendingIntent.FLAG_CANCEL_CURRENT
        )

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The indexed set calls AlarmManager.set with wall-clock time one second ahead, so
        // MainActivity is started after System.exit below has ended this process.
        alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 1000] = alarmIntent

        // close current Activity
        activity.finishAffinity()
        System.exit(0)
    }

    /**
     * Unlike quitAppIfNeeded, this schedules nothing, so the app stays closed.
     */
    override fun quitApp(activity: Activity) {
        activity.finishAffinity()
        System.exit(0)
    }

    override fun resetUser() {
        cookiesManager.unsetCookies()
    }

    /**
     * Plain pass-through to the environment manager, with no range check on the value.
     */
    override var inStoreMinDistance: Int
        get() = environmentManager.inStoreMinDistance
        set(value) { environmentManager.inStoreMinDistance = value }

}
