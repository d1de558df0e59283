/*
 * Shows the partner page of the consent dialog: a header row with a back button and title, a
 * scrolling block with the page text and a grid of alliance member logos, and then the
 * call-to-action buttons. All content comes from the view model's dialogDetails. Screen
 * orientation decides how many logos share one grid row.
 */
package com.prividex.consentmax.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.model.DialogDetails
import com.prividex.consentmax.model.Retailer
import com.prividex.consentmax.view_model.ConsentMaxViewModel

@Composable
fun RetailerScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so back() below
    // acts on the same object that supplies dialogDetails.
    val viewModel: ConsentMaxViewModel = viewModel()
    // Without dialog details only an empty column is shown
    val dialogDetails = viewModel.dialogDetails.value ?: run {
        Column {}
        return
    }

    // Reading this CompositionLocal makes the screen recompose when the configuration changes, so
    // the column count is recomputed after a rotation.
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Members are split into rows of this size. For example, seven members in portrait give rows
    // of 3, 3 and 1.
    val columns = if (isLandscape) 6 else 3
    val padding = when {
        isLandscape -> 6.dp
        else -> 6.dp
    }
    val space = when {
        isLandscape -> 4.dp
        else -> 4.dp
    }
    val scaleFactor = when {
        isLandscape -> 1.0f
        else -> 1.0f
    }
    println(isLandscape)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { viewModel.back() },
                modifier = Modifier.scale(scaleFactor),
                content = retailerScreenBackIcon
            )
            // The title takes whatever width the back button leaves. It is empty when any step of
            // the settings chain is null.
            Text(
                modifier = Modifier.weight(1f),
                text = dialogDetails.dialogSettings.uiSettings?.content?.partnerPage?.title ?: "",
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 24.sp
            )
        }

        // The weight makes the list fill the space between the header and the CTAs, so the buttons
        // stay at the bottom while only the list scrolls.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            content = {
                item {
                    // The intro text is the first lazy item, so it scrolls away together with the
                    // logo grid.
                    Text(
                        text = dialogDetails.dialogSettings.uiSettings?.content?.partnerPage?.text ?: "",
                        color = Color.Black,
                        fontSize = (14 * scaleFactor).sp,
                        lineHeight = (18 * scaleFactor).sp
                    )
                    Spacer(modifier = Modifier.height((8 * scaleFactor).dp))
                }
                dialogDetails.dialogSettings.allianceMembers?.chunked(columns)?.forEach { rowItems ->
                    item {
                        // Each row divides its width among the tiles actually drawn. The single
                        // tile in a last row of one therefore spans the full width.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(space),
                            verticalAlignment = Alignment.Top,
                            content = {
                                rowItems.forEach { retailer ->
                                    val assetPath = retailer.assetPath()
                                    // A retailer without an asset gets no placeholder. The
                                    // remaining tiles in that row widen to share its space.
                                    if (assetPath != null) {
                                        // Weight plus a 1:1 aspect ratio makes each tile a square.
                                        // For example, three tiles in a 360dp row with 4dp gaps
                                        // are (360 - 8) / 3 ≈ 117dp on each side.
                                        Box(
                                            modifier = Modifier
                                                .weight(1f)
                                                .aspectRatio(1.0f)
                                                .border(BorderStroke(1.dp, Color.Black.copy(alpha = 0.54f)), RoundedCornerShape(8.dp))
                                                .padding(padding),
                                            contentAlignment = Alignment.TopStart,
                                            content = {
                                                Image(
                                                    painter = painterResource(id = assetPath),
                                                    contentDescription = null,
                                                    modifier = Modifier.fillMaxSize()
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        )
                        // The vertical gap between rows matches the horizontal gap between tiles.
                        Spacer(modifier = Modifier.height(space))
                    }
                }
            }
        )

        // The action buttons sit outside the scrolling list, with isCustomizing passed as false.
        CTAs(isCustomizing = false)
    }
}
