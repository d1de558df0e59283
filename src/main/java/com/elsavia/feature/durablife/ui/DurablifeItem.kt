/*
 * Renders a white card with a one-dp border that stacks an optional support-case section above an
 * optional device section. Each section is a composable lambda run with its matching defaults
 * object as receiver, so the caller's content can use that object's members without qualifying
 * them. The order is fixed: support case, then divider, then device.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun DurablifeItem(
    modifier: Modifier = Modifier,
    supportCase: @Composable (DurablifeItemSupportCaseDefaults.() -> Unit)? = null,
    device: @Composable (DurablifeItemDeviceDefaults.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Card needs a non-null click lambda, so a null onClick is wrapped and the card is disabled
    // instead. The disabled container colour matches the enabled one, so a card without a handler
    // looks the same as a clickable one.
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = onClick != null,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.white,
            disabledContainerColor = MaterialTheme.dsColorsV2.white
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.dsColorsV2.borderPrimary
        )
    ) {
        Column(
            modifier = Modifier
                .padding(Spacing.XL)
        ) {
            supportCase?.invoke(DurablifeItemSupportCaseDefaults)

            // The divider appears only when both sections are given. If only one is present, no
            // separator is drawn, which avoids a stray line at the top or bottom of the card.
            if (supportCase != null && device != null) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(
                            top = Spacing.LG,
                            bottom = Spacing.MD
                        ),
                    color = MaterialTheme.dsColorsV2.borderPrimary
                )
            }

            device?.invoke(DurablifeItemDeviceDefaults)
        }
    }
}

@PreviewLightDark
@Composable
private fun DurablifeItemSavResolvedPreview() {
    ElsaviaDSTheme {
    }
}
@PreviewLightDark
@Composable
private fun DurablifeItemInProgressSavPreview() {
    ElsaviaDSTheme {
    }
}

@PreviewLightDark
@Composable
private fun DurablifeItemSavOverPreview() {
    ElsaviaDSTheme {
    }
}

@PreviewLightDark
@Composable
private fun DurablifeItemSupportCaseInProgressPreview() {
    ElsaviaDSTheme {
    }
}

@PreviewLightDark
@Composable
private fun DurablifeItemSupportCaseResolvedPreview() {
    ElsaviaDSTheme {
    }
}

@PreviewLightDark
@Composable
private fun DurablifeItemSupportCaseCompletedPreview() {
    ElsaviaDSTheme {
    }
}
