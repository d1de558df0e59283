/*
 * Builds the top area of a welcome card: a login button, and a horizontally paged carousel with
 * one card per device. Each card shows a title, passes the device's content to Device inside
 * DurablifeItem, and has a first-use button. That button hands the device's identifiers and
 * formatted buying date back to the caller. Beneath the pager, an indicator reflects the current
 * page, and tapping a dot scrolls the pager using a coroutine scope remembered by the composable.
 * The pager state and that scope exist only within the Devices composition.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import com.elsavia.feature.durablife.modelui.entities.DeviceUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.threeten.bp.format.DateTimeFormatter

/**
 * Stateless holder that groups these composables so callers reach them under the
 * WelcomeCardTopDefaults name.
 */
object WelcomeCardTopDefaults {

    @Composable
    fun LoginButton(
        modifier: Modifier = Modifier,
        onLoginClick: () -> Unit,
    ) {
        // Horizontal XL_3 padding is chained after the caller's modifier, so it is added to any
        // padding the caller already set.
        ButtonSecondary(
            text = stringResource(R.string.connect),
            size = CTASize.LG,
            onClick = onLoginClick,
            modifier = modifier.padding(horizontal = Spacing.XL_3),
        )
    }

    @Composable
    fun Devices(
        devices: ImmutableList<DeviceUi>,
        modifier: Modifier = Modifier,
        onFirstUseClick: (reference: String, saleId: String, saleLineItemId: String, orderDate: String) -> Unit,
    ) {
        // Needed because scrollToPage is a suspend function, while the indicator's onClick is a
        // plain callback that cannot suspend.
        val scope: CoroutineScope = rememberCoroutineScope()
        // pageCount is a lambda reading devices.size, so the pager's page count follows the list
        // on each read. An empty list gives zero pages.
        val pagerState = rememberPagerState(
            pageCount = {
                devices.size
            },
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        ) {
            // The caller's modifier is applied to the pager, not to the outer Column. Horizontal
            // content padding leaves room for neighbouring cards beside the centred one.
            // beyondViewportPageCount keeps up to three extra pages on each side composed while
            // they are off screen.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = Spacing.XL_3),
                beyondViewportPageCount = 3,
                pageSpacing = Spacing.LG,
                verticalAlignment = Alignment.CenterVertically,
                snapPosition = SnapPosition.Center,
                modifier = modifier.fillMaxWidth(),
            ) { page ->
                val device = devices[page]
                // Intrinsic max height sizes the card to the tallest measurement its content
                // reports.
                Card(
                    shape = RoundedCornerShape(Radius.XL_4),
                    modifier = Modifier
                        .height(IntrinsicSize.Max),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL_3),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.durablife_new_device_title),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_LG,
                            fontWeight = FontWeight.W700,
                            textAlign = TextAlign.Center,
                        )
                        // The shown purchase date comes from content.buyingDate(), which is
                        // separate from the buyingDate value sent to the callback below.
                        DurablifeItem(
                            device = {
                                Device(
                                    brand = device.content.brand,
                                    name = device.content.name,
                                    purchaseDate = device.content.buyingDate(),
                                    productImageUrl = device.content.imgUrl,
                                )
                            },
                        )
                        // The date sent to the callback uses the dd/MM/yyyy pattern: day and month
                        // padded to two digits, then a four-digit year, separated by slashes. The
                        // reference, saleId and saleLineItemId are passed in the callback's
                        // parameter order.
                        ButtonPrimary(
                            text = stringResource(R.string.durablife_first_use_guide),
                            size = CTASize.LG,
                            onClick = {
                                onFirstUseClick(
                                    device.reference,
                                    device.saleId,
                                    device.saleLineItemId,
                                    device.buyingDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                                )
                            },
                        )
                    }
                }
            }

            // The indicator is shown only for two or more pages. With zero or one device, only the
            // pager is drawn.
            if (pagerState.pageCount > 1) {
                PagerIndicator(
                    currentPage = pagerState.currentPage,
                    itemCount = pagerState.pageCount,
                    space = Spacing.DP_8,
                    activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                    inactiveColor = MaterialTheme.dsColorsV2.white,
                    onClick = {
                        scope.launch {
                            // The argument is the index of the tapped dot. scrollToPage jumps
                            // straight to that page without animating.
                            pagerState.scrollToPage(it)
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
