/*
 * Shows Device in Android Studio previews inside ElsaviaDSTheme, using a long product title that
 * tests the two-line ellipsis. Two variants differ only in the image URL, so the layout can be
 * compared with and without the leading image.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

@Preview
@Composable
private fun DevicePreview() {
    ElsaviaDSTheme {
        // With no productImageUrl, there is no leading slot, and the default clickable = true adds
        // the arrow.
        DurablifeItemDeviceDefaults.Device(
            brand = "samsung".uppercase(),
            name = "Four pose libre - Induction - 4 Zones - Four - Multifonc. - A - F6RT211D02RS/EF - inox/noir - 60 L".lowercase(),
            ref = "You : 313592",
            purchaseDate = "2023-09-25"
        )
    }
}

@Preview
@Composable
private fun DeviceWithImagePreview() {
    ElsaviaDSTheme {
        // The non-blank URL passes the takeIf check, so this variant includes the AsyncImage slot.
        DurablifeItemDeviceDefaults.Device(
            brand = "samsung".uppercase(),
            name = "Four pose libre - Induction - 4 Zones - Four - Multifonc. - A - F6RT211D02RS/EF - inox/noir - 60 L".lowercase(),
            ref = "You : 313592",
            purchaseDate = "2023-09-25",
            productImageUrl = "shdef//.com/dhfshf"
        )
    }
}
