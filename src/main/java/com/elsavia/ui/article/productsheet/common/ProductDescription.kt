/*
 * Composables that render the text block of a product sheet: the title, the web-exclusive and
 * reference line, the condition and seller line with an optional rating, and a clickable banner
 * for other offers. ProductDescriptionLabel chooses between BundleLabel and ProductLabel, and
 * BundleLabel calls ProductLabel once per component, so the refurbished-title wording lives in one
 * place. Nothing is shared between calls beyond theme colours, string resources and the Context
 * read from LocalContext, which is used for the clipboard, the merchant click callback and the
 * house merchant name.
 */
package com.elsavia.ui.article.productsheet.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.utils.isBundle
import com.elsavia.data.models.catalog.ElsaviaProduct
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.isExcluWeb
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Renders nothing at all when product is null. On the bundle path, centerText, fixedLinesCount and
 * the click callback are not forwarded, so bundle titles always use ProductLabel's defaults.
 */
@Composable
internal fun ProductDescriptionLabel(
    modifier: Modifier = Modifier,
    product: ElsaviaProduct?,
    showRef: Boolean = true,
    centerText: Boolean = false,
    fixedLinesCount: Int = Int.MAX_VALUE,
    isDescriptionLabelClickable: Boolean = false,
    onDescriptionLabelClick: (ProductBase) -> Unit = {},
) {
    // The Context is read here during composition because the long-click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    product?.let { prod ->
        Column(modifier = modifier) {
            // When isBundle holds, the title becomes one line per entry of bundleComponents;
            // otherwise it is the product's own label.
            if (prod.isBundle()) {
                BundleLabel(prod)
            } else {
                ProductLabel(
                    product = prod,
                    centerText = centerText,
                    fixedLinesCount = fixedLinesCount,
                    isDescriptionLabelClickable = isDescriptionLabelClickable,
                    onDescriptionLabelClick = onDescriptionLabelClick,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (centerText) Arrangement.Center else Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The " - " separator is appended only when the reference follows. With showRef
                // false the web-exclusive text stands alone with no trailing dash.
                if (prod.isExcluWeb) {
                    Text(
                        text = buildAnnotatedString {
                            append(text = stringResource(id = R.string.product_web_exclusive))
                            if (showRef) append(" - ")
                        },
                        color = MaterialTheme.dsColorsV2.blue.blue700,
                        fontSize = FontSize.TEXT_MD,
                    )
                }

                // Ref label
                if (!showRef) return@Row

                // combinedClickable requires an onClick, so a no-op is passed and only the long
                // press acts. If the clipboard service is not a ClipboardManager, the as? cast
                // yields null and nothing is copied.
                Text(
                    text = stringResource(id = R.string.product_ref, prod.shortRef),
                    modifier = Modifier.combinedClickable(
                        // A long press copies the reference to the clipboard
                        onLongClick = {
                            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                                ?.setPrimaryClip(ClipData.newPlainText("ref", prod.shortRef))
                        },
                        onClick = { },
                    ),
                    color = MaterialTheme.dsColorsV2.blue.blue700,
                    fontSize = FontSize.TEXT_MD,
                )
            }
        }
    }
}

@Composable
internal fun ProductLabel(
    modifier: Modifier = Modifier,
    product: ProductBase,
    centerText: Boolean = false,
    fixedLinesCount: Int = Int.MAX_VALUE,
    isDescriptionLabelClickable: Boolean = false,
    onDescriptionLabelClick: (ProductBase) -> Unit = {},
) {
    // This shadows the parameter. The clickable modifier, with its click semantics and ripple, is
    // added only when the flag is set.
    val modifier = if (isDescriptionLabelClickable) {
        modifier.clickable {
            onDescriptionLabelClick(product)
        }
    } else {
        modifier
    }
    Text(
        text = if (product.isRefurbished == true) {
            stringResource(id = R.string.product_refurb_model, product.commercialLabel.orEmpty())
        } else {
            product.commercialLabel.orEmpty()
        },
        modifier = modifier,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_LG,
        fontWeight = FontWeight.Bold,
        textAlign = if (centerText) TextAlign.Center else TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = fixedLinesCount,
        minLines = if (fixedLinesCount != Int.MAX_VALUE) fixedLinesCount else 1,
    )
}

@Composable
internal fun BundleLabel(product: ElsaviaProduct) {
    Column {
        // Every component after the first is prefixed with a plus icon. For components A, B and C
        // the rows read A, + B, + C, and an empty list leaves an empty Column.
        product.bundleComponents.forEachIndexed { index, component ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
                verticalAlignment = Alignment.Top,
            ) {
                if (index != 0) {
                    Icon(
                        painter = painterResource(id = R.drawable.picto_bundle_plus),
                        contentDescription = "plus",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified,
                    )
                }

                ProductLabel(product = component)
            }
        }
    }
}

/**
 * Builds one line of the form "<condition> <merchant label> : <merchant>", followed by a star and
 * grade when the lead offer has one.
 */
