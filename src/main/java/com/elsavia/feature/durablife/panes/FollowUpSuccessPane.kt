/*
 * Shows a support case in its success state as one vertically scrolling column. The column holds
 * the case and product item, then a history timeline card, then the FAQ card. All data is read
 * from the single SupportCaseDetailUi passed in. Clicks are passed back to the caller through the
 * three callbacks, and no state is held here besides the scroll position.
 */
package com.elsavia.feature.durablife.panes

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailUi
import com.elsavia.feature.durablife.ui.DashboardCardFAQ
import com.elsavia.feature.durablife.ui.DurablifeCard
import com.elsavia.feature.durablife.ui.DurablifeItem
import com.elsavia.feature.durablife.ui.TimelineHistory

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FollowUpSuccessPane(
    supportCaseDetail: SupportCaseDetailUi,
    onAllFAQClick: (programId: String) -> Unit,
    onLinkClick: (url: String, title: Int) -> Unit,
    onProductClick: (productRef: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the background comes before the horizontal padding, so it fills the
    // full width. The top and bottom padding come after verticalScroll, so they sit inside the
    // scrolled content and scroll away with it. The horizontal padding stays fixed.
    Column(
        modifier = modifier
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(horizontal = Spacing.XL)
            .verticalScroll(rememberScrollState())
            .absolutePadding(top = Spacing.XL, bottom = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // When statusType is null, supportCase is null and DurablifeItem gets no header lambda at
        // all.
        DurablifeItem(
            // The header is only shown when the case has a status
            supportCase = supportCaseDetail.header.statusType?.let { statusType ->
                {
                    // The label colour, status text and status colour all come from the same
                    // statusType. The status text also uses resolvedAt.
                    Default(
                        savNumberLabel = supportCaseDetail.header.id(),
                        labelColor = statusType.labelColor(),
                        status = statusType.status(supportCaseDetail.header.resolvedAt),
                        statusColor = statusType.statusColor(),
                    )
                }
            },
            device = {
                Device(
                    brand = supportCaseDetail.product.brand,
                    name = supportCaseDetail.product.name,
                    ref = supportCaseDetail.product.ref(),
                    productImageUrl = supportCaseDetail.product.imageUrl,
                )
            },
            onClick = remember(onProductClick, supportCaseDetail) {
                { onProductClick(supportCaseDetail.reference) }
            }
        )

        // The whole card, title included, is skipped when there is no history, so an empty list
        // never shows a lone title.
        if (supportCaseDetail.history.isNotEmpty()) {
            DurablifeCard(
                modifier = Modifier.fillMaxWidth(),
                content = {
                    Title(
                        title = stringResource(R.string.durablife_follow_up_history_card_title),
                        content = {
                            TimelineHistory(supportCaseDetail.history)
                        }
                    )
                },
            )
        }

        // The FAQ card is always shown. onLinkClick is forwarded unchanged, so FAQ links report a
        // URL and an Int title.
        DashboardCardFAQ(
            onAllFAQClick = onAllFAQClick,
            onFAQLinkClick = onLinkClick,
        )
    }
}

@Preview
@Composable
private fun FollowUpSuccessPanePreview() {
    ElsaviaDSTheme {
    }
}
