/*
 * Shows a bottom sheet that explains the promise estimation date. It has a row with a centred
 * title and a close cross, and the message text below that row. The composable holds no state.
 * Both the sheet's dismiss request and a tap on the cross call the same onClose, so both ways of
 * closing behave alike.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun PromiseEstimationExplanationBottomSheet(
    onClose: () -> Unit
) {
    DSBottomSheet(
        disableGesture = false,
        onDismissRequest = { onClose() }
    ) {
        // The background comes before the padding in the modifier chain, so the white fill covers
        // the padded area too. Spacing.XL_3 separates the title row from the message.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.dsColorsV2.white)
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL_3)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the row width that the 24dp cross leaves free.
                // TextAlign.Center centres the text within that width only, so the title sits 12dp
                // left of the sheet's true centre.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(id = R.string.promise_estimation_date_dialog_title),
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // The title and message come from com.elsavia.data.R, but the icon and its label
                // come from com.elsavia.core.R; moving either resource means changing the
                // matching R here.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onClose() },
                    painter = painterResource(com.elsavia.core.R.drawable.cross_dark),
                    contentDescription = stringResource(id = com.elsavia.core.R.string.close)
                )
            }

            // Unlike the title, the message has no weight or alignment. It takes the Column's full
            // width and is laid out with the default start alignment at the smaller TEXT_SM size.
            Text(
                text = stringResource(id = R.string.promise_estimation_date_dialog_message),
                fontSize = FontSize.TEXT_SM
            )
        }
    }
}
