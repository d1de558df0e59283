/*
 * Renders a FAQ section: a centered title, a two-column grid of topic cards, and a button that
 * opens the full FAQ. Each card comes from a fixed list that pairs an icon, a title and a link,
 * all resolved from resources during composition. The section handles no taps itself: card taps go
 * to onClick and the button tap goes to onSeeFaqClick, so the caller decides what to open. A
 * preview shows it inside the design-system theme with empty callbacks.
 */
package com.elsavia.feature.durablife.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The composable is stateless. Because onClick is the last parameter, a caller can pass it as a
 * trailing lambda.
 */
@SuppressLint("ModifierWithoutDefault")
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun WelcomeCardFaq(
    onSeeFaqClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (String, String, Int) -> Unit
) {
    // The list is rebuilt on each recomposition, because painterResource and stringResource are
    // composable calls and must run here. Its order sets the index later passed to onClick. For
    // example, the accessibility entry is index 7, so reordering entries changes the indexes
    // callers receive.
    val faqList: List<Triple<Painter, String, String>> = listOf(
        Triple(
            painterResource(R.drawable.ic_box),
            stringResource(R.string.durablife_faq_my_orders),
            stringResource(R.string.durablife_welcome_faq_link_1)
        ),
        Triple(
            painterResource(R.drawable.ic_box_return),
            stringResource(R.string.durablife_faq_return_policy),
            stringResource(R.string.durablife_welcome_faq_link_2)
        ),
        Triple(
            painterResource(R.drawable.ic_customer),
            stringResource(R.string.durablife_faq_my_account),
            stringResource(R.string.durablife_welcome_faq_link_3)
        ),
        Triple(
            painterResource(R.drawable.ic_elsavia_club),
            stringResource(R.string.durablife_faq_club_elsavia),
            stringResource(R.string.durablife_welcome_faq_link_4)
        ),
        Triple(
            painterResource(R.drawable.ic_credit_card),
            stringResource(R.string.durablife_faq_payment_financing),
            stringResource(R.string.durablife_welcome_faq_link_5)
        ),
        Triple(
            painterResource(R.drawable.ic_delivery_truck_arrow),
            stringResource(R.string.durablife_faq_pickup_delivery),
            stringResource(R.string.durablife_welcome_faq_link_6)
        ),
        Triple(
            painterResource(R.drawable.ic_buyback),
            stringResource(R.string.durablife_faq_buyback),
            stringResource(R.string.durablife_welcome_faq_link_7)
        ),
        Triple(
            painterResource(R.drawable.ic_ear_accessible),
            stringResource(R.string.durablife_faq_accessibility),
            stringResource(R.string.durablife_welcome_faq_link_8)
        )
    )
    // This string is resolved up front because the button's onClick lambda is not composable and
    // cannot call stringResource itself.
    val fooCoreFaq = stringResource(R.string.durablife_welcome_faq_link_all)
    // The column centers its children horizontally and puts an XL gap between the title, the grid
    // and the button.
    Column(
        modifier = modifier.padding(horizontal = Spacing.XL_3, vertical = Spacing.XL_5),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.durablife_faq_title),
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.DISPLAY_MD,
            fontWeight = FontWeight.W800,
            fontFamily = BLGFonts.workSans,
            textAlign = TextAlign.Center
        )

        // maxItemsInEachRow = 2, together with each card's weight(1F), splits every row into two
        // equal halves. The eight entries therefore form four rows.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
            verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
            maxItemsInEachRow = 2
        ) {
            // Each Triple is destructured into icon, title and link. The title, link and
            // zero-based index are forwarded unchanged when a card is tapped.
            faqList.forEachIndexed { index, (icon, title, link) ->
                WelcomeFaqCard(
                    icon = icon,
                    title = title,
                    modifier = Modifier.weight(1F),
                    onClick = {
                        onClick(title, link, index)
                    }
                )
            }
        }

        // The tap reports the all-FAQ link, not any per-topic link.
        ButtonSecondary(
            size = CTASize.LG,
            text = stringResource(R.string.durablife_faq_consult),
            onClick = { onSeeFaqClick(fooCoreFaq) }
        )
    }
}

@SuppressLint("VisibleForTests")
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
private fun WelcomeCardFaqPreview() {
    ElsaviaDSTheme {
        // The callbacks do nothing, so taps in the preview have no effect.
        WelcomeCardFaq(
            onSeeFaqClick = {},
            modifier = Modifier,
            onClick = { _, _, _ -> }
        )
    }
}
