/*
 * Shows that when the agreements screen cannot read the user's profile, a snackbar with the
 * generic error text appears. A fresh AppGraph is made for each test instance and closed after
 * each test. The fragment is added with commitNow, so its views exist before the snackbar is
 * polled for.
 */
package com.elsavia.catalog.ui.agreements

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AgreementFragmentTest {
    private val graph = AppGraph()

    @After
    fun close() {
        graph.close()
    }

    @Test
    fun aProfileThatCannotBeReadIsToldToTheUser() {
        // no session: the identity service gives no profile
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AgreementFragment()).commitNow()

        // Polls every 10 ms and reads the view on the main dispatcher; the loop has no time limit
        // of its own and ends only once some snackbar text is found.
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
        assertEquals(activity.getString(R.string.error_generic), shown)
    }
}
