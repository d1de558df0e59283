/*
 * Lays out one purpose group: a title, a descriptive paragraph, and then one PurposeSection for
 * each purpose, in list order. The radios, selectMode and darkColor values are not read here. They
 * are passed unchanged to every PurposeSection, together with the group itself.
 */
package com.prividex.consentmax.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prividex.consentmax.model.PurposeGroup
import com.prividex.consentmax.model.Radios
import com.prividex.consentmax.model.SelectMode

@Composable
fun PurposeGroupSection(
    purposeGroup: PurposeGroup,
    radios: Radios,
    selectMode: SelectMode,
    darkColor: Color
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = purposeGroup.title,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            lineHeight = 24.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The 14sp body text with an 18sp line height matches the styling of the intro TextView in
        // PurposeGroupIntroSection.
        Text(
            text = purposeGroup.text,
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 18.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // An empty purposes list leaves only the title, the text and the 16dp gap. Each
        // PurposeSection also receives the parent group.
        for (purpose in purposeGroup.purposes) {
            PurposeSection(purpose, purposeGroup, radios, selectMode, darkColor)
        }
    }
}
