package com.elsavia.catalog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.core.R
import com.elsavia.core.ui.compose.navbar.NavBarItem
import com.elsavia.navigation.MainDestination
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.conf.BACKEND_STAND_IN_PROPERTY
import elsavia.backend.Backend
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start as Android does it: the application named by the manifest, then the launcher activity
 * of the package. It waits for the splash to hand over to the home tab, then taps each bottom tab;
 * for each screen it saves a screenshot under target/start/ and prints the text on screen.
 * The backend stand-in (stubs/backend) answers on 127.0.0.1:8484, where -Delsavia.backend points
 * the app (set here when the command line does not). README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun startsOnTheHomeTabAndOpensEachTab() {
        assertTrue(context is BLGApplication)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component?.className)

        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }

            waitFor("the end of the splash") { !activity.isOn<MainDestination.Splash>() }
            // A new user is shown the onboarding first: skipped, it leads through the permissions
            // screen to the home page.
            if (activity.isOn<MainDestination.Onboarding>()) {
                show(activity, "onboarding")
                compose.onNodeWithText(context.getString(R.string.onboarding_skip)).performClick()
                waitFor("the permissions screen") { activity.isOn<MainDestination.Authorization>() }
                show(activity, "authorization")
                compose.onNodeWithText(context.getString(R.string.str_continue)).performClick()
            }
            waitFor("the home tab") { activity.tab() == NavBarItem.HOME && activity.isOn<MainDestination.Home>() }
            show(activity, "home")

            val tabs = listOf(
                NavBarItem.CATALOG to R.string.catalog_tab_title,
                NavBarItem.ASSIST to R.string.assist_tab_title,
                NavBarItem.CART to R.string.cart_tab_title,
            )
            for ((tab, title) in tabs) {
                compose.onNodeWithText(context.getString(title)).performClick()
                waitFor("the ${tab.name} tab") { activity.tab() == tab }
                show(activity, tab.name.lowercase())
            }
            // The AI button has no label: it is tapped through the handler the nav bar calls.
            scenario.onActivity { it.onTabSelected(NavBarItem.AI) }
            compose.waitForIdle()
            show(activity, "ai")
        }
    }

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            // The live-chat SDK keeps its preferences under a key of the Android keystore.
            AndroidKeyStoreStandIn.install()
            backend = Backend.start(8484)
            if (System.getProperty(BACKEND_STAND_IN_PROPERTY) == null) {
                System.setProperty(BACKEND_STAND_IN_PROPERTY, backend.url())
            }
        }

        /** The application's Koin graph stops too, so that the next test class can start its own. */
        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            stopKoin()
            backend.stop()
        }
    }

    private fun MainActivity.tab() = navBarViewModel.uiState.value.selectedItem

    private inline fun <reified T : Any> MainActivity.isOn() =
        getNavController().currentDestination?.hasRoute<T>() == true

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The app's work on background threads and the stand-in take real time.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached: $what")
    }

    /** Saves the screen to target/start/<name>.png and prints its text. */
    private fun show(activity: MainActivity, name: String) {
        compose.waitForIdle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.allTexts() }
        println("== $name (${file.path})")
        texts.forEach { println("  $it") }
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            children.flatMap { it.allTexts() }
}
