/*
 * Builds a scrollable welcome screen from five stacked cards and picks each card's content from
 * the login flag, the nullable device list and the subscription flag. The pane keeps no state. The
 * caller supplies the data and every click handler, and the pane only hands each handler to the
 * card that raises it. A null device list means loading and an empty one means no devices, so the
 * top and assistant cards run the same checks in the same order. Four previews show the
 * subscribed, logged, loading and logged-out states with mock devices.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import com.elsavia.feature.durablife.ui.DevicesLoading
import com.elsavia.feature.durablife.ui.WelcomeCardAssistant
import com.elsavia.feature.durablife.ui.WelcomeCardContactUs
import com.elsavia.feature.durablife.ui.WelcomeCardFaq
import com.elsavia.feature.durablife.ui.WelcomeCardGuarantees
import com.elsavia.feature.durablife.ui.WelcomeCardTop

import fr.elsavia.designsystem.size.Spacing

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun WelcomeSuccessPane(
    isLogged: Boolean,
    hasSubscribedToInfinity: Boolean,
    devices: ImmutableList<DeviceUi>?,
    newDevices: ImmutableList<DeviceUi>,
    onContactUsClick: () -> Unit,
    onDeviceClick: (String, String, String?) -> Unit,
    onDiscoverOffersClick: () -> Unit,
    onFirstUseClick: (String, String, String, String) -> Unit,
    onHandleDevicesClick: () -> Unit,
    onLoginClick: () -> Unit,
    onLinkOpen: (String, String, Int) -> Unit,
    onSeeAdvantagesClick: () -> Unit,
    onSeeFaqClick: (String) -> Unit,
    onServiceClick: () -> Unit,
    onSubscribeToInfinityClubClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberScrollState keeps the scroll position across recompositions. Without it, the column
    // would jump back to the top whenever any input changes.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WelcomeCardTop {
            when {
                !isLogged -> LoginButton(onLoginClick = onLoginClick)
                // Draws one placeholder item 267 dp tall, inset horizontally by Spacing.XL_3.
                devices == null -> DevicesLoading(
                    modifier = Modifier.padding(horizontal = Spacing.XL_3),
                    itemsCount = 1,
                    itemsHeight = 267.dp
                )
                !devices.isEmpty() -> Devices(
                    devices = newDevices,
                    onFirstUseClick = onFirstUseClick
                )
            }
        }
        // takeIf passes null instead of onServiceClick when logged out, so the card gets no
        // service handler in that state.
        WelcomeCardAssistant(onServiceClick = onServiceClick.takeIf { isLogged }) {
            when {
                !isLogged -> NotLogged(onLogin = onLoginClick)
                // Two placeholder items at the default height, unlike the single tall one in the
                // top card.
                devices == null -> DevicesLoading(itemsCount = 2)
                // Reached only for a non-null list, so this branch means the load finished with
                // zero devices.
                devices.isEmpty() -> NoDevice(onDiscoverOffers = onDiscoverOffersClick)
                else -> Devices(devices = devices, onDeviceClick = onDeviceClick, onHandleDevices = onHandleDevicesClick)
            }
        }
        WelcomeCardContactUs(onContactUsClick = onContactUsClick)
        // This card ignores devices. Being logged out outranks the subscription flag, so the
        // logged-out preview shows the login prompt even though hasSubscribedToInfinity is true.
        WelcomeCardGuarantees {
            when {
                !isLogged -> NotLogged(onLoginClick = onLoginClick)
                hasSubscribedToInfinity -> Subscribed(onSeeAdvantagesClick = onSeeAdvantagesClick)
                else -> Logged(onSubscribeToInfinityClubClick = onSubscribeToInfinityClubClick)
            }
        }
        // onLinkOpen is forwarded as the FAQ card's onClick, keeping its three arguments
        // unchanged.
        WelcomeCardFaq(onSeeFaqClick = onSeeFaqClick, onClick = onLinkOpen)
    }
}

/**
 * Logged in and subscribed, with the same mock list for both devices and newDevices, so every card
 * takes its fully populated branch.
 */
@Preview
@Composable
private fun WelcomeSuccessSubscribedPanePreview() {
    ElsaviaDSTheme {
        WelcomeSuccessPane(
            isLogged = true,
            hasSubscribedToInfinity = true,
            devices = mockDurablifeDevicesUi(),
            newDevices = mockDurablifeDevicesUi(),
            onContactUsClick = {},
            onDeviceClick = { _, _, _ -> },
            onFirstUseClick = { _, _, _, _ -> },
            onHandleDevicesClick = {},
            onLoginClick = {},
            onDiscoverOffersClick = {},
            onLinkOpen = { _, _, _ -> },
            onSeeAdvantagesClick = {},
            onSeeFaqClick = { },
            onServiceClick = {},
            onSubscribeToInfinityClubClick = {}
        )
    }
}

/**
 * Differs from the subscribed preview only in hasSubscribedToInfinity being false, so the
 * guarantees card falls to its else branch.
 */
@Preview
@Composable
private fun WelcomeSuccessLoggedPanePreview() {
    ElsaviaDSTheme {
        WelcomeSuccessPane(
            isLogged = true,
            hasSubscribedToInfinity = false,
            devices = mockDurablifeDevicesUi(),
            newDevices = mockDurablifeDevicesUi(),
            onContactUsClick = {},
            onDeviceClick = { _, _, _ -> },
            onFirstUseClick = { _, _, _, _ -> },
            onHandleDevicesClick = {},
            onLoginClick = {},
            onDiscoverOffersClick = {},
            onLinkOpen = { _, _, _ -> },
            onSeeAdvantagesClick = {},
            onSeeFaqClick = { },
            onServiceClick = {},
            onSubscribeToInfinityClubClick = {}
        )
    }
}

/**
 * A null devices list puts both device areas into their loading placeholders, and newDevices is
 * never read in this state.
 */
@Preview
@Composable
private fun WelcomeSuccessLoadingPanePreview() {
    ElsaviaDSTheme {
        WelcomeSuccessPane(
            isLogged = true,
            hasSubscribedToInfinity = true,
            devices = null,
            newDevices = mockDurablifeDevicesUi(),
            onContactUsClick = {},
            onDeviceClick = { _, _, _ -> },
            onFirstUseClick = { _, _, _, _ -> },
            onHandleDevicesClick = {},
            onLoginClick = {},
            onDiscoverOffersClick = {},
            onLinkOpen = { _, _, _ -> },
            onSeeAdvantagesClick = {},
            onSeeFaqClick = { },
            onServiceClick = {},
            onSubscribeToInfinityClubClick = {}
        )
    }
}

/**
 * isLogged is false, so every login-gated branch wins even though devices and subscription are
 * both set.
 */
@Preview
@Composable
private fun WelcomeSuccessNotLoggedPanePreview() {
    ElsaviaDSTheme {
        WelcomeSuccessPane(
            isLogged = false,
            hasSubscribedToInfinity = true,
            devices = mockDurablifeDevicesUi(),
            newDevices = mockDurablifeDevicesUi(),
            onContactUsClick = {},
            onDeviceClick = { _, _, _ -> },
            onFirstUseClick = { _, _, _, _ -> },
            onHandleDevicesClick = {},
            onLoginClick = {},
            onDiscoverOffersClick = {},
            onLinkOpen = { _, _, _ -> },
            onSeeAdvantagesClick = {},
            onSeeFaqClick = { },
            onServiceClick = {},
            onSubscribeToInfinityClubClick = {}
        )
    }
}
