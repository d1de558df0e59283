/*
 * Shows a yes/no question from a rating assessment: its label, two radio options and an error
 * message below them. MkpBooleanItem reads the nullable answer.value to choose which of its two
 * MkpBooleanRowItem rows is selected. A click reports the chosen Boolean through onClick. Neither
 * composable stores the choice, so the caller must supply an updated answer before the selection
 * can change.
 */
package com.elsavia.ui.account.marketplace.rating

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R
import com.elsavia.core.ui.compose.RadioButton
import com.elsavia.core.ui.form.ErrorText
import com.elsavia.data.models.mkp.rating.BooleanAssessmentAnswer

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun MkpBooleanItem(
    answer: BooleanAssessmentAnswer,
    onClick: (Boolean) -> Unit,
) =
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = answer.assessment.label,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL_3),
            verticalAlignment = Alignment.Top,
        ) {
            // Comparing with == true, and with == false below, maps a null value to neither row
            // selected, so an unanswered question shows both radios empty.
            MkpBooleanRowItem(
                textId = R.string.yes,
                selected = answer.value == true,
                onClick = { onClick(true) },
            )
            MkpBooleanRowItem(
                textId = R.string.no,
                selected = answer.value == false,
                onClick = { onClick(false) },
            )
        }
        // ErrorText receives the answer's isError flag along with the mandatory-choice message.
        ErrorText(
            answer.isError,
            stringResource(R.string.mandatory_radio_button),
        )
    }

/**
 * One radio option: the selection state comes entirely from the caller, and clicking only forwards
 * to onClick.
 */
@Composable
fun MkpBooleanRowItem(
    @StringRes textId: Int,
    selected: Boolean,
    onClick: () -> Unit,
) =
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.Top,
    ) {
        RadioButton(
            selected = selected,
            onClick = { onClick() },
        )
        Text(
            text = stringResource(textId),
            color = MaterialTheme.dsColorsV2.textSecondary,
        )
    }
