/*
 * Renders the devices card's state for when no device is eligible. It is built like the
 * empty-devices card: NoResultScreen gets a padded modifier and a title and subtitle from string
 * resources, each an AnnotatedString with one span style over the whole text.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.combo1.noresult.NoResultScreen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts

@Composable
fun DashboardCardDevicesNoEligibleDevice(
    modifier: Modifier = Modifier,
) {
    // The layout matches the no-device card except for a bottom padding of Spacing.XL_5 rather
    // than XL_3. Padding is chained after the caller's modifier and before IntrinsicSize.Max
    // height, so it sits outside the intrinsically sized area.
    NoResultScreen(
        modifier = modifier
            .padding(
                start = Spacing.MD,
                end = Spacing.MD,
                bottom = Spacing.XL_5,
            )
            .height(IntrinsicSize.Max),
        title = AnnotatedString(
            text = stringResource(R.string.durablife_card_my_devices_no_eligible_device_title),
            spanStyle = SpanStyle(
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
            ),
        ),
        subtitle = AnnotatedString(
            text = stringResource(R.string.durablife_card_my_devices_no_eligible_device_subtitle),
            spanStyle = SpanStyle(
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Normal,
            ),
        ),
    )
}

/**
 * Renders the card inside ElsaviaDSTheme with its default modifier.
 */
@Composable
private fun DashboardCardDevicesNoEligibleDevicePreview() =
    ElsaviaDSTheme {
        DashboardCardDevicesNoEligibleDevice()
    }
