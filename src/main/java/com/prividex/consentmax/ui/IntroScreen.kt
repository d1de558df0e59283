/*
 * Builds the introduction page of the consent dialog from the details held by the shared
 * ConsentMaxViewModel, and shows only a placeholder text while those details are null. Once
 * details exist, the layout runs top to bottom: a title row with an optional close button, then a
 * scrolling area with each unfiltered purpose group and a strip of alliance member logos that
 * opens the retailer view, then the CTAs row. Orientation decides both how many logos fit in the
 * strip and whether the scrolling area is limited to the leftover height.
 */
package com.prividex.consentmax.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.view_model.ConsentMaxViewModel

@Composable
fun IntroScreen() {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so this screen
    // reads and changes the same state as other composables under that owner.
    val viewModel = viewModel<ConsentMaxViewModel>()

    val dialogDetails = viewModel.dialogDetails.value

    // Returning early keeps every later access to dialogDetails non-null.
    if (dialogDetails == null) {
        Column {
            Text("No value")
        }
        return
    }

    // A rotation changes LocalConfiguration, so the orientation is read again on recomposition.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Caps the logos in the strip, for example 8 alliance members in portrait show only the first
    // 3.
    val allianceSize = if (isLandscape) 5 else 3
    val betweenSpaceDp = 16.dp
    val retailerPadding = 10.dp
    val affiliateHeight = 20.dp
    val moreAffiliatesDegree = 90f
    val topEndCorner = 4.dp
    val buttonHeight = 40.dp
    val affiliateIconSize = 24.dp


    Column(
        verticalArrangement = Arrangement.spacedBy(betweenSpaceDp),
        horizontalAlignment = Alignment.Start

    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // The title falls back to an empty string when any link in the uiSettings chain is
            // null, and weight(1f) gives it all width not taken by the close button.
            Text(
                text = dialogDetails.dialogSettings.uiSettings?.content?.introductionPage?.title ?: "",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 23.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 32.sp
            )
            // When a user choice is required, the close button is not shown, so quit() cannot be
            // called from this screen.
            if (!viewModel.requireUserChoice.value) {
                IconButton(onClick = {
                    viewModel.quit()
                }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        modifier = Modifier.scale(1f)
                    )
                }
            }
        }
        // In landscape the scrolling part takes the remaining height
        val modifier = if (isLandscape) {
            Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        } else {
            Modifier
                .verticalScroll(rememberScrollState())

        }
        Column(
            modifier = modifier
        ) {
            // Groups whose filtered flag is true are left out of the intro.
            dialogDetails.purposeGroups.forEach { group ->
                if (!group.filtered) {
                    PurposeGroupIntroSection(purposeGroup = group)
                }
            }
            // Uses black when no ticker colour is set, and rounds only the start corners with the
            // topEndCorner radius while the end corners keep the theme's small shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(buttonHeight)
                    .background(
                        dialogDetails.dialogSettings.uiSettings?.style?.brandsTickerColor ?: Color.Black,
                        MaterialTheme.shapes.small.copy(
                            topStart = CornerSize(topEndCorner),
                            bottomStart = CornerSize(topEndCorner)
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The click handler sits on the whole row, so tapping any logo or the More icon
                // calls showRetailer().
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(retailerPadding)
                        .clickable { viewModel.showRetailer() },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // If allianceMembers is null, no logos are drawn but the More icon still
                    // shows. Each logo box takes an equal share of width, and a member with no
                    // assetPath leaves an empty slot.
                    dialogDetails.dialogSettings.allianceMembers?.take(allianceSize)?.forEach { retailer ->
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            retailer.assetPath()?.let { assetPath ->
                                Image(
                                    painter = painterResource(assetPath),
                                    contentDescription = null,
                                    modifier = Modifier.height(affiliateHeight)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(retailerPadding))
                    // MoreVert rotated by 90 degrees appears as a horizontal dots icon.
                    Icon(
                        modifier = Modifier
                            .size(affiliateIconSize)
                            .rotate(moreAffiliatesDegree),
                        contentDescription = "More",
                        imageVector = Icons.Default.MoreVert
                    )
                }
            }
            // spacedBy only spaces the outer column's children, so this spacer adds the gap at the
            // end of the scrolled content.
            Spacer(modifier = Modifier.height(betweenSpaceDp))
        }
        CTAs(false)
    }
}
