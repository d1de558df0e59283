/*
 * Draws one purpose group as a collapsible section: a thin separator, then a header row with a
 * group switch, the title and a plus or minus icon, and, when expanded, the group description and
 * one PurposeSection per purpose. No display state is held locally. It is looked up in the shared
 * ConsentMaxViewModel by matching the group id. Both user actions, the switch toggle and the icon
 * click, are sent to that ViewModel, so the section changes only after the ViewModel updates its
 * state and composition runs again.
 */
package com.prividex.consentmax.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.R
import com.prividex.consentmax.model.PurposeGroup
import com.prividex.consentmax.model.Radios
import com.prividex.consentmax.model.SelectMode
import com.prividex.consentmax.view_model.ConsentMaxViewModel

/**
 * radios and selectMode are not used here and are passed unchanged to every PurposeSection.
 * extrasEnabledColor tints the checked switch thumb, and its track at 30 percent alpha.
 * extrasTextColor becomes the color of each PurposeSection.
 */
@Composable
fun CollapsablePurposeGroupSection(
    purposeGroup: PurposeGroup,
    radios: Radios,
    selectMode: SelectMode,
    extrasEnabledColor: Color,
    extrasTextColor: Color
) {
    // viewModel() returns the instance stored in the nearest ViewModelStoreOwner, so this section
    // reads and writes the same consent state as other composables under that owner rather than a
    // private copy.
    val consentMaxViewModel = viewModel<ConsentMaxViewModel>()

    // Observe l'état réactif du groupe de choix correspondant
    val purposeChoiceGroup = consentMaxViewModel.purposeChoiceGroups.value
        .firstOrNull { it.id == purposeGroup.id }
    // When no choice group in the ViewModel has this group's id, purposeChoiceGroup is null and
    // the section falls back to collapsed, which hides the description and purposes and shows the
    // add icon.
    val isCollapsed = purposeChoiceGroup?.collapsed?.value ?: true
    // With three choices of which two are enabled, all returns false, the switch shows off, and
    // toggling it sends true for the whole group id. An empty choice list yields true because all
    // holds on an empty list, while a missing group yields false.
    val isGroupEnabledAll = purposeChoiceGroup?.purposeChoices?.all { it.enabled.value } ?: false

    // Main container column
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Separator line
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .background(Color.Black.copy(alpha = 0.3f))
        )

        // Spacing between elements
        Spacer(modifier = Modifier.height(16.dp))

        // Row for group switch, title and collapse icon
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // Switch togglable for group (enabled only when all purposes are enabled)
            Switch(
                checked = isGroupEnabledAll,
                onCheckedChange = { enabled ->
                    consentMaxViewModel.changePurposeGroupChoice(purposeGroup.id, enabled)
                },
                modifier = Modifier.scale(1.0f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = extrasEnabledColor,
                    checkedTrackColor = extrasEnabledColor.copy(alpha = 0.3f)
                )
            )

            // Spacing between switch and title
            Spacer(modifier = Modifier.width(8.dp))

            // Group title
            Text(
                text = purposeGroup.title,
                modifier = Modifier.weight(1.0f),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 24.sp
            )

            // '+' or '-' icon to collapse/expand group
            Icon(
                painter = painterResource(
                    id = if (isCollapsed) R.drawable.add_icon else R.drawable.minus_icon
                ),
                contentDescription = if (isCollapsed) "Agrandir" else "Réduire",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .scale(1.0f)
                    .clickable {
                        // Utilise le ViewModel pour changer l'état collapsed
                        consentMaxViewModel.toggleCollapsed(purposeGroup.id)
                    }
            )
        }

        // Spacing between row and content
        Spacer(modifier = Modifier.height(8.dp))

        // Content (visible only if not collapsed)
        if (!isCollapsed) {

            // Group description
            Text(
                text = purposeGroup.text,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp
            )

            // Spacing after description
            Spacer(modifier = Modifier.height(16.dp))

            // Purposes section
            purposeGroup.purposes.forEach { purpose ->
                PurposeSection(
                    purpose = purpose,
                    purposeGroup = purposeGroup,
                    radios = radios,
                    selectMode = selectMode,
                    color = extrasTextColor
                )
            }
        }
    }
}
