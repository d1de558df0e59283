/*
 * Checks that PasswordResetViewModel keeps no strong reference to the activity given to init().
 * The host is destroyed right after init, as a rotation would do, and the test waits for the
 * garbage collector to clear a WeakReference to it. Only then is validate() called, and it must
 * still reach the PASSWORD step with no toast.
 */
package com.elsavia.ui.account.login.password.reset

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.CUSTOMER
import com.elsavia.data.awaitMain
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordResetViewModelTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    /** The reset screen opened for the customer in a host activity, which a rotation then destroys while the ViewModel stays. */
    private fun PasswordResetViewModel.openThenRotate(): WeakReference<Activity> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The host is paused, stopped and destroyed right after init, so any later step that still
        // needs the activity would run without a live one.
        init(host.get(), CUSTOMER, false)
        host.pause().stop().destroy()
        // Only a weak reference is returned; holding the activity in a strong local would itself
        // keep it from being collected.
        return WeakReference(host.get())
    }

    @Test
    fun theResetKeepsNoActivityThatARotationDestroyedAndGoesOn() {
        JaltaLia.addAccount(CUSTOMER, "Secret-123")
        val viewModel = PasswordResetViewModel()
        val destroyed = viewModel.openThenRotate()

        // A single System.gc() does not guarantee collection, so the loop tries again for up to 10
        // seconds and idles the main looper between tries so that pending messages holding the
        // activity can run and release it.
        val end = System.currentTimeMillis() + 10_000
        while (destroyed.get() != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            System.gc()
            Thread.sleep(10)
        }
        assertNull(destroyed.get())

        // "continue": the code is sent to the customer's address
        viewModel.validate()
        val state = awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE } }
        // The step and toastData are paired in one assertion, so a single check confirms that the
        // step moved on and that no error toast was raised.
        assertEquals(PasswordResetStep.PASSWORD to null, state.step to state.toastData)
    }
}
