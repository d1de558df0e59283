/*
 * Registers the large widget with Android's widget framework by returning an AppWidgetLarge
 * instance.
 */
package com.elsavia.widgets

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class AppWidgetLargeReceiver: GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = AppWidgetLarge()
}
