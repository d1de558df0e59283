// Stand-in for the wallet button library (com.google.wallet.button:compose-wallet-button is not
// served; the tree holds only its R.java): a clickable button drawn from that library's own
// drawables (R.drawable.*).
package com.google.wallet.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

enum class ButtonType(val contentResId: Int) {
    Add(R.drawable.add_to_googlewallet_button_content),
    Badge(R.drawable.badge_add_to_googlewallet_button_content)
}

@Composable
fun WalletButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Add,
    enabled: Boolean = true
) {
    Box(
        modifier = modifier
            .height(48.dp)
            .clip(RoundedCornerShape(24.dp))
            .paint(painterResource(R.drawable.googlepay_button_background_image), contentScale = ContentScale.FillBounds)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(painter = painterResource(type.contentResId), contentDescription = null)
    }
}
