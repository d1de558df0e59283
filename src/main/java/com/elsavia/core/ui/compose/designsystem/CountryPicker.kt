/*
 * Shows a full-screen dialog for picking a country, with a search field, a fixed block of popular
 * countries and an alphabetical list split by letter headers. CountryPicker sorts the input once
 * per recomposition, keeps the search text and its matches in remembered state, and builds a mixed
 * list of header strings and countries that the LazyColumn renders by type. CountryItem draws one
 * clickable row and reports the chosen country through onCountrySelected. Closing by back press,
 * outside tap or the close icon goes through onClose.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.utils.unaccent
import com.elsavia.data.utils.CountryModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale

@Composable
fun CountryPicker(
    title: String,
    displayPhoneCode: Boolean,
    countryList: List<CountryModel>,
    onClose: () -> Unit,
    onCountrySelected: (CountryModel) -> Unit
) {
    // The six codes are looked up in the unfiltered countryList and shown in this fixed order;
    // first throws NoSuchElementException if any code is absent, so countryList must contain all
    // six.
    val popularCountries = listOf(
        countryList.first { it.countryCode == "FRA" },
        countryList.first { it.countryCode == "BEL" },
        countryList.first { it.countryCode == "LUX" },
        countryList.first { it.countryCode == "ITA" },
        countryList.first { it.countryCode == "DEU" },
        countryList.first { it.countryCode == "ESP" },
    )
    // Countries with a null or empty phoneCode are dropped from the full list and from search
    // results. The sort is by name without accents, so "Égypte" comes among the E, and is
    // case-sensitive.
    val sortedCountryList =
        countryList.filter { !it.phoneCode.isNullOrEmpty() }.sortedBy { it.name.unaccent() }

    // usePlatformDefaultWidth = false lets the content's fillMaxSize take the whole window instead
    // of the platform's default dialog width.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(focusManager, keyboardController)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_5)
                )
                .padding(horizontal = Spacing.DP_24, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header with close button
            Spacer(modifier = Modifier.size(Spacing.DP_24))
            // The title has weight 1f between a 24dp spacer and the 24dp close icon, so equal
            // widths on both sides keep the centred title centred in the full row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.size(Spacing.DP_24))
                // Title
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                // Clipping to CircleShape before clickable gives the touch feedback a round shape
                // matching the icon.
                Image(painterResource(R.drawable.picto_close),
                    contentDescription = stringResource(id = R.string.close),
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable { onClose() },
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }

            Spacer(modifier = Modifier.size(Spacing.DP_24))

            // Search field
            val countryResultList = remember { mutableStateListOf<CountryModel>() }
            // Both states are remembered inside the Dialog content, so they reset to empty
            // whenever the dialog leaves and re-enters composition.
            var searchText by remember { mutableStateOf("") }

            // A 50 percent corner radius gives the field pill-shaped ends; initialText is empty to
            // match searchText, so the dialog opens on the full list.
            SearchInput(
                modifier = Modifier.clip(RoundedCornerShape(50)),
                initialText = "",
                hint = stringResource(R.string.search_hint),
                fontWeight = FontWeight.Medium,
                onQueryChanged = { input ->
                    searchText = input
                    countryResultList.clear()
                    if (input.isNotEmpty()) {
                        // Filtering sortedCountryList keeps results in sorted order, which the
                        // header grouping below relies on. The match ignores case but not accents,
                        // so "égy" finds "Égypte" while "egy" does not.
                        countryResultList.addAll(sortedCountryList.filter {
                            it.name.contains(
                                searchText,
                                ignoreCase = true
                            )
                        })
                    }
                },
            )

            Spacer(modifier = Modifier.size(Spacing.DP_24))

            // An empty query shows the full sorted list; a query with no match shows an empty
            // list, not the full one.
            val countryListToStandUpdate = if (searchText.isEmpty()) {
                sortedCountryList
            } else {
                countryResultList
            }
            // Countries list
            val countryListHeaders = mutableListOf<Any?>()
            // Headers come from string comparison: a new one is added each time a country's
            // unaccented first letter compares greater than the last header. "0" sorts below every
            // letter, so the first country always gets a header. For "Albanie", "Allemagne",
            // "Belgique" this yields "A", Albanie, Allemagne, "B", Belgique.
            var referenceChar = "0"
            countryListToStandUpdate.forEach {
                // first() throws on an empty name; an accented initial becomes plain, so "Égypte"
                // falls under the "E" header.
                val firstChar = it.name.first().toString().unaccent()
                if (firstChar > referenceChar) {
                    countryListHeaders.add(firstChar)
                    referenceChar = firstChar
                }
                // Headers are String and countries are CountryModel in one list, rebuilt on every
                // recomposition; the items block below tells them apart by type.
                countryListHeaders.add(it)
            }
            LazyColumn {
                // Popular countries, only shown when there is no search
                if (searchText.isEmpty()) {
                    // Section Header
                    item {
                        Text(
                            text = stringResource(R.string.support_popular_title_card),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.size(Spacing.DP_16))
                    }
                    // Popular country
                    items(popularCountries.size) { index ->
                        val country = popularCountries[index]
                        CountryItem(displayPhoneCode, country, onCountrySelected)
                        Spacer(modifier = Modifier.size(Spacing.DP_20))
                    }
                    // Section Header
                    item {
                        Text(
                            text = stringResource(R.string.support_all_countries_title_card),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.size(Spacing.DP_16))
                    }
                }
                // All Country
                items(countryListHeaders.size) { index ->
                    val element = countryListHeaders[index]
                    if (element is String) {
                        // Locale.ROOT makes the upper-casing independent of the device language,
                        // for example the Turkish dotted i.
                        Text(
                            text = element.uppercase(Locale.ROOT),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.size(Spacing.DP_16))
                    } else if (element is CountryModel) {
                        // Each country row uses the same selection callback as the popular rows;
                        // the dialog does not close itself, so the caller decides whether to close
                        // after a selection.
                        CountryItem(displayPhoneCode, element, onCountrySelected)
                        Spacer(modifier = Modifier.size(Spacing.DP_20))
                    }
                }
            }
        }
    }
}

/**
 * Renders one country as a full-width row: optional flag text, the name taking the remaining
 * width, and the phone code at the end when displayPhoneCode is true.
 */
@Composable
private fun CountryItem(
    displayPhoneCode: Boolean,
    country: CountryModel,
    onCountrySelected: (CountryModel) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onCountrySelected(country)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a flag, the spacer is skipped too and the name starts at the row's left edge.
        country.flag?.let {
            Text(text = it, fontSize = FontSize.TEXT_MD, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.size(Spacing.DP_12))
        }
        Text(
            modifier = Modifier.weight(1f),
            text = country.name,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Medium,
        )
        if (displayPhoneCode) {
            Spacer(modifier = Modifier.size(Spacing.DP_12))
            // The code is wrapped as "(+" plus phoneCode plus ")", so a phoneCode of "32" shows as
            // "(+32)".
            Text(
                text = "(+${country.phoneCode})",
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
