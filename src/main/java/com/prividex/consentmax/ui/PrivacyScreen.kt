/*
 * Shows a privacy page built from the dialog details held by the shared ConsentMaxViewModel, and
 * draws nothing while those details are null. Once details exist, a vertical column shows a header
 * row with a back button and the privacy page title, then the page text, then a QR code of the
 * privacy page URL, and finally CTAs(false). Title, text and URL each fall back to an empty string
 * when any link in the uiSettings chain is null. The back button calls back() on the view model.
 */
package com.prividex.consentmax.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.prividex.consentmax.model.DialogDetails
import com.prividex.consentmax.view_model.ConsentMaxViewModel
import qrcode.QRCode

@Composable
fun PrivacyScreen() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so this screen
    // shares state with other composables under the same owner.
    val consentMaxViewModel = viewModel<ConsentMaxViewModel>()
    // Reading through the delegate subscribes this composable, so it recomposes when dialogDetails
    // changes.
    val dialogDetailsState: DialogDetails? by consentMaxViewModel.dialogDetails
    // A local copy is needed because Kotlin cannot smart-cast a delegated property after the null
    // check.
    val dialogDetails = dialogDetailsState
    // With no details, an empty column is emitted and the function returns early.
    if(dialogDetails == null) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {}
        return
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(
                onClick = {consentMaxViewModel.back() }, modifier = Modifier.scale(1f)
            ) {
                Icon(
                    modifier = Modifier.width(24.dp), imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back"
                )
            }
            // The weight of 1f gives the title all row width left after the icon button.
            Text(
                text = dialogDetails.dialogSettings.uiSettings?.content?.privacyPage?.title ?: "",
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                modifier = Modifier.weight(1f),
                color = Color.Black,
                lineHeight = 24.sp
            )
        }
        Text(
            text = dialogDetails.dialogSettings.uiSettings?.content?.privacyPage?.text ?: "",
            fontSize = 14.sp,
            color = Color.Black,
            lineHeight = 18.sp,
        )
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Privacy page URL rendered as a QR code
            val qrCodeURL = dialogDetails.dialogSettings.uiSettings?.content?.privacyPage?.url ?: ""
            val qrCode = QRCode(qrCodeURL)
            // The cast to android.graphics.Bitmap throws ClassCastException if the rendered native
            // image is any other type.
            val qrCodeDrawable: ImageBitmap = (qrCode.render()
                .nativeImage() as Bitmap).asImageBitmap()
            // Width is capped at 200dp and aspectRatio(1f) keeps the image square.
            Image(
                bitmap = qrCodeDrawable,
                contentDescription = "QR Code",
                modifier = Modifier
                    .widthIn(max = 200.dp)
                    .aspectRatio(1f)
                    .padding(16.dp),
            )

        }
        CTAs(false)
    }
}
