/*
 * Renders the product sheet's current-offers card from the product's stickers, skipping any
 * sticker that has no text lines. ProductSectionCurrentOffers filters the stickers, draws the
 * header, and shows at most two of them as OfferLine rows. When more exist, it adds a button that
 * shows the total and calls onStickersClick. Each row gets the lines of every displayed offer, so
 * all rows use the same body line count. Tapping a row passes that sticker's url to the view
 * model's redirectSticker.
 */
package com.elsavia.ui.article.productsheet.home.sections

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCount
import com.elsavia.core.utils.toAnnotatedString
import com.elsavia.data.models.catalog.Sticker
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductSectionCurrentOffers(modifier: Modifier = Modifier, viewModel: ProductSheetViewModel, state: ProductSheetUiState, onStickersClick: () -> Unit) {
    // A null product or null sticker list gives null here, which fails the check below, so nothing
    // is drawn.
    val availableOffers = state.product?.stickers?.filter { it.lines.isNotEmpty() }
    if (availableOffers?.isNotEmpty() == true) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.dsColorsV2.backgroundTertiary, shape = RoundedCornerShape(Radius.XL_4))
                .padding(horizontal = Spacing.XL)
                .padding(top = Spacing.XL_4, bottom = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS)
        ) {
            ProductSectionHeader(iconId = R.drawable.picto_current_offers, textId = R.string.product_stickers_title)
            Spacer(Modifier.size(Spacing.XL))
            // These non-null assertions run only after the check above found product and stickers
            // non-null. The same filter is applied again, so offers holds the same list as
            // availableOffers.
            val offers = state.product!!.stickers!!.filter { it.lines.isNotEmpty() }
            // Only the first two offers become rows. For example, five offers give two rows and a
            // button labelled with the count 5.
            val displayedOffers = offers.take(2)
            // Every row gets the lines of all displayed offers, not just its own, so the line
            // count below is computed from the same inputs for each row. A row whose sticker has a
            // null url does nothing when tapped.
            displayedOffers.forEach { offer ->
                OfferLine(offer,
                    lines = displayedOffers.map { it.lines },
                    onClick = {
                        offer.url?.let { viewModel.redirectSticker(it) }
                    }
                )
            }
            // The button appears only when offers were cut off. With one or two offers, it is
            // hidden.
            if (displayedOffers.size < offers.size) {
                Spacer(Modifier.size(Spacing.XL))
                ProductSectionButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.product_stickers_show_all, offers.size), onClick = { onStickersClick() })
            }
        }
    }
}

@Composable
fun OfferLine(sticker: Sticker, lines: List<List<String>>, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.white)
            .clickable(onClick = { onClick() })
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val density: Density = LocalDensity.current
        val fontResolver: FontFamily.Resolver = LocalFontFamilyResolver.current
        // This value is named layoutDirection but holds the current Configuration, which is passed
        // unchanged to getMaxLineCount.
        val layoutDirection: Configuration = LocalConfiguration.current
        val context: Context = LocalContext.current

        // Common line count over all displayed offers, capped at 2
        val maxLineCount = getMaxLineCount(density, fontResolver, layoutDirection, context = context, textList = lines.map {
            // One offer's lines are joined with <br>, parsed as HTML and reduced to plain text.
            // This measures the same line breaks that the body text below renders.
            val spanned = HtmlCompat.fromHtml(it.joinToString("<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
            spanned.toAnnotatedString().text
        }, fontSize = FontSize.TEXT_SM).coerceAtMost(2)
        Column(Modifier.weight(1f)) {
            // The title row is left out when the title is null. A long title is cut to one line.
            sticker.title?.let { title ->
                val spanned = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                Text(
                    text = spanned.toAnnotatedString(),
                    color = MaterialTheme.dsColorsV2.textBrandPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    minLines = 1
                )
            }
            // maxLines and minLines are both the common count, so rows show the same number of
            // body lines. With a cap of 2, a one-line offer still takes two lines of height, and
            // longer offers are cut to two.
            val spannedText = HtmlCompat.fromHtml(sticker.lines.joinToString("<br>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
            Text(
                text = spannedText.toAnnotatedString(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                maxLines = maxLineCount,
                minLines = maxLineCount
            )
        }
        Spacer(Modifier.size(Spacing.MD))
        // The chevron is decorative. Its null contentDescription leaves it out of accessibility
        // announcements.
        Image(painter = painterResource(R.drawable.picto_chevron), contentDescription = null, modifier = Modifier.size(24.dp))
    }
}
