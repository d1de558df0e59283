package com.elsavia.ui.account.details.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

// Header item of the address list: spacing followed by the centred profile title.
internal val profileTitleItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(Modifier.size(Spacing.XL_3))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The Row fills the full width so Arrangement.Center can centre this title. Without
            // fillMaxWidth the Row would only wrap the text and centring would change nothing. The
            // title string comes from the core module's resources (com.elsavia.core.R), not from
            // this package.
            Text(
                text = stringResource(id = R.string.profile_details_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
            )
        }
    }
