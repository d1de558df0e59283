/*
 * Shows a centred contact block: a title line above a large secondary button with a support icon,
 * and the button's click goes to the caller's callback. The composable holds no state, so the
 * caller decides what a click does.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import com.elsavia.core.ui.compose.designsystem.CTASize

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The title and the button label both come from string resources, so they follow the current
 * locale.
 */
@Composable
fun WelcomeCardContactUs(
    onContactUsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the padding is chained after it, so a size or
    // background set by the caller wraps outside the padding rather than inside it.
    Column(
        modifier = modifier.padding(horizontal = Spacing.XL_3, vertical = Spacing.XL_5),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center centres each line when the title wraps. The column's horizontal
        // alignment only centres the text block as a whole.
        Text(
            text = stringResource(R.string.durablife_contact_title),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W400,
            color = MaterialTheme.dsColorsV2.white,
            fontSize = FontSize.TEXT_MD,
        )
        // The callback is passed through unwrapped, so the button alone decides when it fires.
        ButtonSecondary(
            text = stringResource(id = R.string.durablife_contact_us),
            size = CTASize.LG,
            iconStart = R.drawable.customer_support,
            onClick = onContactUsClick
        )
    }
}

@Preview
@Composable
private fun WelcomeCardContactUsPreview() {
    // The card is wrapped in ElsaviaDSTheme and given an empty click lambda, so it renders without
    // a host screen.
    ElsaviaDSTheme {
        WelcomeCardContactUs(
            modifier = Modifier,
            onContactUsClick = {}
        )
    }
}
