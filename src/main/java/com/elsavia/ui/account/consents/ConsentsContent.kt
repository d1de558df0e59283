/*
 * Renders the account consent panel as a column: a header, a block of three switches for the
 * email, mail and SMS consents, then two checkboxes for the survey and opposite consents. When
 * regrouping is enabled, the three switches sit in a collapsible section under a yes/no choice
 * that sets all three at once through onUpdateAllContactConsents. Otherwise they are always shown.
 * No consent value is kept here: each control reads the ConsentData it is given and reports
 * changes through the callbacks, so the screen only updates once the caller supplies new data.
 */
package com.elsavia.ui.account.consents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.DSSwitch
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.ui.account.consents.ConsentsUiSate.ConsentData

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Consents accounts panel content
 * @param modifier composable modifier
 * @param consentEmail email data to share consent
 * @param consentMail mail data to share consent
 * @param consentSMS sms data to share consent
 * @param consentSurvey survey data to share consent
 * @param consentOpposite opposite publicity data to share consent
 * @param enableConsentsRegrouping group the email, mail and sms consents in an expandable section
 * @param onUpdateAllContactConsents callback to update all contact consents at once
 * @param onUpdateConsent callback to enable consent
 */
@Composable
fun ConsentsContent(
    modifier: Modifier = Modifier,
    consentEmail: ConsentData,
    consentMail: ConsentData,
    consentSMS: ConsentData,
    consentSurvey: ConsentData,
    consentOpposite: ConsentData,
    enableConsentsRegrouping: Boolean,
    onUpdateAllContactConsents: (Boolean) -> Unit,
    onUpdateConsent: (ConsentData, Boolean) -> Unit
) {
    // Children are spaced by XL, so any explicit Spacer placed between them adds to that gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The yes/no state comes from isAContactConsentGranted over the three contact consents and
        // is recomputed on each recomposition. It is not stored in the section, so the radios only
        // move after the caller updates the consents.
        ExpandableConsentSection(
            header = {
                Text(
                    text = stringResource(id = com.elsavia.core.R.string.consents_header),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    lineHeight = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W600
                )

            },
            expantionEnabled = enableConsentsRegrouping,
            initialConsentsState = isAContactConsentGranted(consentEmail, consentSMS, consentMail),
            onAllConsentsChange = { onUpdateAllContactConsents(it) },
            consentsContent = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Email, mail and SMS each report their own change with onUpdateConsent,
                    // separately from the grouped yes/no callback.
                    ConsentOptions(
                        consentData = consentEmail,
                        onUpdateConsent = onUpdateConsent
                    )
                    ConsentOptions(
                        consentData = consentMail,
                        onUpdateConsent = onUpdateConsent
                    )
                    ConsentOptions(
                        consentData = consentSMS,
                        onUpdateConsent = onUpdateConsent
                    )
                }
            }
        )
        // Adds MD on top of the column's XL spacing, so this gap is wider than the others.
        Spacer(modifier = Modifier.height(Spacing.MD))
        // The checkbox is inverted: it is checked only when granted is exactly false. Its new
        // checked value is negated before it is reported, so checking it sends granted = false. A
        // null granted shows as unchecked.
        DSCheckBox(
            text = consentSurvey.label,
            isChecked = consentSurvey.granted == false,
            onCheckedChange = { onUpdateConsent(consentSurvey, !it) }
        )
        // Uses the same inversion as the survey checkbox: checked means granted == false, and a
        // change sends !checked.
        DSCheckBox(
            text = consentOpposite.label,
            isChecked = consentOpposite.granted == false,
            onCheckedChange = { onUpdateConsent(consentOpposite, !it) }
        )
    }
}

/**
 * Shows one consent as a label with a switch aligned to the row's end. Toggling the switch passes
 * the new state straight to onUpdateConsent along with the unchanged ConsentData.
 */
@Composable
fun ConsentOptions(
    consentData: ConsentData,
    onUpdateConsent: (ConsentData, Boolean) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The label is capped at 40% of the row width, which leaves room for the spacer and the
        // switch.
        Text(
            consentData.label,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            lineHeight = FontSize.TEXT_XL,
            fontWeight = FontWeight.W500,
            modifier = Modifier.fillMaxWidth(.4f)
        )
        // The weighted spacer takes all the leftover width, which pushes the switch to the end of
        // the row.
        Spacer(Modifier.weight(1f))
        // A null granted is shown as off. Turning the switch on then reports true, even though no
        // value had been set.
        DSSwitch(
            isChecked = consentData.granted ?: false,
            onCheckedChange = { checked ->
                onUpdateConsent(consentData, checked)
            }
        )
    }
}

/**
 * Shows the header, then optionally a yes/no row and a details toggle, then the content inside an
 * animated visibility block. The expanded flag is the only local state.
 */
@Composable
fun ExpandableConsentSection(
    header: @Composable () -> Unit,
    consentsContent: @Composable () -> Unit,
    expantionEnabled: Boolean,
    initialConsentsState: Boolean?,
    onAllConsentsChange: (Boolean) -> Unit
) {
    // When expansion is disabled the section starts open and has no toggle, so the content is
    // always visible. Because remember has no key, the expanded flag is not reset if
    // expantionEnabled changes later.
    var expanded by remember { mutableStateOf(!expantionEnabled) }

    // The arrow sits at 0° when expanded and 180° when collapsed, and animates between the two
    // whenever the flag flips.
    val rotation by animateFloatAsState(if (expanded) 0f else 180f, label = "")
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        modifier = Modifier.fillMaxWidth()
    ) {

        header()
        // The radio row and the details toggle exist only in regrouped mode. Without them the user
        // cannot collapse the content.
        if (expantionEnabled) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Yes is selected only when the state is true. A null state leaves it unselected.
                RadioOption(
                    text = stringResource(id = R.string.yes),
                    selected = initialConsentsState ?: false,
                    textPadding = Spacing.MD,
                    onClick = { onAllConsentsChange(true) }
                )
                // No is selected only when the state is false, so a null state selects neither
                // radio. For example, null gives yes = false and no = false.
                RadioOption(
                    text = stringResource(id = R.string.no),
                    selected = initialConsentsState != null && initialConsentsState != true,
                    textPadding = Spacing.MD,
                    onClick = { onAllConsentsChange(false) }
                )
            }
            // Remembered so that the clickable row keeps the same interaction source across
            // recompositions.
            val interactionSource = remember {
                MutableInteractionSource()
            }
            // The indication is null, so tapping the text-and-arrow row toggles the section
            // without a visual press effect.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        expanded = !expanded
                    }
            ) {
                Text(
                    text = stringResource(id = R.string.promise_delivery_details_button),
                    textDecoration = TextDecoration.Underline,
                    fontSize = FontSize.SMALL_2
                )
                Icon(
                    painter = painterResource(id = R.drawable.up_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation)
                )
            }
        } else {
            // Replaces the hidden controls with a small gap between the header and the
            // always-visible content.
            Spacer(modifier = Modifier.height(Spacing.MD))
        }

        // Animates the content in and out when expanded changes. In non-regrouped mode it stays
        // visible from the first frame.
        AnimatedVisibility(visible = expanded) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth()
            ) {
                consentsContent()
            }
        }
    }
}
