package com.elsavia.core.ui.compose.store

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.core.app.ActivityCompat
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

// Handles the result of the location permission request: fetches the user location when
// every permission is granted, otherwise sends the user to the app settings page when the
// system will no longer show the permission dialog.
private fun onPermissionsResult(
    model: StorePickerViewModel,
    activity: Activity?,
    permissions: Map<String, Boolean>,
) {
    // An empty result map also counts as fully granted, since all() is true on no values, so the
    // location is fetched then too.
    if (permissions.values.all { it }) {
        model.getUserLocation()
    } else if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, ACCESS_FINE_LOCATION)) {
        // Only reached after a denial; when activity is null, a denial does nothing.
        model.redirectToAppGeolocationPage(activity)
    }
}

@Composable
private fun PlaceItem(place: String, onClicked: (place: String) -> Unit) {
    // Order matters: clip comes before clickable so the ripple stays inside the rounded border,
    // and padding comes after clickable so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                RoundedCornerShape(Radius.MD),
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onClicked(place) }
            .padding(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = place,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
