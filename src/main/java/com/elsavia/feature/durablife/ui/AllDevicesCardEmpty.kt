/*
 * Empty-state card for the devices list, drawn as a lite circle background with the search
 * pictogram, plus a preview that renders it inside the design-system theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen

@Composable
fun AllDevicesCardDevicesEmpty(modifier: Modifier = Modifier) {
    // The trailing content lambda is empty, so only the background and its icon are shown, with
    // nothing placed inside.
    BackgroundCircleLiteScreen(
        iconId = R.drawable.picto_search
    ) {
    }
}

@Preview
@Composable
private fun AllDevicesCardEmptyPreview() {
    ElsaviaDSTheme {
       AllDevicesCardDevicesEmpty(modifier = Modifier.padding(16.dp))
    }
}
