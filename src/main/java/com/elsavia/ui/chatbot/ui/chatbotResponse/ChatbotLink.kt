/*
 * Renders the links attached to one chatbot message, followed by the message time. The list is
 * split with a single test: links with no title, image or description become full-width pill
 * buttons stacked vertically, and all others become fixed-width cards in a horizontally scrolling
 * row. Each link lands in exactly one group, and each group keeps the list order. Tapping either
 * kind hands the URL to the view model's openUri.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.elsavia.core.R
import com.elsavia.data.repo.chatbotRepo.ChatbotLink
import com.elsavia.ui.chatbot.ChatbotViewModel
import com.elsavia.ui.chatbot.ui.ChatbotMessageHour
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.threeten.bp.OffsetDateTime

@Composable
fun ChatbotLinks(viewModel : ChatbotViewModel, links : List<ChatbotLink>, createdAt : OffsetDateTime?) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top , horizontalAlignment = Alignment.Start) {

        // The scroll state is remembered across recompositions, so the card row keeps its
        // horizontal offset when the message redraws. Only the Row below uses it.
        val scrollState = rememberScrollState()

        // Links without title, image and description are shown as plain PDF links
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.MD), horizontalAlignment = Alignment.Start){
            links.filter {link -> link.title == null && link.image == null && link.description == null }.forEach { link -> ChatbotPDFLink(link.redirectUrl, viewModel = viewModel) }
        }

        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD ) ,
            verticalAlignment = Alignment.Top

        ) {
            // This is the exact negation of the filter above. A link with only an image, for
            // example, still becomes a card, with no text lines in it. With an empty list, both
            // containers stay empty and only the hour is shown.
            links.filter {link -> !(link.title == null && link.image == null && link.description == null) }.forEach { link ->
                ChatbotLinkCard(link, viewModel = viewModel)
            }
        }

        ChatbotMessageHour(createdAt)
    }


}




@Composable
fun ChatbotPDFLink(link: String?, viewModel: ChatbotViewModel) {
    // The outer row fills the width and adds horizontal inset, so the pill keeps its own content
    // width and sits at the start edge.
    Row(horizontalArrangement = Arrangement.Start  , verticalAlignment = Alignment.Top , modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.XL_3)){

        // Modifier order matters here. Clipping before clickable keeps the ripple inside the
        // rounded shape. Padding is applied last, so it lies inside the border.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.FULL))
                .clickable { viewModel.openUri(link.toString()) }
                .border(width = 2.dp, color = MaterialTheme.dsColorsV2.textSecondary, shape = RoundedCornerShape(Radius.FULL))
                .padding(horizontal = Spacing.XL_2, vertical = 14.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Si la longueur de l'URL est supérieure à 30 caractères, on coupe les premiers 20 et derniers 10 caractères
            val displayedUrl = if (link != null && link.length > 30) {
                // For a 45-character URL, this shows the first 20 characters, an ellipsis and the
                // last 10, so 31 characters in all. A URL of exactly 30 characters is shown whole,
                // and a null link shows empty text.
                link.take(20) + "…" + link.takeLast(10)
            } else {
                link ?: ""
            }

            // Afficher l'URL raccourcie
            Text(
                text = displayedUrl,
                fontSize = FontSize.TEXT_MD, fontWeight = FontWeight.W500, color = MaterialTheme.dsColorsV2.textSecondary,
                textAlign = TextAlign.End,
                lineHeight = FontSize.DISPLAY_XS
            )


            Spacer(modifier = Modifier.size(Spacing.MD))
            // The chevron is tinted with the same color as the text and the border, so the whole
            // pill reads as one element.
            Image(  painterResource(id = R.drawable.chevron_right),contentDescription = null, colorFilter = ColorFilter.tint(
                MaterialTheme.dsColorsV2.textSecondary))
        }
    }

}

@Composable
fun ChatbotLinkCard(link: ChatbotLink, viewModel: ChatbotViewModel) {
    // The card is fixed at 275 dp, the same width as the image and the text panel below. A tap
    // does nothing when redirectUrl is null.
    Column(modifier = Modifier
        .width(275.dp)
        .clickable { link.redirectUrl?.let { viewModel.openUri(it) } }
        , verticalArrangement = Arrangement.Top , horizontalAlignment = Alignment.Start) {
        val context = LocalContext.current
        // If the image or its link is null, Coil shows the fallback drawable. If loading fails, it
        // shows the error drawable. Both use the same placeholder, so a card always has a picture
        // area.
        AsyncImage(model = ImageRequest.Builder(context)
            .data(link.image?.link)
            .crossfade(true)
            .fallback(R.drawable.ic_placeholder_home)
            .error(R.drawable.ic_placeholder_home)
            .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.XL_2))
                .width(275.dp))
        // The text panel is drawn as a separate rounded block under the image rather than sharing
        // one shape with it.
        Row(
            modifier = Modifier
                .width(275.dp)
                .background(
                    color = MaterialTheme.dsColorsV2.backgroundTertiary,
                    shape =  RoundedCornerShape(Radius.XL_2),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column (modifier = Modifier.padding(Spacing.XL), verticalArrangement = Arrangement.spacedBy(Spacing.XS), horizontalAlignment = Alignment.Start  ){

                // The title appears only when it is non-null and is not limited in lines.
                link.title?.let { Text(text = it, fontSize = FontSize.TEXT_SM, fontWeight = FontWeight.W600, color = MaterialTheme.dsColorsV2.textPrimary, lineHeight = FontSize.TEXT_XL) }

                // The description is cut to two lines with an ellipsis, so long text cannot
                // stretch the card.
                link.description?.let { Text(text = it, fontSize = FontSize.TEXT_SM, fontWeight = FontWeight.W400, color = MaterialTheme.dsColorsV2.textPrimary, lineHeight = FontSize.TEXT_XL, overflow = TextOverflow.Ellipsis, maxLines = 2) }

            }
        }


    }
}
