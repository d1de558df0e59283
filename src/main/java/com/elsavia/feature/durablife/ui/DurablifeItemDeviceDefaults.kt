/*
 * Builds one row of the durablife list by filling three slots of DurablifeListItem: an optional
 * product image, an optional trailing arrow and a column of text. Each optional argument decides
 * whether its piece is drawn. A null or blank image URL drops the leading slot, clickable = false
 * drops the arrow, and a null ref or purchaseDate hides that line. Nothing is remembered between
 * compositions, so the row is rebuilt from its arguments every time.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elsavia.core.R
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * UI components for durablife screen
 */
object DurablifeItemDeviceDefaults {

    /**
     * clickable only decides whether the arrow is drawn and sets no click handler; any click
     * behaviour has to come in through modifier, which is passed to DurablifeListItem unchanged.
     */
    @Composable
    fun Device(
        brand: String,
        name: String,
        modifier: Modifier = Modifier,
        clickable: Boolean = true,
        purchaseDate: String? = null,
        ref: String? = null,
        productImageUrl: String? = null
    ) {
        // takeIf turns "" or whitespace-only URLs into null, so DurablifeListItem gets no leading
        // content instead of an image with nothing to load.
        DurablifeListItem(
            modifier = modifier,
            leadingContent = productImageUrl?.takeIf { it.isNotBlank() }?.let {
                {
                    // The image box is fixed at 72 dp and Fit scales the picture to fit inside it
                    // without cropping. The placeholder drawable appears while Coil loads the URL,
                    // and the product name is reused as the accessibility label.
                    AsyncImage(
                        modifier = Modifier.size(72.dp),
                        model = it,
                        contentDescription = name,
                        placeholder = painterResource(R.drawable.ic_placeholder_home),
                        contentScale = ContentScale.Fit,
                    )
                }
            },
            // Trailing indicator shown only for clickable items
            trailingContent = if (clickable) {
                {
                    // The arrow is decorative, so a null contentDescription keeps screen readers
                    // from announcing it.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            } else null,
            content = {
                Column {
                    // SpaceBetween puts brand at the start and ref at the far end; with no ref,
                    // the brand sits alone at the start.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = brand,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.W600,
                            color = MaterialTheme.dsColorsV2.textSecondary
                        )
                        // Only null hides the reference; an empty string still adds an empty Text.
                        if (ref != null) {
                            Text(
                                text = ref,
                                style = MaterialTheme.typography.bodySmall,
                                fontWeight = FontWeight.W400,
                                color = MaterialTheme.dsColorsV2.textSecondary
                            )
                        }
                    }
                    // Long product titles are cut to two lines and end with an ellipsis.
                    Text(
                        text = name,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The date is shown exactly as passed, with no parsing or formatting here.
                    if (purchaseDate != null) {
                        Text(
                            text = purchaseDate,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.dsColorsV2.textSecondary
                        )
                    }
                }
            }
        )
    }
}
