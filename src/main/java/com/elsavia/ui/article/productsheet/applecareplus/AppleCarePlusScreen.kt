/*
 * Builds a scrollable selection screen from the view model's UI state: a title, a list of clauses,
 * selectable choices, legal text and collapsible terms, with a fixed divider and confirm button
 * below. State is collected from viewModel.uiState. Tapping a choice calls viewModel.selectOption,
 * and the highlight only moves when the view model emits a new selected value. Confirming either
 * calls onSelect or onDismissClick, depending on whether the selection carries an offerId.
 * Markdown links go to viewModel.openUrl, while the "know more" link goes to the onKnowMoreClick
 * callback; the terms section keeps its own local expanded flag.
 */
package com.elsavia.ui.article.productsheet.applecareplus

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.AppleCarePlusServicesClause
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.StatusTypeIcon

import dev.jeziellago.compose.markdowntext.MarkdownText

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Entry composable: every user action is forwarded either to the view model or to one of the three
 * callbacks, each of which also receives uiState.isAddToCart so the caller knows in which mode the
 * screen was opened.
 */
@Composable
fun AppleCarePlusScreen(
    viewModel: AppleCarePlusViewModel,
    onDismissClick: (Boolean) -> Unit,
    onSelect: (AppleCarePlusServicesChoice, Boolean) -> Unit,
    onKnowMoreClick: (String) -> Unit
) {
    StatusBarEffect(true, true)
    // Reading .value here makes the whole screen recompose on each new state, and collection
    // pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.product_apple_care_plus_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                actions = listOf {
                    Close(
                        tint = MaterialTheme.dsColorsV2.textPrimary,
                    ) {
                        // Closing reports isAddToCart, the same flag confirm passes, so the caller
                        // can tell the two entry modes apart when dismissing.
                        onDismissClick.invoke(uiState.isAddToCart)
                    }
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.white,
    ) { paddings ->
        Column(
            modifier = Modifier.padding(paddings)
        ) {
            // weight(1f) gives the scrolling column all the height left after the divider and
            // button, so those two stay pinned at the bottom while the content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(state = rememberScrollState())
                    .padding(horizontal = Spacing.XL_4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.size(Spacing.XL))
                Image(
                    painter = painterResource(R.drawable.picto_apple_care_plus),
                    contentDescription = null,
                    modifier = Modifier.size(86.dp)
                )
                Spacer(Modifier.size(Spacing.LG))
                Text(
                    text = buildAnnotatedString {
                        // Falls back to an empty title while services is null, so the layout still
                        // renders before data arrives.
                        append(uiState.services?.title ?: "")
                        // An optional footnote marker is appended in small raised text, e.g.
                        // superscriptTitleNumber 2 renders as "(2)" after the title.
                        uiState.services?.superscriptTitleNumber?.let {
                            withStyle(SpanStyle(fontSize = FontSize.TEXT_XXS, baselineShift = BaselineShift(0.3f))) {
                                append("($it)")
                            }
                        }
                    },
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_LG,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.size(Spacing.XL_3))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.dsColorsV2.gray.gray200,
                            shape = RoundedCornerShape(Radius.XL)
                        )
                        .padding(Spacing.XL)
                ) {
                    // A spacer follows every clause, including the last one, so the grey box ends
                    // with MD spacing plus its own XL padding.
                    uiState.services?.clauses?.forEach {
                        CheckedLine(clause = it)
                        Spacer(Modifier.size(Spacing.MD))
                    }
                }
                // The link and its spacer are only emitted when a URL exists; the URL is handed
                // unchanged to onKnowMoreClick.
                uiState.services?.moreInformationUrl?.let {
                    Spacer(Modifier.size(Spacing.XL))
                    Text(
                        text = stringResource(R.string.product_apple_care_plus_know_more),
                        color = MaterialTheme.dsColorsV2.black,
                        fontSize = FontSize.TEXT_SM,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable {
                            onKnowMoreClick(it)
                        }
                    )
                }
                Spacer(Modifier.size(Spacing.XL_5))
                Text(
                    text = stringResource(R.string.product_apple_care_plus_choice_title),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.size(Spacing.XL))
                // A choice with a null offerId is only listed when isAddToCart is true; choices
                // with an offerId are always listed.
                uiState.services?.choices?.forEach { choice ->
                    if (choice.offerId != null || uiState.isAddToCart) {
                        // Option does not hold the selection itself; it compares against
                        // uiState.selected and asks the view model to change it.
                        Option(
                            choice = choice,
                            currentSelection = uiState.selected,
                            onSelected = {
                                viewModel.selectOption(choice = it)
                            }
                        )
                        Spacer(Modifier.size(Spacing.MD))
                    }
                }
                Text(
                    text = stringResource(R.string.product_apple_care_plus_legal),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS
                )
                Spacer(Modifier.size(Spacing.MD))
                // Links inside this legal markdown are routed to viewModel.openUrl, not to
                // onKnowMoreClick.
                MarkdownText(
                    markdown = stringResource(R.string.product_apple_care_plus_legal_2),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.dsColorsV2.textSecondary,
                        fontSize = FontSize.TEXT_XS
                    ),
                    linkClickListener = { viewModel.openUrl(it) }
                )
                Spacer(Modifier.size(Spacing.MD))
                // The collapsible terms block, and its trailing content, is skipped entirely when
                // generalTermsAndConditions is null.
                uiState.services?.generalTermsAndConditions?.let { conditions ->
                    Conditions(
                        conditions = conditions,
                        onLinkClick = { viewModel.openUrl(it) }
                    )
                }
                Spacer(Modifier.size(Spacing.XL_6))
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Stroke.EXTRA_SMALL)
                    .background(color = MaterialTheme.dsColorsV2.gray.gray200)
            )
            // The button stays disabled until some choice is selected, so its click handler always
            // sees a non-null selection.
            ButtonPrimary(
                modifier = Modifier
                    .padding(
                        horizontal = Spacing.XL,
                        vertical = Spacing.LG
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.confirm),
                enabled = uiState.selected != null
            ) {
                // A selection without an offerId, which can only be shown in add-to-cart mode,
                // confirms by dismissing instead of calling onSelect.
                if (uiState.selected?.offerId != null) {
                    onSelect.invoke(uiState.selected, uiState.isAddToCart)
                } else {
                    onDismissClick.invoke(uiState.isAddToCart)
                }
            }
        }
    }
}

