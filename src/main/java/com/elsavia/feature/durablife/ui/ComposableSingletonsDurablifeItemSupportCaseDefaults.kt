/*
 * Holds composable lambdas that draw DurablifeItemSupportCaseDefaults.Default once for each
 * StatusTypeUi entry. Every case uses the same label, so only the status-driven values change
 * between them. Each "Case" lambda takes its colors and status text from the entry it runs on.
 * Each "surface" lambda calls its matching case inside a Material3 Surface. Because the lambdas
 * are vals of an object, each one is created once and then shared.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi
import org.threeten.bp.LocalDate

internal object ComposableSingletonsDurablifeItemSupportCaseDefaults {

    /**
     * run makes IN_PROGRESS the implicit receiver, so labelColor(), status(...) and statusColor()
     * can resolve against that entry; the other cases repeat this pattern with their own entry.
     */
    val inProgressCase: @Composable () -> Unit = {
        StatusTypeUi.IN_PROGRESS.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(null),
                statusColor = statusColor()
            )
        }
    }

    /**
     * Surface supplies the themed background and content color that the bare case lambda does not
     * have.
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
                status = status(null),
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
                status = status(null),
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
                status = status(null),
                statusColor = statusColor()
            )
        }
    }

    val surfaceResolved: @Composable () -> Unit = {
        Surface {
            resolvedCase()
        }
    }

    /**
     * Unlike the other four cases, status gets a fixed LocalDate instead of null, so this is the
     * only case whose status call has a date to use.
     */
    val completedCase: @Composable () -> Unit = {
        StatusTypeUi.COMPLETED.run {
            DurablifeItemSupportCaseDefaults.Default(
                savNumberLabel = "R8013533366",
                labelColor = labelColor(),
                status = status(LocalDate.of(2025, 12, 29)),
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
