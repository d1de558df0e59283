/*
 * Runs the version manager's private download method against an HTTP server on loopback, then
 * checks the intent it starts to install the file. That intent must carry a content URI from the
 * app's file provider, with read permission granted. Before the download, the manager is
 * initialised with a local configuration and given an activity through its private activity list.
 * The list is emptied after the test.
 */
package com.milerix.manager.version

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.milerix.MileRixManager
import com.milerix.manager.conf.APLocalConfiguration
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The version module's download of a new version, from a server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APVersionManagerTest {

    private val activities = MileRixManager::class.java.getDeclaredField("mActivities").apply { isAccessible = true }

    @After
    fun forgetActivity() {
        activities.set(MileRixManager.getInstance(), ArrayList<Activity>())
    }

    @Test
    fun theDownloadedPackageIsHandedToTheInstallerThroughTheFileProvider() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Initialisation comes before the activity list is set, so the activity is not dropped by
        // the manager's setup.
        MileRixManager.getInstance().initApplication(app, APLocalConfiguration(app, "shop", "app-key", "0123456789abcdef"))
        activities.set(MileRixManager.getInstance(), arrayListOf(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // Port 0 lets the system pick a free port, bound to loopback only.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler sends the length and then the body; closing the body ends the exchange.
        server.createContext("/shop-26.6.0.apk") { exchange ->
            val apk = "PK new version".toByteArray()
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            // downloadFileAndRun is static, so it is invoked with a null receiver.
            APVersionManager::class.java.getDeclaredMethod("downloadFileAndRun", String::class.java)
                .apply { isAccessible = true }
                .invoke(null, "http://127.0.0.1:${server.address.port}/shop-26.6.0.apk")

            var install: Intent? = null
            val deadline = System.currentTimeMillis() + 30_000
            // Each pass runs whatever is posted to the main looper, then looks for a started
            // activity, for up to 30 s.
            while (install == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                install = shadowOf(app).nextStartedActivity
            }

            assertNotNull(install)
            assertEquals("content", install!!.data!!.scheme)
            // The authority is the package name followed by ".provider".
            assertEquals(app.packageName + ".provider", install.data!!.authority)
            // Without the read grant, the installer could not open the content URI.
            assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        } finally {
            // Stopped at once and in finally, so a failed assertion still frees the port.
            server.stop(0)
        }
    }
}
