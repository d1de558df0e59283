package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elsavia.network.models.account.BLGPaymentMethod
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.ui.account.loyalty.PaymentMethodIcon
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// region Payment method content

@Composable
fun PaymentMethodEntry(
    paymentMethods: List<BLGPaymentMethod>?,
    onDeletePaymentMethodClick: (BLGPaymentMethod) -> Unit,
    onChangePaymentMethodClik: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(
                    Radius.XL_4
                )
            )
            .padding(
                horizontal = Spacing.XL,
                vertical = Spacing.XL_2
            ),
        verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.loyalty_club_manage_payment_title),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(
                id = R.string.loyalty_club_manage_payment_add_card_description
            ),
            fontSize = FontSize.TEXT_SM
        )

        // A null list and an empty list are treated the same: neither shows a card block, only the
        // add-card button.
        if (!paymentMethods.isNullOrEmpty()) {
            // Only the first payment method is shown and passed to the delete callback. Any
            // further entries in the list are never rendered.
            val paymentMethod = paymentMethods.first()

            // check if credit card is expired
            val isCreditCard =
                paymentMethod is BLGPaymentMethod.CreditCardPaymentMethod
            // Only a credit card can count as expired. A PayPal method, or a card with null
            // expireInformation or null isExpired, is treated as valid, so the border, text and
            // icon stay in their normal state.
            val isCreditCardExpired =
                if (isCreditCard) paymentMethod.expireInformation?.isExpired == true else false

            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.SM),
                horizontalAlignment = Alignment.Start
            ) {
                // The border turns to the error color when the card is expired, matching the error
                // text color used below.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = Stroke.SMALL,
                            color = if (isCreditCardExpired) {
                                MaterialTheme.dsColorsV2.error.error600
                            } else {
                                MaterialTheme.dsColorsV2.purple.purple200
                            },
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Payment method row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                        verticalAlignment = if (isCreditCard) {
                            // A card row is vertically centered. The PayPal row aligns to the top,
                            // so the icon stays level with the first line of the longer two-string
                            // text.
                            Alignment.CenterVertically
                        } else {
                            Alignment.Top
                        }
                    ) {
                        // Payment method icon
                        PaymentMethodIcon(
                            isCreditCard = isCreditCard
                        )

                        // Payment method & expiration date
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = if (isCreditCard) {
                                    // A safe cast is used, so a card with a null or empty number
                                    // falls back to the unknown-number string instead of
                                    // formatting an empty value.
                                    val cardNumber =
                                        (paymentMethod as? BLGPaymentMethod.CreditCardPaymentMethod)?.number

                                    if (cardNumber.isNullOrEmpty()) {
                                        stringResource(
                                            id = R.string.loyalty_club_manage_payment_unknown_number
                                        )
                                    } else {
                                        stringResource(
                                            id = R.string.loyalty_club_manage_payment_number,
                                            cardNumber.toString()
                                        )
                                    }
                                } else {
                                    stringResource(
                                        id = R.string.loyalty_club_manage_payment_paypal
                                    )
                                },
                                fontSize = FontSize.TEXT_MD
                            )
                            Text(
                                text = buildAnnotatedString {
                                    if (isCreditCard) {
                                        // An expired card shows the expired label in place of its
                                        // date. A valid card with a null expirationDate appends
                                        // nothing, so this Text is still laid out but is empty.
                                        if (isCreditCardExpired) {
                                            append(
                                                stringResource(
                                                    id = R.string.loyalty_club_manage_payment_expired
                                                )
                                            )
                                        } else {
                                            (paymentMethod as? BLGPaymentMethod.CreditCardPaymentMethod)?.expireInformation?.expirationDate?.let {
                                                append(
                                                    stringResource(
                                                        id = R.string.loyalty_club_manage_payment_expiration_date,
                                                        it
                                                    )
                                                )
                                            }
                                        }
                                    } else {
                                        append(
                                            stringResource(
                                                id = R.string.loyalty_club_manage_payment_paypal_manage1
                                            )
                                        )
                                        // The two PayPal strings go into one AnnotatedString,
                                        // joined by a single space, so they wrap as one paragraph
                                        // under one color and size.
                                        append(" ")
                                        append(
                                            stringResource(
                                                id = R.string.loyalty_club_manage_payment_paypal_manage2
                                            )
                                        )
                                    }
                                },
                                fontSize = FontSize.TEXT_XXS,
                                color = if (isCreditCard) {
                                    // Expired cards use the error text color and valid cards the
                                    // success color. PayPal uses neither, since it has no expiry
                                    // state here.
                                    if (isCreditCardExpired) {
                                        MaterialTheme.dsColorsV2.textErrorPrimary
                                    } else {
                                        MaterialTheme.dsColorsV2.textSuccessPrimary
                                    }
                                } else {
                                    MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                                }
                            )
                        }
                        // Warning alert icon si carte expirée
                        if (isCreditCardExpired) {
                            // Color.Unspecified keeps the drawable's own colors instead of tinting
                            // it with the content color. The icon appears only when the card is
                            // expired.
                            Icon(
                                painter = painterResource(id = com.elsavia.core.R.drawable.picto_alert),
                                contentDescription = stringResource(id = com.elsavia.ui.account.R.string.icon_desc_alert),
                                modifier = Modifier.size(24.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }

                    // Actions
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The delete callback receives the same first-entry payment method that is
                        // displayed above.
                        ButtonOutline(
                            modifier = Modifier.weight(1f),
                            size = CTASize.SM,
                            text = stringResource(
                                id = R.string.loyalty_club_manage_payment_delete
                            ),
                            onClick = { onDeletePaymentMethodClick(paymentMethod) }
                        )

                        // Update calls the same callback as the add-card button in the empty
                        // state, so both flows go through one handler.
                        ButtonPrimary(
                            modifier = Modifier.weight(1f),
                            size = CTASize.SM,
                            text = stringResource(
                                id = R.string.loyalty_club_manage_payment_update
                            ),
                            onClick = { onChangePaymentMethodClik() }
                        )
                    }

                    // The extra expiry message sits below the action buttons and appears only for
                    // an expired credit card.
                    if (isCreditCardExpired) {
                        Text(
                            text = stringResource(R.string.loyalty_club_manage_payment_expired_additional_message),
                            fontSize = FontSize.TEXT_XS,
                            color = MaterialTheme.dsColorsV2.error.error600
                        )
                    }
                }
            }
        } else {
            // A medium full-width button is used here, while the card block uses small buttons
            // that share the row width through equal weights.
            ButtonOutline(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.MD,
                text = stringResource(
                    id = R.string.loyalty_club_manage_payment_add_card_btn
                ),
                onClick = { onChangePaymentMethodClik() }
            )
        }
    }
}

// endregion
