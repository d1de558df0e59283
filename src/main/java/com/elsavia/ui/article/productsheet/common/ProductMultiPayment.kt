/*
 * Draws a tappable payment-installment row for a product sheet: a card icon, two lines of text
 * built from a PaymentSimulationInstallment, and a chevron, all in one Row. The installment's free
 * flag chooses the wording of both lines: when true, the second line shows the 4x label with
 * amountPerMonth; otherwise it shows firstMonthlyPayment followed by the 3x label with
 * amountPerMonth. The function holds no state, and a tap anywhere on the row calls onClick.
 */
package com.elsavia.ui.article.productsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.data.models.product.payment.PaymentSimulationInstallment

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductMultiPayment(
    modifier: Modifier,
    paymentSimulationInstallment: PaymentSimulationInstallment,
    onClick: () -> Unit
) {
    // Clip comes before clickable so the press ripple stays inside the rounded corners, and
    // padding comes after it so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { onClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null contentDescription leaves the icon out of accessibility reading.
        Image(
            painter = painterResource(R.drawable.picto_credit_card),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
        )
        Spacer(Modifier.size(Spacing.MD))

        // weight(1f) gives the text all remaining width, which keeps the chevron at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both parts are joined by a single space, and only the second part changes with the
            // free flag.
            val firstRowText: AnnotatedString = buildAnnotatedString {
                append(stringResource(R.string.multi_payment_method_part1))
                append(" ")
                if (paymentSimulationInstallment.free) {
                    append(stringResource(R.string.multi_payment_method_part2_free))
                } else {
                    append(stringResource(R.string.multi_payment_method_part2))
                }
            }
            
            Text(
                text = firstRowText,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Bold
            )


            // In the free branch one bold span holds the 4x label and monthly amount; otherwise
            // the first payment and the 3x amount each get their own bold span.
            val secondRowText: AnnotatedString = buildAnnotatedString {
                if (paymentSimulationInstallment.free) {
                    append(stringResource(R.string.mutli_payment_by_cb) + " ")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) { append(stringResource(R.string.mutli_payment_4x) + " ${paymentSimulationInstallment.amountPerMonth.format()}") }
                } else {
                    append(stringResource(R.string.multi_payment_first_month) + " ")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) { append(paymentSimulationInstallment.firstMonthlyPayment.format()) }
                    // This space is appended on its own because the bold span before it has none
                    // after the amount.
                    append(" ")
                    append(stringResource(R.string.multi_payment_then) + " ")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) { append(stringResource(R.string.mutli_payment_3x) + " ${paymentSimulationInstallment.amountPerMonth.format()}") }
                }
            }

            // No fontWeight is set here, so only the withStyle spans are bold.
            Text(
                text = secondRowText,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM
            )
        }
        Spacer(Modifier.size(Spacing.MD))

        // Trailing chevron at the same 24dp size as the leading icon, also decorative.
        Image(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
        )
    }
}
