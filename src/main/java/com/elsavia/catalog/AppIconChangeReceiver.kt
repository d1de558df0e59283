/*
 * Schedules a one-time alarm that later switches the launcher icon back to the standard activity.
 * Callers pass scheduleAppIconChange the icon that was just made active. For the alias, it arms a
 * wall-clock broadcast, and when that broadcast arrives onReceive calls changeAppIcon to restore
 * STANDARD_ICON.
 */
package com.elsavia.catalog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.LocalDateTime
import java.time.ZoneId
import org.koin.core.component.KoinComponent

class AppIconChangeReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        private const val REQUEST_CODE = 5

        const val STANDARD_ICON =
            "com.elsavia.catalog.ui.activities.MainActivity"
        const val ALIAS_ICON =
            "com.elsavia.catalog.ui.activities.MainActivityAlias"

        /**
         * These are the components that changeAppIcon disables before it enables the chosen one.
         */
        val ICONS_LIST = listOf(
            STANDARD_ICON,
            ALIAS_ICON
        )

        fun scheduleAppIconChange(context: Context, componentClassName: String) {
            // Only ALIAS_ICON gets a revert time, and any other name returns without scheduling.
            // For example, a call with ALIAS_ICON at 14:00 local time sets the alarm for 23:59:59
            // that same day.
            val changeIconDateTime = when (componentClassName) {
                ALIAS_ICON -> LocalDateTime.now().withHour(23).withMinute(59).withSecond(59)
                else -> null
            } ?: return

            // intent
            val intent = Intent(context, AppIconChangeReceiver::class.java)
            intent.putExtra("change", true)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val dateTimeInMilli =
                changeIconDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

            // alarm
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP with setAndAllowWhileIdle lets the broadcast wake the device and fire
            // even in idle mode, though the delivery time is not guaranteed to be exact.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                dateTimeInMilli,
                pendingIntent
            )
        }
    }

    /**
     * The incoming intent is not inspected, so any delivery restores the standard icon.
     */
    override fun onReceive(context: Context, intent: Intent) {
        context.changeAppIcon(STANDARD_ICON)
    }
}
