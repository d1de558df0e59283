package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import elsavia.network.models.coordinates.BLGCoordinates
import elsavia.network.models.purchase.BLGSiteDeliveryInfo
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Store pickup block: store name with an optional navigation button, opening hours,
// the collector and the contact phone number.
@Composable
private fun DeliveryStore(
    details: BLGSiteDeliveryInfo,
    navigateToLocation: (BLGCoordinates) -> Unit,
) {
    // This function emits several siblings without its own container, so the caller's layout
    // decides how they stack.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(Modifier.weight(0.5f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.purchase_details_delivery_store),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = details.label,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM
            )
        }

        // The spacer stays even when no button follows, leaving a trailing gap after the column.
        Spacer(Modifier.size(Spacing.MD))

        // With a location, the button and the text column each take half of the space the spacer
        // leaves. Without one, the button is absent and the column, as the only weighted child,
        // takes all of it.
        details.siteAddress.location?.let { location ->
            ButtonPrimary(
                modifier = Modifier.weight(0.5f),
                size = CTASize.SM,
                text = stringResource(R.string.purchase_details_delivery_store_navigation_button),
                onClick = { navigateToLocation(location) }
            )
        }
    }

    Spacer(Modifier.size(Spacing.MD))

    OpeningHours(details.siteOpeningHours)

    // The spacer sits inside the null check so an absent collector leaves no gap.
    details.collectedBy?.let { collectedBy ->
        Spacer(Modifier.size(Spacing.MD))
        CollectedBy(collectedBy)
    }

    details.contactPhoneNumber?.let { contactNumber ->
        Spacer(Modifier.size(Spacing.MD))
        Text(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.blue.blue100, shape = RoundedCornerShape(Radius.XL_2))
                .padding(Spacing.XL),
            text = buildAnnotatedString {
                // The two text resources and the number are joined with literal spaces, so the
                // resources themselves are not expected to carry them.
                append(stringResource(R.string.purchase_details_delivery_store_sms_1))
                append(" ")
                // Only the phone number is bold.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(contactNumber)
                }
                append(" ")
                append(stringResource(R.string.purchase_details_delivery_store_sms_2))
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS
        )
    }
}
