/*
 * Builds a static Compose screen that explains the refurbished condition grades, and closes it
 * through the caller's onBackClick. RefurbishedStateDescriptionScreen puts a top bar and a padded
 * column in a scaffold. The column holds ProductConditionHeader and then three
 * ProductConditionItem cards. Each card shows a bold title, its subtitle list as wrapped labels
 * through MultiLabelText, and a description. All text comes from string resources and all colours
 * and sizes from design-system tokens, so the screen keeps no state.
 */
package com.elsavia.ui.article.productsheet.productcondition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Entry point of the screen; the close action is its only outward effect, and closing is left
 * entirely to onBackClick.
 */
@Composable
fun RefurbishedStateDescriptionScreen(
    onBackClick:()->Unit
) {
    // The body applies the scaffold's paddingValues before Spacing.XL, so content clears the top
    // bar first and then gets its own margin.
    BLGScaffold(
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.refurb_condition_list_title),
                actions = listOf {
                    // listOf gets a single lambda, so the bar has exactly one action, and its
                    // click only forwards to onBackClick.
                    Close { onBackClick() }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_2)
        ) {
            // The header comes first, and every child of this column, cards included, is separated
            // by Spacing.XL_2.
            ProductConditionHeader()
            // This card passes two subtitle strings, so its FlowRow shows two labels; the next two
            // cards pass one each.
            ProductConditionItem(
                title = stringResource(R.string.refurb_condition_state_very_good_title),
                subtitle = listOf(stringResource(R.string.refurb_condition_state_very_good_article), stringResource(R.string.refurb_condition_state_very_good_category)),
                description = stringResource(R.string.refurb_condition_state_very_good_description)
            )

            ProductConditionItem(
                title = stringResource(R.string.refurb_condition_state_good_title),
                subtitle = listOf(stringResource(R.string.refurb_condition_state_good_article)),
                description = stringResource(R.string.refurb_condition_state_good_description)
            )
            ProductConditionItem(
                title = stringResource(R.string.refurb_condition_state_broken_title),
                subtitle = listOf(stringResource(R.string.refurb_condition_state_broken_article)),
                description = stringResource(R.string.refurb_condition_state_broken_description)
            )
        }
    }
}

/**
 * Four paragraphs, each built as one AnnotatedString so bold and regular runs share a line and
 * wrap together; the bold run sits at the start of the first paragraph and later in the others.
 */
@Composable
fun ProductConditionHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = buildAnnotatedString {
                // withStyle applies the bold SpanStyle only to text appended inside its block, so
                // the append after it stays regular.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.refurb_condition_list_description1_part1))
                }
                append(stringResource(R.string.refurb_condition_list_description1_part2))

            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )

        // Regular, then bold, then regular: part2 is the only emphasised run of this paragraph.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.refurb_condition_list_description2_part1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.refurb_condition_list_description2_part2))
                }

                append(stringResource(R.string.refurb_condition_list_description2_part3))
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )

        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.refurb_condition_list_description3_part1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.refurb_condition_list_description3_part2))
                }

            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )

        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.refurb_condition_list_description4_part1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.refurb_condition_list_description4_part2))
                }
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM
        )
    }
}

/**
 * Renders one condition as a tinted rounded card; subtitle may hold any number of labels,
 * including none.
 */
@Composable
fun ProductConditionItem(
    title: String,
    subtitle: List<String>,
    description: String
) {
    // Background comes before padding in the chain, so the rounded tint covers the Spacing.XL
    // inset too; swapping them would shrink the tint to the bare content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.dsColorsV2.backgroundTertiary, shape = RoundedCornerShape(Radius.XL))
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold
        )

        // Arrangement.Top adds no gaps, so these spacers set the spacing: XL under the title and
        // MD under the labels.
        Spacer(modifier = Modifier.height(Spacing.XL))

        MultiLabelText(subtitle)

        Spacer(modifier = Modifier.height(Spacing.MD))


        Text(
            text = description,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Lays out the strings as small labels that wrap onto new rows when width runs out, XS apart in a
 * row and MD apart between rows; an empty list draws nothing.
 */
@Composable
fun MultiLabelText(texts: List<String>, modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier, // FlowRow encapsule automatiquement les éléments
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS), // Espace horizontal
        verticalArrangement = Arrangement.spacedBy(Spacing.MD) // Espace vertical
    ) {
        texts.forEach {
            // As in the card, background before padding makes each label's colored chip include
            // the XS inset around its text.
            Text(
                text = it,
                modifier = Modifier
                    .background(MaterialTheme.dsColorsV2.backgroundSecondary, shape = RoundedCornerShape(Radius.XS))
                    .padding(Spacing.XS),
                color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
                fontSize = FontSize.TEXT_XS
            )

        }
    }
}
