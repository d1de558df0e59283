/*
 * Renders three variants of a welcome card for the guarantees feature, one for each user state:
 * not logged in, logged in, and subscribed. Each variant stacks a full-size decorative background
 * image under a padded, centered column of title, subtitle and a large primary button. The caller
 * picks the variant and passes the click handler for its button; the functions keep no state and
 * need no call order. NotLogged and Logged differ only in strings and callback, and both embed
 * WelcomeGuaranteesCard, while Subscribed replaces it with a tilted logo above the title.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Holds the variants as composable functions in a stateless object, so callers reach them by name
 * without creating an instance.
 */
object WelcomeCardGuaranteesDefaults {


    /**
     * Shown before login; the button runs onLoginClick and nothing else.
     */
    @Composable
    fun NotLogged(
        onLoginClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The Column is the only child with its own size, so it sets the Box size and the
        // background image follows it.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize sizes the image from the Box after the other children are measured,
            // so the artwork covers the card without making it larger. FillBounds stretches the
            // image to that exact size, even if its aspect ratio differs.
            Image(
                painter = painterResource(R.drawable.img_gold_hearts),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillBounds
            )

            // spacedBy puts a Spacing.XL gap between each pair of children but none before the
            // first or after the last, and XL_2 padding keeps the content away from the card's
            // edges.
            Column(
                modifier = Modifier.padding(Spacing.XL_2),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the title sets fontFamily; the subtitle takes its font from the surrounding
                // theme.
                Text(
                    text = stringResource(id = R.string.durablife_guarantees_title_not_logged),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.W800,
                    fontFamily = BLGFonts.workSans,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.durablife_guarantees_subtitle_not_logged),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )

                // Placed between the subtitle and the button, so it gets the same XL spacing as
                // the text around it.
                WelcomeGuaranteesCard()

                ButtonPrimary(
                    size = CTASize.LG,
                    text = stringResource(id = R.string.durablife_signup_login),
                    onClick = onLoginClick
                )
            }

        }
    }

    /**
     * Matches NotLogged in layout; only the three string resources and the button callback change,
     * so a layout change must be made in both functions.
     */
    @Composable
    fun Logged(
        onSubscribeToInfinityClubClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.img_gold_hearts),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier.padding(Spacing.XL_2),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.durablife_guarantees_title_logged),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.W800,
                    fontFamily = BLGFonts.workSans,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = R.string.durablife_guarantees_subtitle_logged),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )

                WelcomeGuaranteesCard()

                // The button runs onSubscribeToInfinityClubClick when pressed.
                ButtonPrimary(
                    size = CTASize.LG,
                    text = stringResource(id = R.string.durablife_card_infinity_club_subscribe_to_club),
                    onClick = onSubscribeToInfinityClubClick
                )
            }

        }
    }

    /**
     * Unlike the other two variants, this one leaves out WelcomeGuaranteesCard and uses a
     * single-heart background centered on the card.
     */
    @Composable
    fun Subscribed(
        onSeeAdvantagesClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.img_gold_heart),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds
            )

            Column(
                modifier = Modifier.padding(Spacing.XL_2),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // rotate turns the logo 8 degrees clockwise when it is drawn; it is still measured
                // and laid out unrotated, so the column spacing does not change.
                Image(
                    painter = painterResource(R.drawable.ic_the_infinity_club),
                    contentDescription = null,
                    modifier = Modifier.rotate(8f)
                )
                Text(
                    text = stringResource(id = R.string.durablife_my_infinity_guarantee_subscribed),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.DISPLAY_MD,
                    fontWeight = FontWeight.W800,
                    fontFamily = BLGFonts.workSans,
                    textAlign = TextAlign.Center
                )
                // Uses the black colour token like the other subtitles, while the title above uses
                // textPrimary.
                Text(
                    text = stringResource(id = R.string.durablife_guarantees_subtitle_subscribed),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center
                )

                // Pressing the button calls onSeeAdvantagesClick, whatever text the button shows.
                ButtonPrimary(
                    size = CTASize.LG,
                    text = stringResource(id = R.string.durablife_manage_my_contract),
                    onClick = onSeeAdvantagesClick
                )
            }

        }
    }
}
