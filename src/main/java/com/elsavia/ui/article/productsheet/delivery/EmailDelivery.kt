/*
 * Builds the email-delivery information screen in two layers: a scaffold overload with a white top
 * bar and Close action, and a content overload that shows a title and description from core string
 * resources. The scaffold hands its inner padding to the content overload, which uses only the top
 * part so the text starts below the bar.
 */
package com.elsavia.ui.article.productsheet.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.R as CoreR
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions


@Composable
fun EmailDelivery(
    contentPadding: PaddingValues,
) {
    // Only the top inset is used: the scaffold's bottom and side insets are dropped, and
    // Spacing.XL supplies the side margins. The background comes after the padding, so it fills
    // only the padded area and not the margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding())
            .padding(horizontal = Spacing.XL)
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        // With spacedBy(XL) on the column, this spacer's XL plus one more XL gap puts the title
        // two XL steps below the top padding.
        Spacer(modifier = Modifier.size(Spacing.XL))

        Text(
            text = stringResource(CoreR.string.product_present_cart_delivery_title),
            color = MaterialTheme.dsColorsV2.orange.orange900,
            fontSize = FontSize.TEXT_LG,
            lineHeight = FontSize.TEXT_LG,
            fontWeight = FontWeight.W700
        )

        Text(
            text = stringResource(CoreR.string.product_present_cart_delivery_desc),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.SMALL_3,
            lineHeight = FontSize.SMALL_3,
            fontWeight = FontWeight.W400
        )
    }
}



/**
 * Default onClickClose does nothing, so callers must pass one for Close to dismiss the screen;
 * top bar and container share white so they read as one surface.
 */
@Composable
fun EmailDelivery(
    onClickClose: () -> Unit = { }
) {
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.product_email_delivery_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions = listOf<@Composable DSTopBarActions.() -> Unit> {
                    Close(
                        onClick = { onClickClose() },
                        tint = MaterialTheme.dsColorsV2.black
                    )
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.white
    ) {
        // it is the scaffold's inner padding, so the content's top padding clears the top bar.
        EmailDelivery(contentPadding = it)
    }
}
