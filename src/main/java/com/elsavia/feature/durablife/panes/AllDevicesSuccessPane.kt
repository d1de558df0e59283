/*
 * Builds a scrollable dashboard pane that stacks a year chip row and an eligible-products entry,
 * then a loading indicator, the device card or an empty state, then a help card and an optional
 * bottom sheet. The caller owns the device list and the loading and paging flags. The pane keeps
 * only two local values, the highlighted year and whether the sheet is open. Chip taps and
 * eligible-product taps update that local state first and then forward to the caller's callbacks.
 * The previews at the end render the loaded, loading-more, initial-loading and empty states.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.combo1.chip.DSChipGroup
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import com.elsavia.feature.durablife.ui.AllDevicesCard
import com.elsavia.feature.durablife.ui.AllDevicesCardDevicesEmpty
import com.elsavia.feature.durablife.ui.DashboardCardHelp
import com.elsavia.feature.durablife.ui.DevicesLoading
import com.elsavia.feature.durablife.ui.EligibleProductHelpBottomSheet
import com.elsavia.feature.durablife.ui.EligibleProducts

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun AllDevicesSuccessPane(
    devices: ImmutableList<DeviceUi>,
    yearsList: ImmutableList<String>,
    currentSelectedYear: String,
    isDevicesLoading: Boolean,
    isMoreLoading: Boolean,
    mayHasMoreItems: Boolean,
    onDeviceClick: (id: String, name: String, image: String?) -> Unit,
    onEligibleProductHelpClick: () -> Unit,
    onHelpClick: () -> Unit,
    onShowMoreDevices: () -> Unit,
    onYearSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Seeded from currentSelectedYear only on the first composition, since remember has no key. If
    // the caller later passes "2024" after "2023", the chips keep showing "2023" until the user
    // taps a chip.
    var selectedYear by remember { mutableStateOf(currentSelectedYear) }
    // Held with remember rather than rememberSaveable, so an open sheet survives recomposition but
    // is not restored after the activity is recreated.
    var showEligibleProductsInfosPane by remember { mutableStateOf(false) }

    // Scrolling applies to the whole column. Every child is separated by Spacing.XL, and the
    // column is padded by the same amount at the top and bottom.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .absolutePadding(top = Spacing.XL, bottom = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {

        DSChipGroup(
            modifier = Modifier.fillMaxWidth(),
            selectedOption = selectedYear,
            optionList = yearsList,
            selectedBackgroundColor = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
            onSelectedOption = remember(onYearSelect) {
                { year ->
                    selectedYear = year
                    // The local year is set before the caller is notified, so the chosen chip is
                    // highlighted at once without waiting for new parameters.
                    onYearSelect(year)
                }
            },
        )

        EligibleProducts(
            modifier = Modifier.padding(horizontal = Spacing.XL),
            onClick = remember(onEligibleProductHelpClick) {
                {
                    // The sheet flag is raised here and lowered only by the sheet's onClose.
                    showEligibleProductsInfosPane = true
                    onEligibleProductHelpClick()
                }
            },
        )

        // Branch order matters: loading wins over data. For example, the devices-loading preview
        // passes a non-empty mock list but still shows only the loader.
        when {
            isDevicesLoading -> {
                DevicesLoading(modifier = Modifier.padding(horizontal = Spacing.XL))
            }

            // isMoreLoading and mayHasMoreItems reach only this branch, so paging state has no
            // effect while loading or when the list is empty.
            devices.isNotEmpty() -> {
                AllDevicesCard(
                    modifier = Modifier
                        .padding(horizontal = Spacing.XL)
                        .fillMaxWidth(),
                    devices = devices,
                    isMoreLoading = isMoreLoading,
                    mayHasMoreItems = mayHasMoreItems,
                    onDeviceClick = onDeviceClick,
                    onShowMoreDevices = onShowMoreDevices,
                )
            }

            else -> {
                // The spacer adds Spacing.XL_7 below the empty state, on top of the column's own
                // XL gap.
                AllDevicesCardDevicesEmpty()
                Spacer(modifier = Modifier.size(Spacing.XL_7))
            }
        }

        // Hidden only during the initial load. The help card appears in both the device-card and
        // empty states.
        if (!isDevicesLoading) {
            DashboardCardHelp(
                modifier = Modifier
                    .padding(horizontal = Spacing.XL)
                    .fillMaxWidth(),
                onHelpClick = onHelpClick
            )
        }

        // The sheet is composed inside the column only while the flag is true. Closing it clears
        // the flag, which removes the sheet from composition.
        if (showEligibleProductsInfosPane) {

            EligibleProductHelpBottomSheet(onClose = {
                showEligibleProductsInfosPane = false
            })
        }
    }
}

/**
 * Loaded state with mock devices and a possible next page, so the card can offer to show more.
 */
@Preview
@Composable
private fun AllDevicesSuccessPanePreview() {
    ElsaviaDSTheme {
        AllDevicesSuccessPane(
            devices = mockDurablifeDevicesUi(),
            yearsList = persistentListOf("2023", "2024", "2025"),
            currentSelectedYear = "2023",
            isDevicesLoading = false,
            isMoreLoading = false,
            mayHasMoreItems = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onHelpClick = {},
            onShowMoreDevices = {},
            onYearSelect = {},
        )
    }
}

/**
 * Same data as the loaded preview, but with isMoreLoading set so the card renders its
 * paging-in-progress state.
 */
@Preview
@Composable
private fun AllDevicesSuccessPaneMoreLoadingPreview() {
    ElsaviaDSTheme {
        AllDevicesSuccessPane(
            devices = mockDurablifeDevicesUi(),
            yearsList = persistentListOf("2023", "2024", "2025"),
            currentSelectedYear = "2023",
            isDevicesLoading = false,
            isMoreLoading = true,
            mayHasMoreItems = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onHelpClick = {},
            onShowMoreDevices = {},
            onYearSelect = {},
        )
    }
}

/**
 * isDevicesLoading is true while mock devices are present, showing that the loader takes
 * precedence and the help card is hidden.
 */
@Preview
@Composable
private fun AllDevicesSuccessPaneDevicesLoadingPreview() {
    ElsaviaDSTheme {
        AllDevicesSuccessPane(
            devices = mockDurablifeDevicesUi(),
            yearsList = persistentListOf("2023", "2024", "2025"),
            currentSelectedYear = "2023",
            isDevicesLoading = true,
            isMoreLoading = false,
            mayHasMoreItems = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onHelpClick = {},
            onShowMoreDevices = {},
            onYearSelect = {},
        )
    }
}

/**
 * An empty list selects the empty-state branch, so mayHasMoreItems = true has no visible effect
 * here.
 */
@Preview
@Composable
private fun AllDevicesSuccessPaneEmptyPreview() {
    ElsaviaDSTheme {
        AllDevicesSuccessPane(
            devices = persistentListOf(),
            yearsList = persistentListOf("2023", "2024", "2025"),
            currentSelectedYear = "2023",
            isDevicesLoading = false,
            isMoreLoading = false,
            mayHasMoreItems = true,
            onDeviceClick = { _, _, _ -> },
            onEligibleProductHelpClick = {},
            onHelpClick = {},
            onShowMoreDevices = {},
            onYearSelect = {},
        )
    }
}
