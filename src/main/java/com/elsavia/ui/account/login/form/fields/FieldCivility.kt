/*
 * Renders the civility part of a profile completion form: a title, then a row of two radio options
 * built from the first two entries of the gender list. Each option's text is its label read from
 * the app resources. An option counts as selected when that label equals the label of the form's
 * current gender. A click passes the label string, not a Gender value, to onUpdate. The caller
 * must update the form so that recomposition moves the selection.
 */
package com.elsavia.ui.account.login.form.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.utils.Gender

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FieldCivility(form: ProfileCompletionForm?, list: List<Gender>?, onUpdate: (String) -> Unit) {
    Text(
        text = stringResource(R.string.user_title),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.Medium
    )
    Spacer(modifier = Modifier.size(Spacing.LG))
    val resources = LocalContext.current.resources
    // This is null when the form or its gender is null, so neither option is selected.
    val selectedGender = form?.gender?.getLabel(resources)
    // A missing first or second entry becomes an empty string. That empty string never equals a
    // null selection, but the option still shows an empty label.
    val optionsGender = list?.firstOrNull()?.getLabel(resources).orEmpty()
    val optionsGender2 = list?.getOrNull(1)?.getLabel(resources).orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The selection test compares label text only, so two genders with the same label would
        // both look selected.
        RadioOption(
            selected = optionsGender == selectedGender,
            text = optionsGender,
            textPadding = Spacing.MD,
            onClick = { onUpdate(optionsGender) }
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        RadioOption(
            selected = optionsGender2 == selectedGender,
            text = optionsGender2,
            textPadding = Spacing.MD,
            onClick = { onUpdate(optionsGender2) }
        )
    }
}
