/*
 * Shows a centred error message with a primary retry button beneath it, filling whatever space the
 * caller gives it. The pane keeps no state: onRetry goes unchanged to the button's onClick, so the
 * caller decides what retrying does and when this pane is replaced.
 */
package com.elsavia.feature.durablife.panes

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R as ElsaviaCoreR
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

@Composable
fun ErrorPane(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    // Without fillMaxSize the column would shrink to fit its children, so Arrangement.Center would
    // have no spare height to centre them in.
    Column(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(ElsaviaCoreR.string.error_happened),
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.W400,
        )
        Spacer(modifier = Modifier.height(Spacing.XL))
        ButtonPrimary(
            size = CTASize.MD,
            text = stringResource(ElsaviaCoreR.string.retry),
            onClick = onRetry,
        )
    }
}

@Preview
@Composable
private fun ErrorPanePreview() {
    ElsaviaDSTheme {
        // The empty trailing lambda binds to onRetry, so the button does nothing in the preview.
        ErrorPane {

        }
    }
}
