/*
 * Renders a card of support cases that shows them in pages of five, with a loading placeholder
 * while the list is null. The composable keeps a saved count of visible cases and takes that many
 * from the list. Each case becomes one item, with an optional status block and a device block.
 * While cases remain hidden, a "see more" button tells the caller and raises the count. Two
 * previews show the loaded and loading states.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.feature.durablife.modelui.entities.DeviceHeaderUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCasesUi
import com.jakewharton.threetenabp.AndroidThreeTen
import fr.elsavia.designsystem.size.Spacing
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun DashboardCardSupportCases(
    supportCases: ImmutableList<SupportCaseUi>?,
    onShowMoreSupportCaseClick: () -> Unit,
    onSupportCaseClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Number of support cases currently shown
    var displayedCase by rememberSaveable { mutableIntStateOf(5) }
    // Used for the number of loading placeholders and as the step added by each "see more" click.
    // The starting count above is a separate literal, so changing one does not change the other.
    val caseSizePerPage = 5

    DurablifeCard(
        modifier = modifier,
    ){
        Title(
            title = stringResource(id = R.string.durablife_card_title),
        ){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.Start,
            ) {
                // Null means the cases are not loaded yet. An empty list is different: it renders
                // no items and no button, because 5 < 0 is false.
                if (supportCases == null) DevicesLoading(itemsCount = caseSizePerPage)
                else {
                    // take never goes past the list end, so a list of 3 cases shows all 3 and no
                    // button.
                    supportCases.take(displayedCase).forEach { supportCase ->
                        fun onClick() = onSupportCaseClick(supportCase.folderId)
                        // The status slot is null when the case header has no status type, so such
                        // items get only the device block.
                        DurablifeItem(
                            onClick = ::onClick,
                            supportCase = supportCase.header.statusType?.let { status ->
                                {
                                    Default(
                                        savNumberLabel = supportCase.header.id(),
                                        labelColor = status.labelColor(),
                                        status = status.status(supportCase.header.resolvedAt),
                                        statusColor = status.statusColor(),
                                    )
                                }
                            },
                            device = {
                                Device(
                                    brand = supportCase.product.brand,
                                    name = supportCase.product.name,
                                    ref = supportCase.product.ref(),
                                )
                            }
                        )
                    }
                    // The button stays only while cases are hidden. For 12 cases the count goes 5,
                    // then 10, then 12, and at 12 the button disappears.
                    if (displayedCase < supportCases.size) {
                        // Keyed on the callback, the count and the list, so the remembered lambda
                        // is rebuilt whenever any of them changes and never uses stale values.
                        ButtonOutline(
                            modifier = Modifier.fillMaxWidth(),
                            size = CTASize.MD,
                            text = stringResource(id = R.string.durablife_card_my_devices_see_more_interventions),
                            iconEnd = com.elsavia.core.R.drawable.chevron_down,
                            onClick = remember(onShowMoreSupportCaseClick, displayedCase, supportCases) {
                                {
                                    // The caller is notified before the count grows and receives
                                    // no count, so paging stays local to this card.
                                    onShowMoreSupportCaseClick()
                                    // The cap keeps the count within the list size: with 12 cases,
                                    // 10 + 5 = 15 is cut to 12.
                                    displayedCase = (displayedCase + caseSizePerPage)
                                        .coerceAtMost(supportCases.size)
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DashboardCardSupportCasesPreview() {

    // Loads the ThreeTen backport time-zone data before the card renders, since case statuses are
    // built from the resolution time.
    AndroidThreeTen.init(LocalContext.current)

    // Mock cases give the preview items to show and, if there are more than five, the "see more"
    // button.
    val testData = mockDurablifeSupportCasesUi()

    ElsaviaDSTheme {
        DashboardCardSupportCases(
            supportCases = testData,
            onShowMoreSupportCaseClick = {},
            onSupportCaseClick = {},
        )
    }
}

@Preview
@Composable
private fun DashboardCardSupportCasesLoadingPreview() {

    AndroidThreeTen.init(LocalContext.current)

    ElsaviaDSTheme {
        // Passing null shows the loading state with five placeholder items.
        DashboardCardSupportCases(
            supportCases = null,
            onShowMoreSupportCaseClick = {},
            onSupportCaseClick = {},
        )
    }
}
