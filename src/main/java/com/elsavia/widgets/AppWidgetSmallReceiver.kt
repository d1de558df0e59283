/*
 * Connects the system widget receiver to AppWidgetSmall, which it renders on each update.
 */
package com.elsavia.widgets

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class AppWidgetSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetSmall()
}
