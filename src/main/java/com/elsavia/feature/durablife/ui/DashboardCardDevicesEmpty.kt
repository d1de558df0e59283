/*
 * Renders the empty state of the dashboard devices card by passing NoResultScreen a padded
 * modifier and a title and subtitle read from string resources. Each text is an AnnotatedString
 * with one span style covering all of it, so size, weight and font are fixed here in code rather
 * than in the resources.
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
fun DashboardCardDevicesEmpty(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then side and bottom padding, then IntrinsicSize.Max
    // height, so the padding sits outside the intrinsically sized area; the subtitle, unlike the
    // title, sets no font family.
    NoResultScreen(
        modifier = modifier
            .padding(
                start = Spacing.MD,
                end = Spacing.MD,
                bottom = Spacing.XL_3,
            )
            .height(IntrinsicSize.Max),
        title = AnnotatedString(
            text = stringResource(R.string.durablife_card_my_devices_no_device_title),
            spanStyle = SpanStyle(
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
            ),
        ),
        subtitle = AnnotatedString(
            text = stringResource(R.string.durablife_card_my_devices_no_device_subtitle),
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
private fun DashboardCardDevicesEmptyPreview() =
    ElsaviaDSTheme {
        DashboardCardDevicesEmpty()
    }
