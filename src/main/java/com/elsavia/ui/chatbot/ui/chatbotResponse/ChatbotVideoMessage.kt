/*
 * Renders a chatbot reply made of videos. ChatbotVideos places one ChatbotVideoCard per entry of
 * links.videos in a horizontally scrolling row, with the message time from createdAt underneath.
 * Each card overlays an expand icon on a VideoPlayer. Tapping the icon sends that card's link up
 * through onExpand, so the caller decides what expanding does.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.data.repo.chatbotRepo.ChatbotVideoContent
import com.elsavia.ui.chatbot.ui.ChatbotMessageHour

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.OffsetDateTime

@Composable
fun ChatbotVideos(
    onExpand : (String) -> Unit,
    links: ChatbotVideoContent,
    createdAt: OffsetDateTime?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Created inside the Column so the horizontal scroll offset is remembered across
        // recompositions of this message.
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier.horizontalScroll(
                scrollState
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
        ) {

            // Outer margins are chosen by index. With three videos, card 0 gets start XL_3, card 2
            // gets end XL_6, and card 1 gets neither. With one video, both margins land on the
            // same card. With an empty list the row is empty, but the hour row below is still
            // shown.
            links.videos.forEachIndexed { index, chatbotVideo ->
                ChatbotVideoCard(
                    link = chatbotVideo.link,
                    onExpand = onExpand,
                    modifier = Modifier.padding(
                        start = if (index == 0) Spacing.XL_3 else 0.dp,
                        end = if (index == links.videos. size - 1) Spacing.XL_6 else 0.dp
                    )
                )
            }
        }
        // The XL_3 start padding lines the time up with the first card's start margin.
        Row(
            modifier = Modifier
                .padding(start = Spacing.XL_3),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            ChatbotMessageHour(
                createdAt
            )
        }
    }
}

@Composable
fun ChatbotVideoCard(
    link: String,
    onExpand : (String) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box draws its children in order, so the Image is painted on top of the player.
        Box(contentAlignment = Alignment.TopStart) {
            VideoPlayer(
                Modifier
                    .width(275.dp)
                    .clip(RoundedCornerShape(Radius.XL_2)),
                link,
                16f / 9f,
                true,
                false,
                false,
                0
            )
            // Modifier order matters here. The outer XL padding comes before size, which insets
            // the 28dp icon from the corner. The background is drawn with the Radius.SM rounded
            // shape before the circle clip, so that clip only affects what follows: the click
            // ripple and the icon. The trailing 6dp padding shrinks the drawn icon inside the full
            // 28dp tap target.
            Image(
                painter = painterResource(R.drawable.ic_expand),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Spacing.XL)
                    .size(28.dp)
                    .background(
                        color = Color(0xFFEFEEFC).copy(alpha = 0.8f),
                        shape = RoundedCornerShape(Radius.SM)
                    )
                    .clip(CircleShape)
                    .clickable( onClick = { onExpand.invoke(link) })
                    .padding(6.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )
        }
    }
}
