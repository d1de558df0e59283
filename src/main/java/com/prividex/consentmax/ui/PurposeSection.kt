/*
 * Renders one consent purpose as its title and text plus a checkbox or a reject/accept radio pair,
 * chosen by the select mode. The current choice is read from the shared ConsentMaxViewModel by
 * first finding the group whose id matches the given group, then the choice for this purpose
 * inside it. Every control writes back only through changePurposeChoice with the purpose id and
 * the new boolean, so the displayed state changes once the view model's observed groups change.
 */
package com.prividex.consentmax.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.model.Purpose
import com.prividex.consentmax.model.PurposeGroup
import com.prividex.consentmax.model.Radios
import com.prividex.consentmax.model.SelectMode
import com.prividex.consentmax.view_model.ConsentMaxViewModel

@Composable
fun PurposeSection(
    purpose: Purpose,
    purposeGroup: PurposeGroup,
    radios: Radios,
    selectMode: SelectMode,
    color: Color,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so sibling
    // sections under the same owner read and write the same choices.
    val consentVM: ConsentMaxViewModel = viewModel()
    // Delegating through the observed value makes this composable recompose whenever the list of
    // choice groups is replaced.
    val purposeChoiceGroups by consentVM.purposeChoiceGroups
    val purposeChoiceGroupFound = purposeChoiceGroups.firstOrNull { it.id == purposeGroup.id }
    val purposeChoice =
        purposeChoiceGroupFound?.purposeChoices?.firstOrNull { it.purposeId == purpose.id }
    // Stays null when either the group or the purpose's choice is missing; both controls below
    // treat null as "nothing chosen".
    val purposeChoiceEnabled = purposeChoice?.enabled

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Row {
            // Checkbox mode puts the box to the left of the title block; a missing choice shows it
            // unchecked.
            if (selectMode == SelectMode.CHECKBOX) {
                Checkbox(
                    checked = purposeChoiceEnabled?.value ?: false,
                    onCheckedChange = { consentVM.changePurposeChoice(purpose.id, it) },
                    modifier = Modifier.scale(1f),
                    colors = CheckboxDefaults.colors(
                        checkedColor = color,
                    ),
                )
            }
            Column {
                Text(
                    text = purpose.title,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 22.sp,
                )
                Text(
                    text = purpose.text,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp,
                )
            }
        }

        // Radio mode is matched on the underlying value rather than the enum instance, and adds a
        // separate row under the title block.
        if (selectMode.value == SelectMode.RADIO.value) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = purposeChoiceEnabled != null && !purposeChoiceEnabled.value,
                    onClick = { consentVM.changePurposeChoice(purpose.id, false) },
                    modifier = Modifier.scale(1f),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color,
                    ),
                )
                Text(
                    text = radios.reject,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp,
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Accept is lit only when the choice exists and is true.
                RadioButton(
                    selected = purposeChoiceEnabled?.value == true,
                    onClick = { consentVM.changePurposeChoice(purpose.id, true) },
                    modifier = Modifier.scale(1f),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = color,
                    ),
                )
                Text(
                    text = radios.accept,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 18.sp,
                )
            }
        }

        // Trailing gap separates this purpose from the next section.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
