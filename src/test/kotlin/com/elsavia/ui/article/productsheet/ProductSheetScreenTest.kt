package com.elsavia.ui.article.productsheet

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.cart.CartRepo
import io.piano.android.analytics.PianoAnalytics
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product sheet as the app shows it (ProductSheetFragment), on the backend stand-in's products. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ProductSheetScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val graph = AppGraph()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun close() {
        activity.finish()
        graph.close()
    }

    /** Opens the sheet of [productId] as the product route does and waits for its title. */
    private fun open(productId: String, title: String) {
        val sheet = ProductSheetFragment().apply { arguments = bundleOf("product_id" to productId, "mode" to ProductSheetMode.CLASSIC) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        waitFor(title) { shows(title) }
    }

    private fun text(id: Int) = activity.getString(id)

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text, substring = true))

    /** Scrolls to [text] once the sheet holds it: its parts (bundles, services) load after its title. */
    private fun reach(text: String) = waitFor(text) { runCatching { scrollTo(text) }.isSuccess }

    /** Taps [text] once scrolled to (its action: scrolled in, it may lie under the sheet's sticky cart bar). */
    private fun tap(text: String) {
        reach(text)
        compose.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(20)
        }
        val texts = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
        }
        throw AssertionError("not shown: $what; on screen: $texts")
    }

    @Test
    fun thePictureShowsAndATapOpensTheGallery() {
        open("3001", "iPhone 15")
        // The pictures are 340 dp high (2 px a dp here); the gallery's toolbar has the only back button of the sheet.
        val picture = SemanticsMatcher("a picture of the product") {
            SemanticsActions.OnClick in it.config && it.size.height == (340 * 2)
        }
        compose.onAllNodes(picture)[0].performClick()
        waitFor("the gallery") { compose.onAllNodesWithContentDescription("Back button").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun servicesAndInsuranceShowForTheProductThatHasThem() {
        open("3001", "iPhone 15")
        reach("AppleCare+ pour iPhone")
        tap(text(R.string.product_assistance_and_warranties))
        waitFor("the services") { shows("Pannes couvertes une année de plus") && shows("Casse, oxydation et vol couverts") }
    }

    @Test
    fun theBundlesOfAProductOpenTheBundleList() {
        // the sound bar is in two bundles, one with each TV
        open("1003", "HT-S2000")
        tap(text(R.string.product_see_all_bundles))
        // the title counts the bundles before they load: the list comes after
        waitFor("the bundle list") {
            shows(activity.resources.getQuantityString(R.plurals.bundle_count, 2)) && runCatching { scrollTo("OLED65C4") }.isSuccess
        }
        scrollTo("OLED65C4")
    }

    @Test
    fun aBundleAddedFromTheBundleListIsTracked() {
        open("1003", "HT-S2000")
        tap(text(R.string.product_see_all_bundles))
        waitFor("the bundle list") { runCatching { scrollTo("OLED65C4") }.isSuccess }
        // a guest adds to the anonymous cart that the list gives them
        val cartRepo = graph.koin.get<CartRepo>()
        awaitMain { while (!cartRepo.hasAnonymousCart()) delay(10) }
        val sent = PianoAnalytics.getInstance().sentEvents
        synchronized(sent) { sent.clear() }

        tap(text(R.string.add_bundle_to_cart))
        waitFor("the add-to-cart event") { synchronized(sent) { sent.any { it.name == "product.add_to_cart" } } }
    }
}
