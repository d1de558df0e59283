package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi
import org.threeten.bp.LocalDate

/**
 * Each property holds one fixed lambda built once on this object, so every read returns the same
 * instance instead of a new one per composition.
 */
@Suppress("FunctionName")
internal object ComposableSingletonsDurablifeItemKt {
    /**
     * The first argument is this lambda's key and equals the number in the property name; keep the
     * two in step if either changes. The false flag asks for no recomposition tracking, since the
     * block reads no changing state.
     */
    internal val `lambda$1511086540` = composableLambdaInstance(
        1511086540,
        false,
        @Composable {
            DurablifeItem(
                supportCase = `lambda$-256202379`,
                device = `lambda$1696595`,
                onClick = {}
            )
        }
    )
    /**
     * The receiver type lets Device be resolved against DurablifeItemDeviceDefaults inside the
     * block.
     */
    internal val `lambda$-757470798`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
    internal val `lambda$1713472134` = composableLambdaInstance(
        1713472134,
        false,
        @Composable {
            DurablifeItem(
                supportCase = `lambda$-139097105`,
                device = `lambda$-1406286259`,
                onClick = {}
            )
        }
    )
    /**
     * The receiver type lets Default be resolved against DurablifeItemSupportCaseDefaults inside
     * the block.
     */
    internal val `lambda$-139097105`: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.IN_PROGRESS.labelColor(),
                status = StatusTypeUi.IN_PROGRESS.status(),
                statusColor = StatusTypeUi.IN_PROGRESS.statusColor()
            )
        }
    internal val `lambda$-1406286259`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val `lambda$-256202379`: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.RESOLVED.labelColor(),
                status = StatusTypeUi.RESOLVED.status(),
                statusColor = StatusTypeUi.RESOLVED.statusColor()
            )
        }
    internal val `lambda$-1294123848`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
    internal val `lambda$624943281` = composableLambdaInstance(
        624943281,
        false,
        @Composable {
            // supportCase is left out, so DurablifeItem uses its own default value for it.
            DurablifeItem(
                device = `lambda$-1294123848`,
                onClick = {}
            )
        }
    )
    internal val `lambda$-460689068`: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.IN_PROGRESS.labelColor(),
                status = StatusTypeUi.IN_PROGRESS.status(),
                statusColor = StatusTypeUi.IN_PROGRESS.statusColor()
            )
        }
    internal val `lambda$-441954667` = composableLambdaInstance(
        -441954667,
        false,
        @Composable {
            DurablifeItem(
                supportCase = `lambda$606663692`,
                device = `lambda$11597294`,
                onClick = {}
            )
        }
    )
    internal val `lambda$1696595`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val `lambda$-216146818`: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            Default(
                savNumberLabel = "R8013533366",
                labelColor = StatusTypeUi.RESOLVED.labelColor(),
                status = StatusTypeUi.RESOLVED.status(),
                statusColor = StatusTypeUi.RESOLVED.statusColor()
            )
        }
    /**
     * resolvedAt is written on the shared COMPLETED value before the three reads below. Any of
     * labelColor, status or statusColor that uses it will see this date. Setting it after those
     * calls would leave them with the earlier value.
     */
    internal val `lambda$606663692`: @Composable DurablifeItemSupportCaseDefaults.() -> Unit =
        {
            val statusType = StatusTypeUi.COMPLETED
            statusType.resolvedAt = LocalDate.of(2025, 12, 29)
            Default(
                savNumberLabel = "R8013533366",
                labelColor = statusType.labelColor(),
                status = statusType.status(),
                statusColor = statusType.statusColor()
            )
        }
    internal val `lambda$11597294`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                ref = "Réf. 1211106"
            )
        }
    internal val `lambda$2137386731` = composableLambdaInstance(
        2137386731,
        false,
        @Composable {
            DurablifeItem(supportCase = `lambda$-460689068`, device = `lambda$-757470798`, onClick = {
            })
        }
    )
    internal val `lambda$488231893` = composableLambdaInstance(
        488231893,
        false,
        @Composable {
            DurablifeItem(
                supportCase = `lambda$-216146818`,
                device = `lambda$-1525951396`,
                onClick = {})
        }
    )
    internal val `lambda$-1525951396`: @Composable DurablifeItemDeviceDefaults.() -> Unit =
        {
            Device(
                brand = "Whirlpool",
                name = "Lave linge hublot Whirlpool",
                purchaseDate = "24/05/2024",
                productImageUrl = ""
            )
        }
}