/**
 * Draws one clause row: a status icon chosen from clause.status, then the clause text with its
 * focus part in bold and an optional footnote marker.
 */
@Composable
private fun CheckedLine(
    clause: AppleCarePlusServicesClause
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // CHECK uses a 16dp picture, CROSS a 10dp picture nudged down by XS, and any other status
        // falls back to a drawn dot.
        when (clause.status) {
            StatusTypeIcon.CHECK -> {
                Image(
                    painter = painterResource(R.drawable.picto_check_service),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
            }
            StatusTypeIcon.CROSS -> {
                Image(
                    painter = painterResource(R.drawable.picto_infinity_advantages),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = Spacing.XS)
                        .size(10.dp)
                )
            }
            else -> {
                // Modifier order matters: the top padding sits outside the 10dp box, and the inner
                // XS padding comes before background, so the painted circle is 10dp minus twice XS
                // across.
                Box(
                    modifier = Modifier
                        .padding(top = Spacing.XXS)
                        .size(10.dp)
                        .padding(Spacing.XS)
                        .background(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            shape = CircleShape
                        )
                )
            }
        }
        Spacer(Modifier.size(Spacing.LG))
        Text(
            text = buildAnnotatedString {
                // Shows the focus part of the text in bold
                if (clause.focus != null && clause.text.contains(clause.focus!!)) {
                    // substringBefore and substringAfter split at the first occurrence of focus
                    // only; later occurrences stay in the after part, unbolded.
                    val before = clause.text.substringBefore(clause.focus!!)
                    val after = clause.text.substringAfter(clause.focus!!)
                    // A non-empty before part is always followed by one added space, whatever it
                    // already ends with.
                    if (before.isNotEmpty()) {
                        append(before)
                        append(" ")
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(clause.focus)
                    }
                    if (after.isNotEmpty()) {
                        // A space is added after the bold part only when neither side already has
                        // one, e.g. text "Battery service included" with focus "Battery service"
                        // gives before "" and after " included", so the result is "Battery service
                        // included" with no extra space.
                        if (!clause.focus!!.endsWith(" ") && !after.startsWith(" ")) {
                            append(" ")
                        }
                        append(after)
                    }
                } else {
                    append(clause.text)
                }
                // Same footnote style as the title: superscriptNumber 1 is appended as a small
                // raised "(1)".
                clause.superscriptNumber?.let {
                    withStyle(SpanStyle(fontSize = FontSize.TEXT_XXS, baselineShift = BaselineShift(0.3f))) {
                        append("($it)")
                    }
                }
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS
        )
    }
}

