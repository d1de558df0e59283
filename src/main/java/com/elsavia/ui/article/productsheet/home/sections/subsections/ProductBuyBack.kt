/*
 * Renders the buy-back section of a product sheet: a header, then a tappable green card whose
 * content depends on whether a buy-back estimation exists. With no estimation, the card shows a
 * multi-part invitation that names the product, followed by a chevron. With an estimation, it
 * shows the estimated amount, an optional bonus badge, the estimated product's label, and delete
 * and modify buttons. The composable keeps no state and reports every interaction through its two
 * callbacks.
 */
package com.elsavia.ui.article.productsheet.home.sections.subsections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Card taps report whether an estimation exists. Modify always reports true. Delete only asks the
 * caller to show a confirmation dialog.
 */
@Composable
fun ProductBuyBack(
    product: ElsaviaProduct,
    estimation: BuyBackEstimation?,
    onBuyBackClicked: (estimationExists: Boolean) -> Unit,
    onShowConfirmDialog: () -> Unit
) {
    ProductSectionHeader(iconId = R.drawable.picto_buy_back, textId = R.string.product_buyback_title)
    Spacer(modifier = Modifier.size(Spacing.XL))
    // Modifier order matters here. Clipping comes before clickable and background so both the
    // ripple and the fill follow the rounded shape. Padding comes last, so the padded area is
    // still inside the tappable surface.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { onBuyBackClicked(estimation != null) }
            .background(MaterialTheme.dsColorsV2.green.green100)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets this column fill whatever width the chevron leaves; when there is no
        // chevron, it fills the whole row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start,
        ) {
            // This block appears only with an estimation. The amount is turned into a display
            // string by its own format() before it goes into the string resource.
            if (estimation != null) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.XS),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            R.string.buy_back_product_discount_desc,
                            estimation.amount.format()
                        ),
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The bonus badge comes from the product, not the estimation. It therefore
                    // needs both an estimation and a non-null buyBackBonus to appear.
                    product.buyBackBonus?.let {
                        Text(
                            text = stringResource(R.string.buy_back_bonus, it.format()),
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.dsColorsV2.green.green800,
                                    shape = RoundedCornerShape(Radius.XS)
                                )
                                .padding(horizontal = Spacing.MD, vertical = Spacing.XXS),
                            color = MaterialTheme.dsColorsV2.green.green050,
                            fontSize = FontSize.TEXT_XXS,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            // For example, pseudoCategory "X" and brand "B" give "X B " followed by the
            // refAndRefurb text. A null pseudoCategory drops the prefix and its trailing space.
            // The name is built on every recomposition but read only in the no-estimation branch.
            val productName =
                (product.pseudoCategory?.let { "$it " }.orEmpty() + product.brand + " " + product.refAndRefurb(
                    LocalContext.current
                ))
            Text(
                text = buildAnnotatedString {
                    // The text joins four resource strings with single spaces. Parts 1 and 3 are
                    // semibold, and the product name is substituted into part 4.
                    if (estimation == null) {
                            withStyle(
                                SpanStyle(fontWeight = FontWeight.SemiBold)
                            ) {
                                append(stringResource(R.string.buy_back_discount_description_1))
                            }
                            append(" ")
                            append(stringResource(R.string.buy_back_discount_description_2))
                            append(" ")
                            withStyle(
                                SpanStyle(fontWeight = FontWeight.SemiBold)
                            ) {
                                append(stringResource(R.string.buy_back_discount_description_3))
                            }
                            append(" ")
                            append(
                                stringResource(
                                    R.string.buy_back_discount_description_4,
                                    productName
                                )
                            )
                    } else {
                        // The label shows the brand and label only when both are non-null. Brand
                        // "B" with label "L" gives "B L". A null brand gives "L". A null label
                        // gives an empty string even when the brand is set.
                        append(
                            stringResource(
                                R.string.buy_back_product_discount_description,
                                if (estimation.productBrand != null && estimation.productLabel != null) {
                                    "${estimation.productBrand.orEmpty()} ${estimation.productLabel.orEmpty()}"
                                } else {
                                    estimation.productLabel.orEmpty()
                                }
                            )
                        )
                    }
                },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
            )
            // The action buttons replace the chevron as the affordance once an estimation exists.
            // The weights of 0.5 split the row evenly between them.
            if (estimation != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                    verticalAlignment = Alignment.Top
                ) {
                    // This button deletes nothing itself; it only triggers the caller's
                    // confirmation flow.
                    ButtonOutline(
                        modifier = Modifier.weight(0.5f),
                        size = CTASize.SM,
                        text = stringResource(R.string.buy_back_estimation_product_delete),
                        textSize = FontSize.TEXT_SM,
                        onClick = onShowConfirmDialog
                    )
                    // This has the same effect as tapping the card while an estimation exists,
                    // since both report true.
                    ButtonPrimary(
                        modifier = Modifier.weight(0.5f),
                        text = stringResource(R.string.modifier),
                        textSize = FontSize.TEXT_SM,
                        size = CTASize.SM,
                        onClick = {
                            onBuyBackClicked(true)
                        }
                    )
                }
            }
        }
        // The chevron is shown only when there is no estimation.
        if (estimation == null) {
            // The row's spacedBy(XL) also applies around this spacer, so the gap before the
            // chevron totals XL + MD + XL.
            Spacer(modifier = Modifier.size(Spacing.MD))
            Icon(
                painter = painterResource(R.drawable.picto_chevron),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }
    }
}
