/*
 * Tests CountryUtils built on the Robolectric application context, using its shipped country list.
 * It covers lookups by three-letter country code and by phone prefix, the fallback to
 * DEFAULT_COUNTRY_CODE, and the postal and country codes taken from a located Address.
 */
package com.elsavia.data.utils

import android.content.Context
import android.location.Address
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountryUtilsTest {
    private val countries = CountryUtils(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun theShippedCountryListGivesFranceByDefault() {
        assertEquals("33", countries.FRANCE.phoneCode)
        // The lowercase "bel" still finds "BEL", so this lookup ignores case.
        assertEquals("BEL", countries.getCountryByCountryCode("bel").countryCode)
        // getCountryByPrefix takes the numeric prefix and may return null, hence the safe call.
        assertEquals("BEL", countries.getCountryByPrefix(32)?.countryCode)
    }

    @Test
    fun anUnknownCodeFallsBackToTheDefaultCountry() {
        assertEquals(DEFAULT_COUNTRY_CODE, countries.getCountryByCountryCode("XYZ").countryCode)
    }

    @Test
    fun aGuestLocatedInBelgiumGetsBelgiumWhateverTheDeviceLanguage() {
        val brussels = Address(Locale.FRANCE).apply { postalCode = "1000"; countryCode = "BE" }
        // The Address has a French locale but country code "BE". The result pairs its postal code
        // with "BEL", so the address's country wins over the locale.
        assertEquals("1000" to "BEL", countries.getPostalAndCountryCode(false, null, brussels, null, null, null))
    }
}
