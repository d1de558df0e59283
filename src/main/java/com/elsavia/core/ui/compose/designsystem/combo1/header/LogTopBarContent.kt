/*
 * Two stateless header composables: Account draws a round 48dp button showing the user's initials
 * when connected, or an account pictogram otherwise, plus an orange dot for new notifications.
 * GreetingsAndStoreInfos shows a one-line greeting with the first name, followed either by a
 * prompt to choose a store or by a status line for the given store. All data arrives as parameters
 * and taps go back through the callbacks, so the caller owns every piece of state and decides what
 * a click does.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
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
fun Account(
    firstName: String,
    lastName: String,
    isConnected: Boolean,
    hasNewNotifications: Boolean,
    onInfoClicked: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(48.dp)
            .clickable {
                onInfoClicked()
            }
            .background(MaterialTheme.dsColorsV2.purple.purple400, CircleShape),
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(Spacing.SM)
        ) {
            if (isConnected) {
                // getOrNull avoids an exception on empty names: "Ana" and "Lee" give "AL", "" and
                // "Lee" give "L", and two empty names give an empty Text.
                val initials = "${firstName.getOrNull(0) ?: ""}${lastName.getOrNull(0) ?: ""}"
                Text(
                    text = initials,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // When not connected, the pictogram carries the account string as its content
                // description and is tinted deep blue.
                Image(
                    painterResource(R.drawable.picto_account),
                    stringResource(R.string.account),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // This badge is declared after the inner Box, so it is drawn on top of the initials or
        // icon. It sits at the top-right of the outer circle, 3dp in from the edge.
        if (hasNewNotifications) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 3.dp)
                    .size(12.dp)
                    .background(
                        color = MaterialTheme.dsColorsV2.orange.orange800,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Composable
fun GreetingsAndStoreInfos(
    modifier: Modifier,
    firstName: String,
    store: StoreData?,
    onStoreClicked: () -> Unit
) {
    // The caller's modifier goes only on this Column. The inner rows start from a fresh Modifier.
    Column(
        modifier = modifier
    ) {
        // A long first name is cut to one line with an ellipsis so the store line below keeps its
        // place.
        Text(
            text = stringResource(R.string.home_header_hello, firstName),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With no store, an underlined prompt and a down arrow form one Row, and the whole Row
        // triggers onStoreClicked.
        if (store == null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.clickable { onStoreClicked() }
            ) {
                Text(
                    text = stringResource(R.string.home_header_store_select),
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_XS,
                    textDecoration = TextDecoration.Underline,
                )
                Spacer(Modifier.size(Spacing.XXS))
                Image(
                    painterResource(R.drawable.picto_arrow_down),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white),
                    modifier = Modifier.size(16.dp),
                )
            }
        } else {
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The dot uses the success colour when status.isOpen() is true and the error
                // colour otherwise.
                val color = when (store.status.isOpen()) {
                    true -> MaterialTheme.dsColorsV2.success.success600
                    false -> MaterialTheme.dsColorsV2.error.error500
                }
                // The Row aligns to Top, so the XS top padding lowers the 8dp dot to sit beside
                // the first text line.
                Box(modifier = Modifier
                    .padding(top = Spacing.XS)
                    .size(8.dp)
                    .background(color, shape = CircleShape),)
                Spacer(Modifier.size(Spacing.MD))
                // Only the text is clickable here. The status dot and the spacer do not react to
                // taps.
                val clickModifier = Modifier.clickable { onStoreClicked() }
                Text(
                    text = buildAnnotatedString {
                        // Only the store designation is underlined. The space and the status text
                        // after it stay plain.
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(store.modifiedDesignation)
                        }
                        append(" ")
                        // This when has no else branch, so status must be one of these three
                        // types. For Open, a null closingTime gives an empty label inside the
                        // formatted string. For TempClosed, the smart cast gives access to until.
                        val opening = when (store.status) {
                            is Open -> stringResource(R.string.home_header_store_open, store.closingTime?.toStoreLabel().orEmpty())
                            is Closed -> stringResource(R.string.home_header_store_closed)
                            is TempClosed -> stringResource(R.string.home_header_store_reopening, store.status.until.toDayPlusShortDate())
                        }
                        // The combined text is capped at two lines with an ellipsis. Its line
                        // height uses the large font size, which spaces the lines more loosely
                        // than the XS text size.
                        append(opening)
                    },
                    modifier = clickModifier,
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_XS,
                    lineHeight = FontSize.TEXT_LG,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
