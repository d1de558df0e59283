package com.elsavia.ui.article.productsheet.delivery

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Default onDismissClick does nothing, so callers must pass one for Close to dismiss the screen;
 * top bar and container share white so they read as one surface.
 */
@Composable
fun EmailDelivery(
    onDismissClick: () -> Unit = { }
) {
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.product_email_delivery_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions = listOf<@Composable DSTopBarActions.() -> Unit> {
                    // Close is resolved on the DSTopBarActions receiver, hence the explicit
                    // extension-lambda list type.
                    Close(
                        onClick = { onDismissClick() },
                        tint = MaterialTheme.dsColorsV2.black
                    )
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.white
    ) {

    }
}
