/*
 * Renders a pill-shaped search bar that opens search on tap and carries a scan button, which asks
 * for the view model's camera permissions and shows the barcode screen once they are granted. The
 * result callback registered at the top handles the permission outcome, and the scan icon at the
 * end is what launches that request. A coroutine tied to the composable's lifetime advances an
 * index through a fixed list of words, and the prefix label shows each word in turn with a
 * vertical slide.
 */
package com.elsavia.core.ui.compose.search

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import com.elsavia.core.R
import com.elsavia.data.tracking.Page
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.delay

@Composable
fun SearchItem(
    modifier: Modifier,
    onSearchInputClick: () -> Unit,
    viewModel: BaseSearchViewModel,
    page: Page,
    ) {
    // May be null, and the callback below then never redirects, since the permanent-decline check
    // requires a non-null activity.
    val activity = LocalActivity.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissionsMap ->
            when {
                // Only a full grant counts: one denied permission in the map sends control to the
                // else branch.
                permissionsMap.values.all { it } -> {
                    // List equality is order-sensitive, so the barcode opens only when the
                    // result's keys match the camera permissions element for element and in the
                    // same order.
                    if (permissionsMap.keys.toList() == viewModel.cameraPermissions.toList()) {
                        viewModel.displayBarcode(page)
                    }
                }

                else -> {
                    // Treated as permanent only when this was the camera request and the system no
                    // longer offers a rationale for the first camera permission; the other
                    // permissions are not checked.
                    val isPermanentlyDeclined =
                        permissionsMap.keys.toList() == viewModel.cameraPermissions.toList() && activity != null &&
                                !ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    viewModel.cameraPermissions.first()
                                )

                    // A denial that still allows a rationale does nothing here, leaving the user
                    // free to tap scan again.
                    if (isPermanentlyDeclined) {
                        viewModel.redirectToAppCameraPage(activity)
                    }

                }
            }
        }
    )
    // Seven entries, so the modulo below never divides by zero.
    val words: List<String> = listOf(
        stringResource(R.string.search_item_navbar_1),
        stringResource(R.string.search_item_navbar_2),
        stringResource(R.string.search_item_navbar_3),
        stringResource(R.string.search_item_navbar_4),
        stringResource(R.string.search_item_navbar_5),
        stringResource(R.string.search_item_navbar_6),
        stringResource(R.string.search_item_navbar_7),
    )
    // Kept across recompositions by remember, but restarts at the first word if the composable
    // leaves the composition.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Cycles through the placeholder words every 3 seconds after an initial 1 second pause
    LaunchedEffect(Unit) {
        // The first word stays for 4 seconds in total, 1 s here plus the 3 s below, and each later
        // word stays for 3 s.
        delay(1000)
        while (true) {
            delay(3000)
            // Wraps around: after index 6 comes (6 + 1) % 7 = 0.
            currentIndex = (currentIndex + 1) % words.size
        }
    }
    // The clip comes before clickable so the ripple stays inside the pill, and the padding comes
    // after it so the padded edges still respond to taps.
    Row(
        modifier = modifier
            .height(56.dp)
            .background(
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                shape = RoundedCornerShape(Radius.FULL),
            )
            .clip(RoundedCornerShape(Radius.FULL))
            .clickable { onSearchInputClick() }
            .padding(start = Spacing.XL, end = Spacing.MD),
        verticalAlignment = Alignment.CenterVertically
        ) {
        // Decorative leading icon, tinted white over the deep blue background.
        Image(
            painter = painterResource(R.drawable.picto_search_white),
            contentDescription = stringResource(R.string.search),
            modifier = Modifier
                .size(24.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white),
        )
        Spacer(Modifier.size(Spacing.MD))
        // Weight 1f gives this label all the width left between the two icons and spacers.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.Top
        ) {
            // The trailing space separates this fixed prefix from the animated word that follows
            // it.
            Text(
                text = "${stringResource(R.string.search_home_categories)} ",
                color = MaterialTheme.dsColorsV2.white,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.Medium,
                lineHeight = FontSize.TEXT_XL
            )
            // A new word enters from one full height below while fading in, and the old word
            // leaves one full height upward while fading out.
            AnimatedContent(
                targetState = words[currentIndex],
                contentAlignment = Alignment.CenterStart,
                transitionSpec = {
                    slideInVertically(initialOffsetY = { fullHeight -> fullHeight })+
                            fadeIn() togetherWith
                            slideOutVertically(targetOffsetY = { fullHeight -> -fullHeight }) +
                            fadeOut()
                },
            ) { word ->
                Text(
                    text = word,
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Spacer(Modifier.size(Spacing.MD))
        // Clipping before clickable and padding after it gives a circular ripple of 24dp plus the
        // padding on each side.
        Image(
            painter = painterResource(R.drawable.picto_scan_home_white),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .clickable{
                    // The grant or denial comes back through the callback registered at the top of
                    // this composable.
                    launcher.launch(viewModel.cameraPermissions)
                }
                .padding(Spacing.MD)
                .size(24.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.white),
        )

    }
}
