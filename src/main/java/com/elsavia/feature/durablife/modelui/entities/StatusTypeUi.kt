package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.data.utils.format
import fr.elsavia.designsystem.theme.dsColorsV2
import org.threeten.bp.LocalDate

/**
 * Each constant is a single shared instance, so the resolution date is not kept here: status takes
 * the date of the item it is shown for. The lambdas are composable and read the theme and string
 * resources only when called in composition.
 */
enum class StatusTypeUi(
    val labelColor: @Composable () -> Color,
    val status: @Composable (resolvedAt: LocalDate?) -> String,
    val statusColor: @Composable () -> Color
) {
    /**
     * Shows the item's formatted resolution date, or an empty string while it is null, with a
     * transparent status colour.
     */
    COMPLETED(
        labelColor = { MaterialTheme.dsColorsV2.textSecondary },
        status = { resolvedAt -> resolvedAt?.format() ?: "" },
        statusColor = { Color.Transparent }
    ),
    IN_PROGRESS(
        labelColor = { MaterialTheme.dsColorsV2.textBrandPrimary },
        status = { stringResource(R.string.durablife_item_in_progress) },
        statusColor = { MaterialTheme.dsColorsV2.orange.orange400 }
    ),
    CANCELED(
        labelColor = { MaterialTheme.dsColorsV2.textTertiary },
        status = { stringResource(R.string.durablife_item_canceled) },
        statusColor = { MaterialTheme.dsColorsV2.gray.gray500 }
    ),
    READY(
        labelColor = { MaterialTheme.dsColorsV2.textPrimary },
        status = { stringResource(R.string.durablife_item_ready) },
        statusColor = { MaterialTheme.dsColorsV2.blue.blue200 }
    ),
    RESOLVED(
        labelColor = { MaterialTheme.dsColorsV2.success.success700 },
        status = { stringResource(R.string.durablife_item_resolved) },
        statusColor = { MaterialTheme.dsColorsV2.success.success200 }
    )
}
