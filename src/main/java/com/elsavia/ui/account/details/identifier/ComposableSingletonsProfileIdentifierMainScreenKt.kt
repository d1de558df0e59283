/*
 * Holds two fixed composable lambdas for the account-deletion screens, each showing a bold centred
 * heading above a regular-weight centred body line. Both strings come from string resources, and
 * both take their colour from the theme's textPrimary. Neither lambda wraps its Text calls in a
 * layout, so the scope that invokes it decides whether the two lines stack, overlap or sit in a
 * row.
 */
package com.elsavia.ui.account.details.identifier

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Both lambdas live in one object, so each is built once and the same instance is reused on every
 * call and recomposition.
 */
object ComposableSingletonsProfileIdentifierMainScreenKt {
    /**
     * The heading uses DISPLAY_MD for both size and line height. The body is TEXT_MD with a
     * DISPLAY_XS line height, so the body spacing follows a display size, not its own.
     */
    internal val deleteAccountTextLambda: @Composable () -> Unit = {
             Text(
                stringResource(R.string.delete_account_text_1),
                color = MaterialTheme.dsColorsV2.textPrimary,
                 fontSize = FontSize.DISPLAY_MD,
                 fontWeight = FontWeight.W800,
                 textAlign = TextAlign.Center,
                 lineHeight = FontSize.DISPLAY_MD,
             )
            Text(
                stringResource(R.string.delete_account_text_2),
                color = MaterialTheme.dsColorsV2.textPrimary,
                 fontSize = FontSize.TEXT_MD,
                 fontWeight = FontWeight.W400,
                 textAlign = TextAlign.Center,
                 lineHeight = FontSize.DISPLAY_XS,
            )
    }

    /**
     * Same two-line layout and styling as deleteAccountTextLambda; only the two string resources
     * differ.
     */
    internal val deleteAccountSendDeleteLambda: @Composable () -> Unit = {
             Text(
                 stringResource(R.string.delete_account_send_delete_1),
                 color = MaterialTheme.dsColorsV2.textPrimary,
                 fontSize = FontSize.DISPLAY_MD,
                 fontWeight = FontWeight.W800,
                 textAlign = TextAlign.Center,
                 lineHeight = FontSize.DISPLAY_MD,
             )
             Text(
                 stringResource(R.string.delete_account_send_delete_2),
                 color = MaterialTheme.dsColorsV2.textPrimary,
                 fontSize = FontSize.TEXT_MD,
                 fontWeight = FontWeight.W400,
                 textAlign = TextAlign.Center,
                 lineHeight = FontSize.DISPLAY_XS,
             )
    }
}
