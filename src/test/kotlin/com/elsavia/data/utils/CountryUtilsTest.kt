package com.elsavia.data.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountryUtilsTest {
    private val countries = CountryUtils(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun theShippedCountryListGivesFranceByDefault() {
        assertEquals("+33", countries.FRANCE.phoneCode)
        assertEquals("BEL", countries.getCountryByCountryCode("bel").countryCode)
    }

    @Test
    fun anUnknownCodeFallsBackToTheDefaultCountry() {
        assertEquals(DEFAULT_COUNTRY_CODE, countries.getCountryByCountryCode("XYZ").countryCode)
    }
}
