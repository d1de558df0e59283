/*
 * Feeds the poll manager's private web service listener a poll list directly, without a network
 * call. It checks that a poll whose response is an empty list shows no dialog. The manager's
 * activity list is set by reflection, so an activity exists that a dialog could be shown on. The
 * list is emptied after each test because the manager instance is shared through getInstance.
 */
package com.milerix.manager.sondage

import android.app.Activity
import android.app.Application
import com.milerix.MileRixManager
import com.milerix.manager.ws.APWSManager
import com.milerix.manager.ws.OnAPWSCallListener
import com.milerix.manager.ws.wsrequest.APWSJSONArrayRequest
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The poll module, fed the server's poll list as the poll web service hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APPollManagerTest {

    /**
     * Opened by reflection once per test instance; the field is private to the manager.
     */
    private val activities = MileRixManager::class.java.getDeclaredField("mActivities").apply { isAccessible = true }

    @After
    fun forgetActivity() {
        activities.set(MileRixManager.getInstance(), ArrayList<Activity>())
    }

    @Test
    fun aPollWithoutAnswersIsNotShown() {
        activities.set(MileRixManager.getInstance(), arrayListOf(Robolectric.buildActivity(Activity::class.java).setup().get()))
        @Suppress("UNCHECKED_CAST")
        val onPollResult = APPollManager::class.java.getDeclaredField("mOnPollResult")
            .apply { isAccessible = true }.get(null) as OnAPWSCallListener<JSONArray>

        onPollResult.onResponse(
            APWSJSONArrayRequest(APWSManager.HttpMethod.GET, "/v4/sdk/poll/"),
            JSONArray("""[{"id_sondage": "7", "data": "Votre avis ?", "response": "[]"}]""")
        )

        // getLatestAlertDialog gives null when no alert dialog was shown during the test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
