package com.elsavia.feature.durablife.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi
import org.threeten.bp.LocalDate

/**
 * Each lambda is held in a val of this object, so it is created once and the same instance is
 * reused on every composition.
 */
internal object ComposableSingletonsDurablifeItemSupportCaseDefaults {

    val inProgressCase: @Composable () -> Unit = {
        StatusTypeUi.IN_PROGRESS.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(),
                statusColor = statusColor()
            )
        }
    }

    /**
     * Surface supplies the theme background and content colour that the bare case lacks.
     */
    val surfaceInProgress: @Composable () -> Unit = {
        Surface {
            inProgressCase()
        }
    }

    val canceledCase: @Composable () -> Unit = {
        StatusTypeUi.CANCELED.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(),
                statusColor = statusColor()
            )
        }
    }

    val surfaceCanceled: @Composable () -> Unit = {
        Surface {
            canceledCase()
        }
    }

    val readyCase: @Composable () -> Unit = {
        StatusTypeUi.READY.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(),
                statusColor = statusColor()
            )
        }
    }

    val surfaceReady: @Composable () -> Unit = {
        Surface {
            readyCase()
        }
    }

    val resolvedCase: @Composable () -> Unit = {
        StatusTypeUi.RESOLVED.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(),
                statusColor = statusColor()
            )
        }
    }

    val surfaceResolved: @Composable () -> Unit = {
        Surface {
            resolvedCase()
        }
    }

    val completedCase: @Composable () -> Unit = {
        StatusTypeUi.COMPLETED.apply {
            // This assigns to the shared COMPLETED instance, so the date stays set for every later
            // reader of it, not only this case.
            resolvedAt = LocalDate.of(2025, 12, 29)
        }.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(),
                statusColor = statusColor()
            )
        }
    }

    val surfaceCompleted: @Composable () -> Unit = {
        Surface {
            completedCase()
        }
    }
}
