/*
 * Builds the success state of the dashboard as one vertically scrolling column of cards: devices,
 * help, support cases, Infinity Club and FAQ. Callbacks from the caller are passed straight down
 * to the cards. The one exception is the eligible-product help click, which also sets a local flag
 * so that a bottom sheet is drawn after the column. A preview at the end renders the pane with
 * mock lists and no-op handlers.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCasesUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseUi
import com.elsavia.feature.durablife.ui.DashboardCardDevices
import com.elsavia.feature.durablife.ui.DashboardCardFAQ
import com.elsavia.feature.durablife.ui.DashboardCardHelp
import com.elsavia.feature.durablife.ui.DashboardCardInfinityClub
import com.elsavia.feature.durablife.ui.DashboardCardSupportCases
import com.elsavia.feature.durablife.ui.EligibleProductHelpBottomSheet
import com.jakewharton.threetenabp.AndroidThreeTen
import fr.elsavia.designsystem.size.Spacing
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun DashboardSuccessPane(
    isInfinity: Boolean,
    mayHasMoreItems: Boolean,
    displayShowAllDevices: Boolean,
    devices: ImmutableList<DeviceUi>?,
    supportCases: ImmutableList<SupportCaseUi>?,
    onAllFAQClick: (String) -> Unit,
    onDeviceClick: (id: String, name: String, category: String?) -> Unit,
    onEligibleProductHelpClick: () -> Unit,
    onFAQLinkClick: (String, Int) -> Unit,
    onHelpClick: () -> Unit,
    onSeeConditionsClick: () -> Unit,
    onShowAllDevicesClick: (screenNumber: Int) -> Unit,
    onShowMoreSupportCaseClick: () -> Unit,
    onSubscribeToInfinityClubClick: () -> Unit,
    onSupportCaseClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Only UI state the pane owns. It starts false, is set by the devices card's help click and is
    // cleared by the sheet's lambda. It is held with remember, so it lasts across recompositions
    // but not across a configuration change.
    var showEligible by remember {
        mutableStateOf(false)
    }

    // Modifier order matters. The horizontal padding sits outside the scroll, so the scrolling
    // area is inset. The top and bottom padding sits inside it, so that space scrolls with the
    // cards. animateContentSize animates height changes, such as the support cases card appearing.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.XL)
            .verticalScroll(state = rememberScrollState())
            .absolutePadding(top = Spacing.XL, bottom = Spacing.XL)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        DashboardCardDevices(
            devices = devices,
            mayHasMoreItems = mayHasMoreItems,
            displayShowAllDevices = displayShowAllDevices,
            onDeviceClick = onDeviceClick,
            onEligibleProductHelpClick = {
                showEligible = true
                onEligibleProductHelpClick()
            },
            onShowAllDevicesClick = onShowAllDevicesClick,
            modifier = Modifier
                .fillMaxWidth()
        )

        DashboardCardHelp(
            modifier = Modifier
                .fillMaxWidth(),
            onHelpClick = onHelpClick,
        )

        // Null is passed through to the card rather than hidden. Only a known empty list drops the
        // card. Null shows it, emptyList() hides it, and a one-item list shows it.
        if (supportCases == null || supportCases.isNotEmpty()) {
            DashboardCardSupportCases(
                supportCases = supportCases,
                onShowMoreSupportCaseClick = onShowMoreSupportCaseClick,
                onSupportCaseClick = onSupportCaseClick,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

        // The pane's onSubscribeToInfinityClubClick is passed to the card's parameter named
        // onSubscribedToInfinityClubClick.
        DashboardCardInfinityClub(
            isInfinity = isInfinity,
            onSeeConditionsClick = onSeeConditionsClick,
            onSubscribedToInfinityClubClick = onSubscribeToInfinityClubClick,
            modifier = Modifier
                .fillMaxWidth()
        )

        // This card gets no modifier, so unlike the cards above it is not forced to fill the
        // width.
        DashboardCardFAQ(
            onAllFAQClick = onAllFAQClick,
            onFAQLinkClick = onFAQLinkClick,
        )
    }

    // Drawn outside the Column, so the sheet is not part of the scrolled content. The trailing
    // lambda resets the flag, which removes the sheet on the next recomposition.
    if (showEligible) {
        EligibleProductHelpBottomSheet {
            showEligible = false
        }
    }
}

@Preview
@Composable
private fun DashboardSuccessPanePreview() {
    // Initialises the ThreeTenABP time-zone data, so that any backport date-time use in the mock
    // data or cards works when the preview renders.
    AndroidThreeTen.init(LocalContext.current)
    ElsaviaDSTheme {
        Surface {
            // Mock devices and support cases with every handler a no-op. mayHasMoreItems and
            // displayShowAllDevices are both true.
            DashboardSuccessPane(
                isInfinity = false,
                displayShowAllDevices = true,
                devices = mockDurablifeDevicesUi(),
                supportCases = mockDurablifeSupportCasesUi(),
                mayHasMoreItems = true,
                onFAQLinkClick = { _, _ -> },
                onSupportCaseClick = {},
                onDeviceClick = { _, _, _ -> },
                onAllFAQClick = {},
                onHelpClick = {},
                onSeeConditionsClick = {},
                onSubscribeToInfinityClubClick = {},
                onShowAllDevicesClick = {},
                onShowMoreSupportCaseClick = {},
                onEligibleProductHelpClick = {}
            )
        }
    }
}
