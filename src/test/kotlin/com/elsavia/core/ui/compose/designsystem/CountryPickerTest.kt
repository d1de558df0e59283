/*
 * Checks that the country picker, once filtered by typed text, lists a country whose name starts
 * with an accented letter under the plain letter's header. The test shows the picker in an
 * activity of its own and types into the only node that accepts text input. It then counts the
 * nodes whose whole text is each header letter.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import com.elsavia.data.showScreen
import com.elsavia.data.utils.CountryModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountryPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only the code and the name vary between countries; the short code is the first two letters
     * of the code, so "EGY" gives "EG".
     */
    private fun country(code: String, name: String) = CountryModel("0", code.take(2), code, name, "+1")

    @Test
    fun aCountryWithAnAccentedInitialIsListedUnderItsLetter() {
        val countries = listOf(
            country("FRA", "France"), country("BEL", "Belgique"), country("LUX", "Luxembourg"), country("ITA", "Italie"),
            country("DEU", "Allemagne"), country("ESP", "Espagne"), country("EGY", "Égypte"), country("ZMB", "Zambie"),
        )
        showScreen { CountryPicker("Pays", true, countries, {}, {}) }.use {
            compose.onNode(hasSetTextAction()).performTextInput("gypte")
            compose.waitForIdle()
            val headers = { text: String -> compose.onAllNodesWithText(text).fetchSemanticsNodes().size }
            // Typing "gypte" leaves only Égypte, so the expected result is one "E" header and no
            // "É" header. Exact text matching keeps the country's own name from counting as a
            // header.
            assertEquals(1 to 0, headers("E") to headers("É"))
        }
    }
}
