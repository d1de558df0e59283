/*
 * Renders both home-screen widgets from a launcher update broadcast. It taps each clickable view
 * and checks the small widget's icons and the screen each tap opens. The render helper binds a
 * widget id to a receiver, sends the update and turns the main looper until the view shows the
 * expected number of clickable views. The open helper clicks one view and takes the activity that
 * the click started. It passes that activity's data through the app's deep link manager, with a
 * Displayer that records the internal path. Each tap consumes one started activity, so taps are
 * opened one at a time.
 */
package com.elsavia.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.elsavia.catalog.AppStartRunner
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.core.R
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.Displayer
import com.elsavia.data.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * The home-screen widgets, rendered from the launcher's update broadcast in the application as Android
 * starts it (its manifest's androidx.startup provider sets up WorkManager, in which Glance renders).
 */
@RunWith(AppStartRunner::class)
class AppWidgetsTest {

    companion object {
        /**
         * Installed once for the whole class, before its first test.
         */
        @JvmStatic
        @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopApplication() {
        // Cancelling work keeps rendering jobs from one test out of the next; stopKoin frees the
        // global container so the next application start can start it again.
        WorkManager.getInstance(app).cancelAllWork()
        stopKoin()
    }

    @Test
    fun eachWidgetShowsItsIconsAndEachTapOpensTheAppOnItsScreen() {
        // Small widget bound as id 7, expected to show four clickable views.
        val small = render(AppWidgetSmallReceiver::class.java, 7, 4)
        assertEquals(
            listOf(R.drawable.picto_bbloc, R.drawable.picto_widget_search, R.drawable.picto_wishlist, R.drawable.picto_account),
            small.map { icon -> images(icon).firstNotNullOf { (it as ImageView).drawable?.let { d -> shadowOf(d).createdFromResId } } }
        )
        assertEquals(listOf("home", "search", "wishlists", "account"), small.map { open(it) })
        // Large widget bound as id 8, with five clickable views in its own order.
        val large = render(AppWidgetLargeReceiver::class.java, 8, 5)
        assertEquals(listOf("search", "home", "cart", "wishlists", "account"), large.map { open(it) })
    }

    /** Sends the launcher's update for widget [id] of [receiver] and gives the widget's taps once it shows [taps]. */
    private fun render(receiver: Class<out GlanceAppWidgetReceiver>, id: Int, taps: Int): List<View> {
        val provider = ComponentName(app, receiver)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // Binds the id to the provider, with the receiver entry read from the manifest, so the
        // manager accepts updates for it.
        manager.addBoundWidget(id, AppWidgetProviderInfo().apply {
            this.provider = provider
            providerInfo = app.packageManager.getReceiverInfo(provider, 0)
        })
        // Robolectric hands an explicit broadcast to every receiver whose filter matches; Android only to the named one.
        val others = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is GlanceAppWidgetReceiver && it.broadcastReceiver.javaClass != receiver }
        others.forEach { app.unregisterReceiver(it.broadcastReceiver) }
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // Polls for up to 30 s; the loop ends once the widget's view exists and has exactly the
        // expected number of clickable views, and a view that does not exist yet keeps it going.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && manager.getViewFor(id)?.let { taps(it).size } != taps) {
            // idleFor advances the main looper's clock by 50 ms; the sleep gives WorkManager's
            // background threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // The other widget receivers are unregistered only for this broadcast and come back once
        // the widget has rendered.
        others.forEach { app.registerReceiver(it.broadcastReceiver, it.intentFilter, Context.RECEIVER_EXPORTED) }
        return taps(manager.getViewFor(id))
    }

    /** Taps [icon]: the app's activity starts on the tap's link, which the app's deep links open on the screen named. */
    private fun open(icon: View): String? {
        icon.performClick()
        // nextStartedActivity removes the activity it returns, so each tap is checked against its
        // own start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The tap's intent must resolve to MainActivity, not to another activity of the package.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        var screen: String? = null
        // The recorder returns true for an internal path, so the deep link manager treats the link
        // as handled there.
        GlobalContext.get().get<DeepLinkManager>().open(started.data!!, object : Displayer {
            override fun displayInternal(internalPath: String, arguments: Bundle?, popUpToDestination: String?): Boolean {
                screen = internalPath
                return true
            }
            override fun displayPdf(uri: Uri) = false
        })
        return screen
    }

    /**
     * A view with a click listener is taken whole and its children are not searched, so nested
     * clickable views count once.
     */
    private fun taps(v: View): List<View> =
        if (v.hasOnClickListeners()) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { taps(v.getChildAt(it)) } else emptyList()

    /**
     * Collects every leaf view, depth first in child order.
     */
    private fun images(v: View): List<View> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else listOf(v)
}
