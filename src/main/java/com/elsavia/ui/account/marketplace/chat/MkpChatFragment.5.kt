package com.elsavia.ui.account.marketplace.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.data.models.mkp.chat.WritingAttachment
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.core.component.KoinComponent
import org.threeten.bp.format.DateTimeFormatter

// Used to configure files list item size.
private const val BOX_ATTACHMENT_SIZE = 100

// Used to configure clean/cross icon size.
private const val BOX_ATTACHMENT_CLEAN_ATTACHMENT_ICON_SIZE = 24

class MkpChatFragment : Fragment(), KoinComponent {

    companion object {
        /**
         * No locale is given, so MMMM prints the month name in the device's default locale.
         */
        val RECENT_DATES_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd MMMM yyyy - HH:mm")
        val TODAY_DATES_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern(MY_ACCOUNT_RECENT_DATES_PATTERN)
        val OLD_DATES_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("dd MMMM yyyy")
        val MESSAGE_DATES_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("HH:mm")
    }

    @Composable
    fun BoxAttachment(attachment: WritingAttachment, removeAttachment: () -> Unit) {
        Box(
            modifier =
            Modifier.size(BOX_ATTACHMENT_SIZE.dp)
        ) {
            // Padding comes before border so the frame is inset from the 100dp cell, leaving room
            // for the cross to overlap its corner. Clip follows border so the content gets the
            // same rounded corners.
            Box(
                modifier =
                Modifier
                    .padding(Spacing.MD)
                    .border(
                        BorderStroke(1.dp, MaterialTheme.dsColorsV2.gray.gray800),
                        RoundedCornerShape(Radius.MD)
                    )
                    .clip(RoundedCornerShape(Radius.MD))

            ) {
                // Only images and PDFs render a preview; any other attachment leaves the frame
                // empty.
                if (attachment.isImage()) {
                    AsyncImage(
                        model = attachment.uri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                } else if (attachment.isPdf()) {
                    Image(
                        painterResource(
                            id =
                            R.drawable.pdf_icon
                        ),
                        "",
                        modifier =
                        Modifier.size(
                            BOX_ATTACHMENT_SIZE.dp
                        )
                    )
                }
            }
            // Background is applied before padding so the grey circle fills the full 24dp while
            // the cross is inset by Spacing.XS. Clickable comes after padding, so only the inner
            // area reacts to taps. TopEnd places it over the corner of the bordered box.
            Box(
                modifier =
                Modifier
                    .size(BOX_ATTACHMENT_CLEAN_ATTACHMENT_ICON_SIZE.dp)
                    .background(MaterialTheme.dsColorsV2.gray.gray600, CircleShape)
                    .align(Alignment.TopEnd)
                    .padding(Spacing.XS)
                    .clickable { removeAttachment() }
            ) {
                // Null description, so screen readers do not announce the cross.
                Icon(
                    painter = painterResource(id = R.drawable.cross_grey),
                    contentDescription = null,
                    tint = MaterialTheme.dsColorsV2.white
                )
            }
        }
    }
}
