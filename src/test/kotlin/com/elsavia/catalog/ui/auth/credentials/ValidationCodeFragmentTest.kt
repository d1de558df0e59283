/*
 * Checks that the code validation screen, opened for a changed identifier inside a plain
 * AppCompatActivity rather than the sign-in activity, can send the code again and confirms it with
 * a snackbar. An account is registered with the identity SDK first. The fragment is then added
 * with commitNow so that its views exist at once. The main looper's clock is moved on a second
 * before the "not received" link is clicked, and the snackbar text is then polled for.
 */
package com.elsavia.catalog.ui.auth.credentials

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.catalog.R
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidationCodeFragmentTest {
    private val graph = AppGraph()

    @After
    fun close() {
        graph.close()
    }

    @Test
    fun theCodeIsSentAgainFromTheScreenOutsideTheSignIn() {
        // The same number is the one given to the fragment below.
        JaltaLia.addAccount("+33612345678", "Secret-123")
        // the screen confirming a changed phone number, in a host other than the sign-in activity
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ValidationCodeFragment.create(IdValidationSource.UPDATE_ID_DONE, "+33612345678"))
            .commitNow()

        // the user taps the link a moment later (taps closer than the interval are dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.text_not_receive).performClick()

        // Polls every 10 ms on the main dispatcher with no limit, and takes the first snackbar
        // shown, so an error snackbar would fail the comparison instead of being waited past.
        val shown = awaitMain {
            var text: CharSequence? = null
            while (text == null) {
                delay(10)
                text = withContext(Dispatchers.Main) {
                    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
                }
            }
            text.toString()
        }
        assertEquals(activity.getString(R.string.sms_sent), shown)
    }
}
