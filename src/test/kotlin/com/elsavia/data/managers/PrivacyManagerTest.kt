/*
 * Robolectric tests of PrivacyManager, each using a manager taken from the Koin container of a
 * fresh AppGraph. Some tests seed the "privacy" shared preferences through storeChoices before
 * fetching the manager. They then check which services it reports as accepted and the consent
 * script it builds. Other tests drive the consent dialog, found by the tag "consentMaxDialog",
 * through accept-all, save and restore, and stop and restart. Tests that show the dialog first
 * wait for waitForSdkReady through awaitMain, and the graph is closed after every test.
 */
package com.elsavia.data.managers

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.prividex.consentmax.view_model.ConsentMaxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivacyManagerTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own graph,
     * which close releases afterwards.
     */
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /**
     * Writes the given booleans into the "privacy" preferences file. With clear set, the editor's
     * clear wipes the file before the puts are applied, so no earlier choice survives. commit
     * writes synchronously, so a manager created right after sees the values.
     */
    private fun storeChoices(vararg choices: Pair<String, Boolean>, clear: Boolean = false) =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("privacy", Context.MODE_PRIVATE)
            .edit().apply { if (clear) clear(); choices.forEach { (k, v) -> putBoolean(k, v) } }.commit()

    @Test
    fun theStoredChoicesDecideWhichServicesRun() {
        // The choices are stored before the manager is fetched, so it can read them: Algolia and
        // Batch accepted, Piano refused, and nothing stored for ads.
        storeChoices(PrivacyManager.ALGOLIA to true, PrivacyManager.PIANO to false, PrivacyManager.BATCH to true)
        val privacy = graph.koin.get<PrivacyManager>()

        assertFalse(privacy.userHaveToConsent())
        assertTrue(privacy.isAlgoliaAccepted())
        assertFalse(privacy.isPianoAnalyticsEnabled())
        // No ads choice was stored, and the manager reports ads as refused.
        assertFalse(privacy.isAdsAccepted())
        var consents: PrivacyManager.Consents? = null
        // The callback stores the Consents in a local, and the !! reads below need it to have run
        // before withConsents returns.
        privacy.withConsents { consents = it }
        assertTrue(consents!!.isBatchAccepted)
        assertFalse(consents!!.isFirebaseDefaultAccepted)
        // Each stored choice appears in the window.appConsents object as 1 or 0. For example,
        // ALGOLIA stored as true gives "algolia":1, and PIANO stored as false gives "piano":0.
        val js = privacy.getConsentJS()!!
        assertTrue(js, js.startsWith("window.appConsents = {") && "\"algolia\":1" in js && "\"piano\":0" in js)
    }

    @Test
    fun withoutAnyChoiceTheUserMustConsentAndNothingRuns() {
        val privacy = graph.koin.get<PrivacyManager>()
        assertTrue(privacy.userHaveToConsent())
        assertFalse(privacy.isAlgoliaAccepted())
        // With no stored choice there is no script, and getConsents gives an empty map.
        assertNull(privacy.getConsentJS())
        assertEquals(emptyMap<String, PrivacyManager.ConsentStatus>(), privacy.getConsents())
    }

    @Test
    fun theChoicesSavedInTheDialogGoToTheConsentServiceAndComeBack() {
        val privacy = graph.koin.get<PrivacyManager>()
        assertTrue(awaitMain { privacy.waitForSdkReady() })
        assertTrue(privacy.userHaveToConsent())

        // The user accepts all in the consent dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        privacy.displayPrivacy(activity, true)
        val dialog = awaitMain {
            // Polls every 20 ms until the dialog fragment has been added to the activity.
            while (activity.supportFragmentManager.findFragmentByTag("consentMaxDialog") == null) delay(20)
            activity.supportFragmentManager.findFragmentByTag("consentMaxDialog")!!
        }
        // Calling acceptAll on the dialog's own view model acts as the user's accept-all tap.
        ViewModelProvider(dialog)[ConsentMaxViewModel::class.java].acceptAll()

        // Without the choices kept on the device, the app reads them back from the service.
        val again = awaitMain {
            var manager: PrivacyManager
            do {
                // Each pass wipes the local choices and builds a new manager from three Koin
                // dependencies. The loop ends only once the manager no longer requires consent,
                // that is, once the choices have come back from the consent service.
                storeChoices(clear = true)
                manager = PrivacyManager(graph.koin.get(), graph.koin.get(), graph.koin.get())
                manager.waitForSdkReady()
            } while (manager.userHaveToConsent())
            manager
        }
        assertTrue(again.isAlgoliaAccepted() && again.isAdsAccepted() && again.isPrividexAccepted())
    }

    @Test
    fun aConsentDialogLeftOpenWhenTheAppWasKilledClosesWhenTheAppIsRestored() {
        val privacy = graph.koin.get<PrivacyManager>()
        assertTrue(awaitMain { privacy.waitForSdkReady() })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        privacy.displayPrivacy(controller.get(), true)
        awaitMain { while (controller.get().supportFragmentManager.findFragmentByTag("consentMaxDialog") == null) delay(20) }

        // The user leaves the app, whose process is then killed, and comes back to it.
        val saved = Bundle()
        // Pausing and stopping before saveInstanceState fills the bundle as the system does before
        // the process is killed. The new activity is then set up from that bundle.
        controller.pause().stop().saveInstanceState(saved)
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        // Idling the main looper runs pending fragment transactions before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(restored.supportFragmentManager.findFragmentByTag("consentMaxDialog"))
    }

    @Test
    fun theConsentDialogFetchedWhileTheUserIsAwayShowsWhenTheyComeBack() {
        val privacy = graph.koin.get<PrivacyManager>()
        assertTrue(awaitMain { privacy.waitForSdkReady() })
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The job of the activity's lifecycleScope: its children are the coroutines that
        // displayPrivacy launches there.
        val flows = activity.lifecycleScope.coroutineContext.job
        val lifecycle = activity.lifecycle as LifecycleRegistry

        // The user leaves the app while the dialog is fetched: the fetch ends, and its flow ends or
        // waits for the user.
        privacy.displayPrivacy(activity, true)
        controller.pause().stop()
        // Observer count once stopped. A later change means a flow has registered a lifecycle
        // observer to wait for the user.
        val observers = lifecycle.observerCount
        awaitMain {
            // Waits first for a child coroutine to start, then until all children end or the
            // observer count changes. The count is read on the main thread, as LifecycleRegistry
            // expects.
            while (flows.children.none()) delay(20)
            while (flows.children.any() && withContext(Dispatchers.Main) { lifecycle.observerCount } == observers) delay(20)
        }

        // After restart and resume, idling the looper lets the waiting flow show the dialog.
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("consentMaxDialog"))
    }
}
