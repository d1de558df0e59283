package com.elsavia.data.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AppGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrivacyManagerTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    private fun storeChoices(vararg choices: Pair<String, Boolean>) =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("privacy", Context.MODE_PRIVATE)
            .edit().apply { choices.forEach { (k, v) -> putBoolean(k, v) } }.commit()

    @Test
    fun theStoredChoicesDecideWhichServicesRun() {
        storeChoices(PrivacyManager.ALGOLIA to true, PrivacyManager.PIANO to false, PrivacyManager.BATCH to true)
        val privacy = graph.koin.get<PrivacyManager>()

        assertFalse(privacy.userHaveToConsent())
        assertTrue(privacy.isAlgoliaAccepted())
        assertFalse(privacy.isPianoAnalyticsEnabled())
        assertFalse(privacy.isAdsAccepted())
        var consents: PrivacyManager.Consents? = null
        privacy.withConsents { consents = it }
        assertTrue(consents!!.isBatchAccepted)
        assertFalse(consents!!.isFirebaseDefaultAccepted)
        val js = privacy.getConsentJS()!!
        assertTrue(js, js.startsWith("window.appConsents = {") && "\"algolia\":1" in js && "\"piano\":0" in js)
    }

    @Test
    fun withoutAnyChoiceTheUserMustConsentAndNothingRuns() {
        val privacy = graph.koin.get<PrivacyManager>()
        assertTrue(privacy.userHaveToConsent())
        assertFalse(privacy.isAlgoliaAccepted())
        assertNull(privacy.getConsentJS())
        assertEquals(emptyMap<String, PrivacyManager.ConsentStatus>(), privacy.getConsents())
    }
}