/**
 * Draws one selectable choice card: a radio-like marker, the text with its bold focus part, and an
 * optional price line.
 */
@Composable
private fun Option(
    choice: AppleCarePlusServicesChoice,
    currentSelection: AppleCarePlusServicesChoice?,
    onSelected: (AppleCarePlusServicesChoice) -> Unit,
) {
    // Selection is decided with ==, so highlighting depends on how AppleCarePlusServicesChoice
    // implements equals.
    val isSelected = currentSelection == choice
    val borderColor = if (isSelected) {
        MaterialTheme.dsColorsV2.success.success500
    } else {
        MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    }
    // clip comes before clickable so the ripple is confined to the rounded shape, and padding
    // comes after clickable so the whole card, padding included, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = borderColor,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(shape = RoundedCornerShape(Radius.MD))
            .clickable { onSelected.invoke(choice) }
            .padding(Spacing.XL)
    ) {
        // A selected card shows a filled check image; an unselected one shows an empty 20dp ring
        // of the same size, so the text does not shift.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.check_white_on_green_plain_circle),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .border(
                        width = Stroke.SMALL,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                        shape = CircleShape
                    )
            )
        }
        Spacer(Modifier.size(Spacing.MD))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = buildAnnotatedString {
                    // Shows the focus part of the text in bold
                    if (choice.focus != null && choice.text.contains(choice.focus!!)) {
                        val before = choice.text.substringBefore(choice.focus!!)
                        val after = choice.text.substringAfter(choice.focus!!)
                        if (before.isNotEmpty()) {
                            append(before)
                            append(" ")
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(choice.focus)
                        }
                        if (after.isNotEmpty()) {
                            if (!choice.focus!!.endsWith(" ") && !after.startsWith(" ")) {
                                append(" ")
                            }
                            append(after)
                        }
                    } else {
                        append(choice.text)
                    }
                },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM
            )
            // The price line, with its spacer, appears only when a VAT-inclusive price is present.
            if (choice.price?.withVAT != null) {
                Spacer(Modifier.size(Spacing.XXS))
                Text(
                    text = buildAnnotatedString {
                        append(choice.price?.withVAT?.format() ?: "")
                        // MONTHLY and YEARLY each append their own suffix; any other payment mode
                        // shows the bare price.
                        if (choice.paymentMode == AppleCarePlusServicePaymentMode.MONTHLY) {
                            append(stringResource(R.string.product_apple_care_plus_monthly))
                        } else if (choice.paymentMode == AppleCarePlusServicePaymentMode.YEARLY) {
                            append(stringResource(R.string.product_apple_care_plus_yearly))
                        }
                    },
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_SM
                )
            }
        }
    }
}

/**
 * Shows an underlined label with a chevron that toggles an animated markdown block holding the
 * terms text.
 */
@Composable
private fun Conditions(
    conditions: String,
    onLinkClick: (String) -> Unit,
) {
    // Held with remember, so the flag resets to collapsed whenever this block leaves composition
    // and is not kept across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.clickable {
            expanded = !expanded
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.product_apple_care_plus_conditions),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_XS,
            textDecoration = TextDecoration.Underline
        )
        Spacer(Modifier.size(Spacing.XS))
        // The chevron turns 90 degrees when collapsed and 270 degrees when expanded, so it flips
        // direction on each toggle.
        Image(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .rotate(if (expanded) 270f else 90f)
        )
    }
    // This spacer sits outside AnimatedVisibility, so it is present even while the terms are
    // collapsed.
    Spacer(Modifier.size(Spacing.MD))
    // The markdown enters and leaves with the default expand-and-fade animation, and its links go
    // straight to onLinkClick.
    AnimatedVisibility(
        visible = expanded,
        content = {
            MarkdownText(
                markdown = conditions,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS
                ),
                linkClickListener = onLinkClick
            )
        }
    )
}
