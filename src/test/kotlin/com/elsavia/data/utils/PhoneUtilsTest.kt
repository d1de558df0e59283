/*
 * Checks that the isPhoneNumberValid extension on libphonenumber's PhoneNumberUtil accepts a
 * United Kingdom mobile typed in national form, with its leading 0, for a CountryModel with code
 * "GB" and prefix "+44".
 */
package com.elsavia.data.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneUtilsTest {
    /**
     * createInstance needs a Context to load its metadata.
     */
    private val phoneUtils = PhoneNumberUtil.createInstance(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aUkMobileTypedInNationalFormIsValidForTheUnitedKingdom() {
        val unitedKingdom = CountryModel("1", "GB", "GBR", "Royaume-Uni", "+44")
        assertTrue(phoneUtils.isPhoneNumberValid(unitedKingdom, "07400123456"))
    }
}
