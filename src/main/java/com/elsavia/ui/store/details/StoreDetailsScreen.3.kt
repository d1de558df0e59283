package com.elsavia.ui.store.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.Closed
import com.elsavia.core.models.Open
import com.elsavia.core.models.StoreData
import com.elsavia.core.models.TempClosed
import com.elsavia.data.models.store.socle.toDayPlusShortDate
import com.elsavia.data.models.store.socle.toStoreLabel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun StoreStatus(data: StoreData) {
    Row(
        modifier = Modifier.padding(horizontal = Spacing.XL, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dot colour follows isOpen alone, not the status type matched for the label below.
        val color = when (data.status.isOpen) {
            true -> MaterialTheme.dsColorsV2.success.success600
            false -> MaterialTheme.dsColorsV2.error.error500
        }
        // 8dp filled circle used as the status dot before the text.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color, CircleShape),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Used as an expression with no else branch, so this when must cover every status type;
        // adding one stops compilation here until it gets a label. A null closingTime still shows
        // the open text, with an empty string as the time.
        val label = when (val status = data.status) {
            is Open -> stringResource(
                R.string.store_open,
                data.closingTime?.toStoreLabel().orEmpty(),
            )
            is Closed -> stringResource(R.string.store_closed)
            is TempClosed -> stringResource(R.string.store_reopen, status.until.toDayPlusShortDate())
        }
        Text(
            text = label,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            lineHeight = FontSize.TEXT_LG,
        )
    }
}
