/*
 * Renders the billing address card on the order details screen: a white, rounded column with a
 * bold localized title, the recipient's name, street, and postal code with city, then a gray
 * information banner. The address fields pass straight from the argument into Text composables.
 * Nothing is stored or remembered, so what is shown depends only on the given address and the
 * theme.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.order.orderdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import elsavia.network.models.contact.BLGBillingAddress

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun OrderDetailsBillingAddressItem(
    address: BLGBillingAddress,
) {
    // The background is applied before the padding, so the rounded white fill covers the padded
    // area. Reversing that order would color only the content box and leave the padding outside
    // the fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.purchase_details_billing_title),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Bold,
        )

        // Inside a Column, a square Spacer of size MD adds an MD-high vertical gap, since only its
        // height affects the layout.
        Spacer(modifier = Modifier.size(Spacing.MD))

        // The given and family names are joined with one space and no trimming, so "X" and "Y"
        // show as "X Y".
        Text(
            text = address.givenName + " " + address.familyName,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            text = address.streetAddress,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
        )
        // The postal code comes before the city, so "75001" and "Paris" read "75001 Paris".
        Text(
            text = address.postalCode + " " + address.city,
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_SM,
        )

        Spacer(modifier = Modifier.size(Spacing.MD))

        // Top alignment keeps the icon level with the first line of the note when the note wraps
        // onto several lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.gray.gray100,
                    shape = RoundedCornerShape(Radius.XL_2),
                )
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_information_circle),
                contentDescription = "",
                tint = MaterialTheme.dsColorsV2.gray.gray900,
            )

            // Inside a Row, the same Spacer adds a horizontal gap between the icon and the text.
            Spacer(modifier = Modifier.size(Spacing.MD))

            Text(
                text = stringResource(id = R.string.purchase_details_billing_info),
                color = MaterialTheme.dsColorsV2.gray.gray900,
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}