@Composable
internal fun ProductStateAndSeller(
    product: ElsaviaProduct,
    mode: ProductSheetMode,
    isMerchantElsavia: Boolean,
    onMerchantClick: (context: Context, leadOffer: MerchantOffer) -> Unit,
) {
    val context = LocalContext.current
    val leadOffer = product.leadOffer
    // Null counts as new here, the same as in ProductLabel.
    val isRefurbished = leadOffer.isRefurbished == true
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalArrangement = Arrangement.spacedBy(Spacing.XS),
    ) {
        // The line is clickable only for a third-party merchant. For the house merchant it has no
        // click handler and no underline.
        Text(
            modifier = if (isMerchantElsavia) {
                Modifier
            } else {
                Modifier.clickable {
                    onMerchantClick(context, leadOffer)
                }
            },
            text = buildAnnotatedString {
                // Bundle mode counts conditions across components instead of using the lead offer.
                // A component whose isRefurbished is null counts as new. For 2 new and 1
                // refurbished components the text is "2 <new, plural> - 1 <reconditioned,
                // singular>". BUNDLE mode with an empty component list falls through to the lead
                // offer's condition.
                if (mode == ProductSheetMode.BUNDLE && product.bundleComponents.isNotEmpty()) {
                    val newCount = product.bundleComponents.count { it.isRefurbished != true }
                    val reconditionedCount =
                        product.bundleComponents.count { it.isRefurbished == true }

                    if (newCount > 0) {
                        append(
                            if (newCount == 1) {
                                "$newCount ${stringResource(id = R.string.product_is_new)}"
                            } else {
                                "$newCount ${stringResource(id = R.string.product_is_news)}"
                            },
                        )
                        // The separator appears only when both counts are non-zero, so a bundle
                        // with only refurbished components starts directly with that count.
                        if (reconditionedCount > 0) append(" - ")
                    }
                    if (reconditionedCount > 0) {
                        append(
                            if (reconditionedCount == 1) {
                                "$reconditionedCount ${stringResource(id = R.string.product_is_reconditioned)}"
                            } else {
                                "$reconditionedCount ${stringResource(id = R.string.product_is_reconditioneds)}"
                            },
                        )
                    }
                } else {
                    append(
                        if (isRefurbished) {
                            stringResource(id = R.string.product_is_reconditioned)
                        } else {
                            stringResource(id = R.string.product_is_new)
                        },
                    )
                }

                // Appended after either branch, so the seller part is identical for bundles and
                // single products.
                append(" ")
                append(
                    stringResource(id = R.string.product_mkp_merchant_name_no_styling)
                        .lowercase(),
                )
                append(" : ")
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.dsColorsV2.textSecondary,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = if (isMerchantElsavia) {
                            null
                        } else {
                            TextDecoration.Underline
                        },
                    ),
                ) {
                    val merchant = if (isMerchantElsavia) {
                        // This is a plain Context lookup rather than stringResource. It still runs
                        // during composition because withStyle executes its block inline.
                        LocalContext.current.getString(R.string.elsavia)
                    } else {
                        leadOffer.merchantName
                    }

                    append(text = merchant)
                }
            },
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
        )

        // The star and grade are shown only when merchantGrade is non-null; otherwise the FlowRow
        // holds just the text.
        leadOffer.merchantGrade?.let {
            Icon(
                painter = painterResource(id = R.drawable.picto_star),
                contentDescription = "rating",
                modifier = Modifier
                    .padding(top = Spacing.XXS)
                    .size(12.dp),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
            )
            // The grade is rounded to one decimal with half-even rounding, given a comma
            // separator, and stripped of a ",0" suffix. For example 4.25 becomes 4.2 and then
            // "4,2", while 4.0 becomes "4,0" and then "4". The opinion_base_note string is then
            // appended.
            Text(
                text = BigDecimal(it).setScale(1, RoundingMode.HALF_EVEN)
                    .toString().replace(".", ",")
                    .replace(",0", "") + stringResource(id = R.string.opinion_base_note),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}

/**
 * Renders a full-width banner linking to other offers. It is tinted green with a recycle icon when
 * every offer is refurbished, and uses the tertiary background with the alternative-offer icon
 * otherwise.
 */
@Composable
internal fun OtherOffersItem(
    product: ElsaviaProduct,
    isAllOffersRefurbished: Boolean,
    onLinkClick: () -> Unit,
) {
    // Modifier order matters. The first padding acts as an outer margin, then clip bounds both the
    // background and the clickable ripple to the rounded shape, and the last padding insets the
    // content inside the tinted area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(
                if (isAllOffersRefurbished) {
                    MaterialTheme.dsColorsV2.green.green100
                } else {
                    MaterialTheme.dsColorsV2.backgroundTertiary
                },
            )
            .clickable { onLinkClick() }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                id = if (isAllOffersRefurbished) {
                    R.drawable.picto_recycle
                } else {
                    R.drawable.alternative_offer
                },
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Without otherOffersCount the banner still shows both icons and remains clickable, but
        // carries no text.
        product.otherOffersCount?.let {
            Text(
                text = buildAnnotatedString {
                    // The same numberOfOffers value is used for the digit and the plural choice.
                    // For 3 offers the text is "3 " followed by the plural form for 3.
                    append("${it.numberOfOffers} ")
                    append(
                        pluralStringResource(
                            id = R.plurals.product_other_offer,
                            count = it.numberOfOffers,
                        ),
                    )
                    append(" ")
                    // The semi-bold span holds the "starting" wording and the formatted
                    // lowestAmount, so only the price part stands out.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(stringResource(id = R.string.product_other_offer_starting))
                        append(" ")
                        append(it.lowestAmount.format())
                    }
                },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
            )
        }
        // The weighted spacer takes the remaining width, pushing the chevron to the end edge
        // whatever the text length.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
