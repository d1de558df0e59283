/*
 * Lays out the refurbished-condition explanation screen as a single content lambda that takes
 * Scaffold padding. It shows a header, a divider, a bold title, then four ProductConditionItem
 * entries in the order excellent, very good, good, correct. All text is read from string resources
 * during composition. Both the Scaffold padding and the XL inset come before verticalScroll, so
 * they wrap the scrolling area instead of moving with the content.
 */
package com.elsavia.ui.article.productsheet.productcondition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Scaffold content listing every refurbished product condition with its description.
internal val refurbishedStateDescriptionLambda: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .padding(all = Spacing.XL)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start
    ) {
        ProductConditionHeader()
        // The Column already puts LG between children, so each side of the divider gets LG + XL +
        // LG of space. That sets the header further apart than the items below are from one
        // another.
        Spacer(Modifier.height(Spacing.XL))
        HorizontalDivider(
            color = MaterialTheme.dsColorsV2.gray.gray500,
            thickness = Stroke.SMALL
        )
        // Matches the spacer above so the divider sits in the middle of its gap.
        Spacer(Modifier.height(Spacing.XL))
        // Section title in the brand text colour, large and bold. The items below follow it with
        // only the LG column spacing.
        Text(
            text = stringResource(R.string.refurb_condition_list_description_title),
            color = MaterialTheme.dsColorsV2.textBrandPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
        // Excellent is the only entry whose two subtitle lines use the intact and no-problem
        // strings. Each subtitle is passed as a list of two strings.
        ProductConditionItem(
            title = stringResource(R.string.refurb_condition_list_excellent),
            subtitle = listOf(
                stringResource(R.string.refurb_condition_list_intact),
                stringResource(R.string.refurb_condition_list_no_problem),
            ),
            description = stringResource(R.string.refurb_condition_list_excellent_desc)
        )
        // Very good, good and correct all reuse the functional string as their first subtitle
        // line. They differ only in their aspect and description strings.
        ProductConditionItem(
            title = stringResource(R.string.refurb_condition_list_very_good),
            subtitle = listOf(
                stringResource(R.string.refurb_condition_list_functional),
                stringResource(R.string.refurb_condition_list_very_good_aspect),
            ),
            description = stringResource(R.string.refurb_condition_list_very_good_desc)
        )
        // Entries appear in descending condition, so reordering these calls directly changes the
        // order shown on screen.
        ProductConditionItem(
            title = stringResource(R.string.refurb_condition_list_good),
            subtitle = listOf(
                stringResource(R.string.refurb_condition_list_functional),
                stringResource(R.string.refurb_condition_list_good_aspect),
            ),
            description = stringResource(R.string.refurb_condition_list_good_desc)
        )
        // Last child of the column, so only the XL inner padding follows it.
        ProductConditionItem(
            title = stringResource(R.string.refurb_condition_list_correct),
            subtitle = listOf(
                stringResource(R.string.refurb_condition_list_functional),
                stringResource(R.string.refurb_condition_list_correct_aspect),
            ),
            description = stringResource(R.string.refurb_condition_list_correct_desc)
        )
    }
}
