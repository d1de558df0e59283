package com.elsavia.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.core.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppWidgetSmallTest {

    @Test
    fun theSmallWidgetShowsItsFourIconsAndItsWishlistIconOpensTheAppThere() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As androidx.startup's WorkManagerInitializer does at start (Glance renders in a WorkManager job).
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
        val receiver = ComponentName(app, AppWidgetSmallReceiver::class.java)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        manager.addBoundWidget(7, AppWidgetProviderInfo().apply {
            provider = receiver
            providerInfo = app.packageManager.getReceiverInfo(receiver, 0)
        })
        // Robolectric hands an explicit broadcast to every receiver whose filter matches; Android only to the named one.
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<AppWidgetLargeReceiver>()
            .forEach { app.unregisterReceiver(it) }

        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7))
        )
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && manager.getViewFor(7)?.let { taps(it).size } != 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val icons = taps(manager.getViewFor(7))
        assertEquals(
            listOf(R.drawable.picto_bbloc, R.drawable.picto_widget_search, R.drawable.picto_wishlist, R.drawable.picto_account),
            icons.map { icon -> images(icon).firstNotNullOf { (it as ImageView).drawable?.let { d -> shadowOf(d).createdFromResId } } }
        )

        icons[2].performClick()
        val started = shadowOf(app).nextStartedActivity
        WorkManager.getInstance(app).cancelAllWork()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("blgapp://wishlist"), started.data)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }

    private fun taps(v: View): List<View> =
        if (v.hasOnClickListeners()) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { taps(v.getChildAt(it)) } else emptyList()

    private fun images(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else listOf(v)
}
