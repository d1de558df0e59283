/*
 * Shows a chatbot reply that carries product suggestions as a horizontally scrolling row of
 * product cards, with the message time below it. ChatbotProducts decides whether the row appears
 * and adds one ProductCard per item. Each card wraps the design-system ProductCardItem in a
 * rounded, bordered frame of fixed width and sends taps to the view model's goToProduct. The only
 * state kept is the row's scroll position.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductCardItem
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.ChatbotMessageHour

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.OffsetDateTime

@Composable
fun ChatbotProducts(
    products: List<ProductSummary>?,
    viewModel: ChatbotViewModel,
    productIdsList: List<String>,
    createdAt: OffsetDateTime?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty list skips the row entirely, so only the time is shown. With three
        // products, the row holds three cards separated by Spacing.MD.
        products?.takeIf { it.isNotEmpty() }?.let { items ->
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.Top
            ) {
                items.forEach { product ->
                    ProductCard(product, viewModel)
                }
            }
        }
        // The time is drawn below the row whether or not any cards were drawn.
        ChatbotMessageHour(createdAt)
    }
}

@Composable
private fun ProductCard(product: ProductSummary, viewModel: ChatbotViewModel) {
    // ProductCardItem takes a Context parameter, so it is read from the composition here.
    val ctx = LocalContext.current
    // The clip comes before clickable so the touch ripple stays inside the rounded corners. The
    // fixed 175 dp width keeps every card the same size, so the row scrolls instead of squeezing
    // the cards.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { viewModel.goToProduct(product) }
            .background(color = MaterialTheme.dsColorsV2.white, shape = RoundedCornerShape(Radius.MD))
            .border(width = 1.dp, color = MaterialTheme.dsColorsV2.purple.purple200, shape = RoundedCornerShape(Radius.MD))
            .width(175.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tapping the card and the card itself both call goToProduct with the same product.
        // Price-type dialogs and stickers are no-ops here.
        ProductCardItem(
            context = ctx,
            modifier = Modifier.padding(Spacing.LG),
            product = product,
            onShowPriceTypeDialog = { _, _ -> },
            onProductClick = { viewModel.goToProduct(product) },
            onStickerClick = {},
        )
    }
}
