/*
 * Supplies ready-made composable blocks that render DurablifeItem with sample data, one item per
 * combination of support-case status and device details. Each item lambda passes DurablifeItem two
 * slot lambdas. The support-case slot runs with a DurablifeItemSupportCaseDefaults receiver and
 * calls Default. The device slot runs with a DurablifeItemDeviceDefaults receiver and calls
 * Device. Slot lambdas are plain typed vals, while the items are wrapped by
 * composableLambdaInstance.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi
import org.threeten.bp.LocalDate

/**
 * Every block is a val in a singleton object, so each composition receives the same lambda
 * reference instead of a new one.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsDurablifeItemKt {
    /**
     * The first argument is this lambda's key, distinct from the other keys in this object. The
     * false flag asks for no recomposition tracking, since the block reads no changing state.
     */
    internal val resolvedWithRefItem = composableLambdaInstance(
        1511086540,
        false,
        @Composable {
            // The slot vals named here are declared further down. They are read only when this
            // block runs, not while the object initialises, so by then every field is already set
            // and the declaration order does not matter.
            DurablifeItem(
                supportCase = resolvedWithRefSupportCase,
                device = resolvedWithRefDevice,
                onClick = {}
            )
        }
    )
    /**
     * These are the same arguments as noSupportCaseDevice and resolvedWithDateDevice. The
     * "WithDate" items differ from the "WithRef" ones only through this device slot, which sets
     * purchaseDate and productImageUrl instead of ref, because their support-case status still
     * passes null.
     */
    internal val inProgressWithDateDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
    internal val inProgressWithRefItem = composableLambdaInstance(
        1713472134,
        false,
        @Composable {
            DurablifeItem(
                supportCase = inProgressWithRefSupportCase,
                device = inProgressWithRefDevice,
                onClick = {}
            )
        }
    )
    /**
     * The label colour, status and status colour all come from one StatusTypeUi entry, so the
     * three stay consistent. In-progress and resolved cases pass null to status(). Only the
     * completed case supplies a date.
     */
    internal val inProgressWithRefSupportCase: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.IN_PROGRESS.labelColor(),
                status = StatusTypeUi.IN_PROGRESS.status(null),
                statusColor = StatusTypeUi.IN_PROGRESS.statusColor()
            )
        }
    /**
     * This device uses ref in place of purchaseDate and productImageUrl, so it renders the
     * reference line rather than a purchase date.
     */
    internal val inProgressWithRefDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val resolvedWithRefSupportCase: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.RESOLVED.labelColor(),
                status = StatusTypeUi.RESOLVED.status(null),
                statusColor = StatusTypeUi.RESOLVED.statusColor()
            )
        }
    internal val noSupportCaseDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
    internal val noSupportCaseItem = composableLambdaInstance(
        624943281,
        false,
        @Composable {
            // No supportCase argument is given, so DurablifeItem falls back on whatever default it
            // declares for that parameter. Only the device slot is shown.
            DurablifeItem(
                device = noSupportCaseDevice,
                onClick = {}
            )
        }
    )
    /**
     * This slot has the same content as inProgressWithRefSupportCase. Its item differs only
     * through the device slot it is paired with.
     */
    internal val inProgressWithDateSupportCase: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.IN_PROGRESS.labelColor(),
                status = StatusTypeUi.IN_PROGRESS.status(null),
                statusColor = StatusTypeUi.IN_PROGRESS.statusColor()
            )
        }
    internal val completedWithRefItem = composableLambdaInstance(
        -441954667,
        false,
        @Composable {
            DurablifeItem(
                supportCase = completedWithRefSupportCase,
                device = completedWithRefDevice,
                onClick = {}
            )
        }
    )
    internal val resolvedWithRefDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val resolvedWithDateSupportCase: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.RESOLVED.labelColor(),
                status = StatusTypeUi.RESOLVED.status(null),
                statusColor = StatusTypeUi.RESOLVED.statusColor()
            )
        }
    /**
     * A local statusType is used so that labelColor, status and statusColor all read the same
     * entry. Changing this one line switches all three together.
     */
    internal val completedWithRefSupportCase: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            val statusType = StatusTypeUi.COMPLETED
            Default(
                savNumberLabel = "R8013533366",
                labelColor = statusType.labelColor(),
                status = statusType.status(LocalDate.of(2025, 12, 29)),
                statusColor = statusType.statusColor()
            )
        }
    internal val completedWithRefDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val inProgressWithDateItem = composableLambdaInstance(
        2137386731,
        false,
        @Composable {
            // The click handler is an empty lambda, so tapping the rendered item has no effect.
            DurablifeItem(supportCase = inProgressWithDateSupportCase, device = inProgressWithDateDevice, onClick = {
            })
        }
    )
    internal val resolvedWithDateItem = composableLambdaInstance(
        488231893,
        false,
        @Composable {
            DurablifeItem(
                supportCase = resolvedWithDateSupportCase,
                device = resolvedWithDateDevice,
                onClick = {})
        }
    )
    /**
     * This slot matches inProgressWithDateDevice and noSupportCaseDevice, so it shows a purchase
     * date and image URL rather than a reference.
     */
    internal val resolvedWithDateDevice: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
}
