package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import elsavia.network.models.purchase.BLGHomeDeliveryDetail
import elsavia.network.models.purchase.BLGPickupDeliveryDetail
import com.elsavia.core.R
import com.elsavia.data.models.bff.sales.OrderDetailsPromisePart
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
private fun DeliveryPickupPoint(pickupDelivery: BLGPickupDeliveryDetail) {
    Text(
        text = stringResource(id = R.string.purchase_details_delivery_pickup_point),
        fontSize = FontSize.TEXT_XS,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.dsColorsV2.textPrimary,
    )
    val pickupPointAddress = pickupDelivery.let { purchase ->
        with(purchase) {
            // Three lines: label, street, then postal code and locality. A null address field
            // becomes an empty string, so a missing street leaves a blank line.
            label + "\n" +
                    pickupAddress.streetAddress.orEmpty() + "\n" +
                    pickupAddress.postalCode.orEmpty() + " " + pickupAddress.addressLocality.orEmpty()
        }
    }
    Text(
        text = pickupPointAddress,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
    // The spacer is emitted only with its section, so absent opening hours leave no gap.
    pickupDelivery.pickupOpeningHours?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        OpeningHours(it)
    }
    pickupDelivery.collectedBy?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        CollectedBy(it)
    }
}

@Composable
private fun DeliveryHome(homeDelivery: BLGHomeDeliveryDetail) {
    Text(
        text = stringResource(id = R.string.purchase_details_delivery_home),
        fontSize = FontSize.TEXT_XS,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.dsColorsV2.textPrimary,
    )
    Text(
        homeDelivery.carrierName,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
    val pickupPointAddress = homeDelivery.let { purchase ->
        with(purchase) {
            // With a null family name the first line keeps a trailing space, e.g. "Jean" + " " +
            // "" gives "Jean ".
            address.givenName.orEmpty() + " " + address.familyName.orEmpty() + "\n" +
                    address.streetAddress.orEmpty() + "\n" +
                    address.postalCode.orEmpty() + " " + address.addressLocality.orEmpty()
        }
    }
    Text(
        text = pickupPointAddress,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_XS,
    )
}

@Composable
private fun PromiseItem(
    promiseBeforeShipping: List<OrderDetailsPromisePart>,
    promiseDateAfterShipping: String?
) {
    // Parts are concatenated with no separator, so any spacing must already be inside each part's
    // text. An empty list still renders an empty Text.
    val annotatedString = buildAnnotatedString {
        promiseBeforeShipping.forEach { part ->
            // Focused parts are highlighted in the success color
            if (part.isFocused) {
                // Capture the offset before appending so the style spans exactly this part's text,
                // from start to the length after the append.
                val start = length
                append(part.text)
                addStyle(
                    style = SpanStyle(
                        color = MaterialTheme.dsColorsV2.success.success700,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    start = start,
                    end = length,
                )
            } else {
                append(part.text)
            }
        }
    }

    Text(
        text = annotatedString,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
    )
    // No date after shipping means neither the spacer nor the text is emitted.
    promiseDateAfterShipping?.let {
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
            text = it,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
        )
    }
}

@Composable
private fun CollectedBy(collectedBy: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.purchase_details_delivery_store_customer),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold
        )
        // The weighted spacer pushes the collector name to the far end, and the minimum width
        // keeps at least Spacing.MD between the two texts when space is tight.
        Spacer(modifier = Modifier.weight(1F).defaultMinSize(minWidth = Spacing.MD))
        Text(
            text = collectedBy,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold
        )
    }
}
