/*
 * Shows the settings page of the consent dialog held by the shared view model: a header row with a
 * back button and title, a scrolling list of intro text and purpose groups, then the CTAs at the
 * bottom. Titles, texts, radio labels, select mode and colors come from the dialog's optional UI
 * settings, and each has a fallback when missing.
 */
package com.prividex.consentmax.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.model.DialogDetails
import com.prividex.consentmax.model.Radios
import com.prividex.consentmax.model.SelectMode
import com.prividex.consentmax.view_model.ConsentMaxViewModel

/**
 * Draws nothing but an empty Column while the view model holds no dialog details, so it is only
 * useful once a dialog has been loaded.
 */
@Composable
fun PurposeScreen(){
    val viewModel: ConsentMaxViewModel = viewModel()
    val details: DialogDetails? = viewModel.dialogDetails.value
    if(details == null){
        Column {
            //Not Dialog State - nothing to show
        }
    }else{
        // Every size below is multiplied by this factor, so at 1f the values are used as written
        // (spacing 16 * 1 = 16dp, title 18sp).
        val sizeFactor = 1f
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy((16 * sizeFactor).dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping the back button hands control to the view model's back(), and the screen
                // itself keeps no navigation state.
                IconButton(
                    onClick = {
                        viewModel.back()
                    },
                    modifier = Modifier.scale(sizeFactor),
                    content = {
                        Icon(
                            Icons.Rounded.ArrowBack,
                            contentDescription = null
                        )
                    }
                )
                // Weight 1f lets the title take all the row width left after the icon button. Any
                // missing step in the settings chain shows an empty title rather than failing.
                Text(
                    text = details.dialogSettings.uiSettings?.content?.settingsPage?.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = (18 * sizeFactor).sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = (24 * sizeFactor).sp
                )
            }

            // Weight 1f makes the list fill only the height between the header and the CTAs, so
            // the buttons stay visible and only the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                item {
                    Text(
                        text = details.dialogSettings.uiSettings?.content?.settingsPage?.text ?: "",
                        color = Color.Black,
                        fontSize = (sizeFactor * 14).sp,
                        lineHeight = (sizeFactor * 18).sp
                    )

                    Spacer(Modifier.height((sizeFactor * 8).dp))
                }

                val groups = details.purposeGroups

                // One legend is read here and passed to every group section, whichever layout is
                // chosen below.
                val legend = details.dialogSettings.uiSettings?.content?.radios ?: Radios.fallback()

                // With exactly one group, first() cannot fail. With zero groups the else branch
                // runs, its loop adds no items, and only the intro text is shown.
                if(groups.size == 1){
                    // Single group shown directly, without a collapsable card
                    item {
                        val group = groups.first()
                        val selectMode = details.dialogSettings.uiSettings?.style?.selectMode ?: SelectMode.RADIO
                        // The single-group layout uses the accent color alone and never reads the
                        // primary color.
                        val selectColor = details.dialogSettings.uiSettings?.style?.accentColor ?: Color.Black
                        PurposeGroupSection(
                            purposeGroup = group,
                            radios = legend,
                            selectMode = selectMode,
                            darkColor = selectColor
                        )
                    }
                }else{
                    // List of collapsable cards
                    for (group in groups) {
                        // Each group gets its own lazy item, so cards are composed only as they
                        // scroll into view.
                        item {
                            val selectMode = details.dialogSettings.uiSettings?.style?.selectMode ?: SelectMode.RADIO
                            val primaryColor = details.dialogSettings.uiSettings?.style?.primaryColor ?: Color.Black
                            val selectColor = details.dialogSettings.uiSettings?.style?.accentColor ?: Color.Black
                            // Both colors default to black when the style has none.
                            CollapsablePurposeGroupSection(
                                purposeGroup = group,
                                radios = legend,
                                selectMode = selectMode,
                                extrasEnabledColor = primaryColor,
                                extrasTextColor = selectColor
                            )
                        }
                    }
                }
            }

            // Rendered in customizing mode because this screen is reached while the user edits
            // purposes.
            CTAs(
                isCustomizing = true
            )

        }
    }
}
