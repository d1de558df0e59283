package com.elsavia.ui.account.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Full-width band on the tertiary background with its content centered, so it spans the screen
 * edges.
 */
@Composable
private fun AccountCard(model: AccountViewModel, state: AccountUiState) {
    Column(
        modifier =
        Modifier
            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Totem(model, state)
    }
}

@Composable
private fun NotLoggedScreen(model: AccountViewModel, state: AccountUiState) {
    // The image is decorative, so a null contentDescription keeps accessibility services from
    // announcing it. Crop fills the whole area at the image's aspect ratio and clips the overflow.
    Image(
        painter = painterResource(id = R.drawable.customer_account_image),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .zIndex(1f),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier =
            Modifier
                .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A line height equal to the font size keeps a wrapped title tightly stacked.
            Text(
                text = stringResource(R.string.account_not_logged_title),
                color = MaterialTheme.dsColorsV2.white,
                modifier = Modifier.fillMaxWidth(),
                fontSize = FontSize.DISPLAY_LG,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_LG
            )
            Text(
                text = stringResource(R.string.account_not_logged_description),
                color = MaterialTheme.dsColorsV2.white,
                modifier = Modifier.fillMaxWidth(),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_XS
            )
            Spacer(Modifier.height(8.dp))
            ButtonSecondary(
                text = stringResource(R.string.onboarding_login),
                modifier = Modifier.fillMaxWidth(),
                onClick = { model.redirectToLogin() }
            )
        }
        // Placed outside the padded column so the card runs edge to edge below the login prompt.
        AccountCard(model, state)
    }
}
