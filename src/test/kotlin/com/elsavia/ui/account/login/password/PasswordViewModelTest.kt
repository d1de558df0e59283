package com.elsavia.ui.account.login.password

import android.content.Context
import android.hardware.biometrics.BiometricManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.data.AppGraph
import com.elsavia.data.CUSTOMER
import com.elsavia.data.awaitMain
import com.elsavia.data.repo.user.UserRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PasswordViewModelTest {
    private val graph = AppGraph()
    private val opened = graph.recordNavigation()

    @After
    fun close() = graph.close()

    /** Types [password] and presses continue, as the password screen does. */
    private fun PasswordViewModel.signIn(password: String): PasswordUiState {
        updatePassword(password)
        loginWithPassword()
        return awaitMain { uiState.first { !it.isValidating } }
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsTheCustomerIn() {
        JaltaLia.addAccount(CUSTOMER, "Secret-123")
        // a phone without biometrics: the app offers no fingerprint sign-in
        val context = ApplicationProvider.getApplicationContext<Context>()
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val viewModel = PasswordViewModel()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        viewModel.init(activity, CUSTOMER, null, null, isRegisterMode = false, redirectionParams = null, redirectionPath = null)
        val userRepo = graph.koin.get<UserRepo>()

        assertNotNull(viewModel.signIn("Wrong-456").let { it.errorMessage ?: it.alertDialogData })
        assertFalse(userRepo.isUserLogged)
        assertEquals(emptyList<String>(), opened.map { it.first })

        viewModel.signIn("Secret-123")
        awaitMain { while (opened.isEmpty()) delay(10) }
        assertTrue(userRepo.isUserLogged)
        assertEquals("Camille", userRepo.profile!!.firstName)
        assertEquals(listOf("authorization"), opened.map { it.first })
    }
}
