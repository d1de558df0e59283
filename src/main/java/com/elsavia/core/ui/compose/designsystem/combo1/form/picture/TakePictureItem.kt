/*
 * Renders a photo-picking form block: a header row with an add label and a max label at opposite
 * ends, then a single row of square slots. Existing pictures come first, each with a remove action
 * bound to its own Uri, followed by getAvailablePhotos empty slots that all call the same onClick.
 * TakePictureItem derives one slot width from the screen width and passes it to every PictureBox,
 * which caps it at 80 dp. PictureBox always draws the add icon and layers the cropped image and an
 * optional remove cross over it when a uri is present, switching the border and cross colours to
 * the error colour for PictureState.ERROR.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.picture

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Bloc d’ajout de photos : libellé d’ajout + libellé de maximum,
 * suivi d’une rangée avec les photos existantes puis autant de slots d’ajout que getAvailablePhotos.
 */
@Composable
fun TakePictureItem(
    pictureList: List<Picture>,
    getAvailablePhotos: Int,
    onClick: () -> Unit,
    onClickRemovePicture: (Uri) -> Unit
) {
    // The width is read from the current configuration, so the slot width is computed again
    // whenever the configuration changes, such as on rotation.
    val config = LocalConfiguration.current
    val screenW = config.screenWidthDp.dp
    // Largeur de slot arrondie au dp entier inférieur
    val slotW = ((screenW - Spacing.XL * 4 - Spacing.MD * 3).value.toInt() / 4).dp

    // The header row, spacer and photo row are emitted without a wrapper, so the caller's layout
    // decides how they stack.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.take_picture_add_label),
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.TEXT_MD,
            color = MaterialTheme.dsColorsV2.textPrimary
        )
        // The weighted spacer takes all leftover width, which pushes the max label to the end of
        // the row.
        Spacer(Modifier.weight(1f).defaultMinSize(Spacing.MD))
        Text(
            text = stringResource(R.string.take_picture_max_label),
            fontSize = FontSize.TEXT_XS,
            color = MaterialTheme.dsColorsV2.textPrimary
        )
    }

    Spacer(Modifier.height(Spacing.XL))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.Top
    ) {
        // Existing pictures pass their own state for the border colour and no onClick, so tapping
        // them invokes nothing.
        pictureList.forEach { p ->
            PictureBox(
                state = p.state,
                picture = p,
                onClickRemovePicture = { onClickRemovePicture(p.uri) },
                pictureWidth = slotW
            )
        }
        // A count of zero or less draws no empty slots, because repeat then runs no iterations.
        repeat(getAvailablePhotos) {
            PictureBox(
                onClick = {
                    onClick()
                },
                pictureWidth = slotW
            )
        }
    }
}

/**
 * Slot photo : affiche toujours le picto d’ajout ; si picture a une uri => affiche l’image par-dessus
 *              (+ croix si onClickRemovePicture != null).
 */
@Composable
fun PictureBox(
    state: PictureState? = PictureState.WAITING,
    picture: Picture? = null,
    pictureWidth: Dp = 80.dp,
    onClick: (() -> Unit)? = null,
    onClickRemovePicture: (() -> Unit)? = null,
) {
    // Slots are square and never exceed 80 dp; a 60 dp slot stays 60 dp, while a 100 dp slot
    // becomes 80 dp.
    val size = minOf(pictureWidth, 80.dp)
    // A null state falls into the else branch, so only ERROR gets the error border.
    val border = when (state) {
        PictureState.ERROR -> MaterialTheme.dsColorsV2.error.error500
        else -> MaterialTheme.dsColorsV2.purple.purple800
    }

    // Clipping comes before clickable, so the ripple stays inside the rounded shape. The Box is
    // clickable even when onClick is null.
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(Radius.XL))
            .clickable { onClick?.invoke() }
            .border(BorderStroke(1.dp, border), RoundedCornerShape(Radius.XL)),
        contentAlignment = Alignment.TopStart
    ) {
        // Picto Add (fallback/état vide)
        Icon(
            painter = painterResource(R.drawable.picto_add),
            contentDescription = "",
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp)
        )

        // Image + bouton supprimer si photo présente
        if (picture?.uri != null) {
            // The image is drawn after the add icon, so it covers the icon whenever a uri is
            // present.
            AsyncImage(
                model = picture.uri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.align(Alignment.Center)
            )
            if (onClickRemovePicture != null) {
                // The cross background follows the same ERROR rule as the border.
                val closeBg = when (state) {
                    PictureState.ERROR -> MaterialTheme.dsColorsV2.error.error500
                    else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                }
                // The outer XS padding insets the 24 dp circle from the corner. The click handler
                // is attached after the inner SM padding, so only that inner area responds to
                // taps.
                Icon(
                    painter = painterResource(R.drawable.cross_dark),
                    contentDescription = null,
                    tint = MaterialTheme.dsColorsV2.white,
                    modifier = Modifier
                        .padding(Spacing.XS)
                        .size(24.dp)
                        .background(closeBg, CircleShape)
                        .align(Alignment.TopEnd)
                        .padding(Spacing.SM)
                        .clickable { onClickRemovePicture() }
                        .size(18.dp)
                )
            }
        }
    }
}
