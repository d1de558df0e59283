/*
 * Converts the domain device-detail model into UI models for a Compose screen. DeviceDetail.toUi
 * fills the header, content and dates, and maps each action and history entry through its own
 * toUi. Each action gets the device's UI form, so every action carries the device it concerns.
 * Text and icons built from resources are stored as lambdas because stringResource and
 * painterResource are @Composable, so they can only be resolved during composition and not in
 * these plain mapping functions.
 */
package com.elsavia.feature.durablife.modelui.mappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.data.utils.format
import com.elsavia.feature.durablife.domain.models.Action
import com.elsavia.feature.durablife.domain.models.ActionIcon
import com.elsavia.feature.durablife.domain.models.ActionItem
import com.elsavia.feature.durablife.domain.models.ActionType
import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.modelui.entities.ActionItemTypeUi
import com.elsavia.feature.durablife.modelui.entities.ActionItemUi
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.modelui.entities.ActionUi
import com.elsavia.feature.durablife.modelui.entities.DeviceContentUi
import com.elsavia.feature.durablife.modelui.entities.DeviceDetailUi
import com.elsavia.feature.durablife.modelui.entities.DeviceHeaderUi
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import kotlinx.collections.immutable.toImmutableList
import org.threeten.bp.format.DateTimeFormatter

/**
 * Missing device fields fall back to "" or null rather than failing. The shown reference drops
 * leading zeros, so "000123" reads "123", while reference keeps the raw value.
 */
fun DeviceDetail.toUi() = DeviceDetailUi(
    reference = device?.reference ?: "",
    saleLineItemId = device?.saleLineItemId,
    folderId = device?.supportCase?.folderId,
    header = device?.supportCase?.let {
        // The header exists only when the device has a support case. The status date feeds both
        // the state mapping and resolvedAt. toUi is called on a possibly null state, so that
        // extension must accept a null receiver.
        DeviceHeaderUi(
            saleId = { stringResource(id = R.string.durablife_item_id, device?.supportCase?.id ?: "") },
            statusType = it.status?.state.toUi(device?.supportCase?.status?.date),
            resolvedAt = device?.supportCase?.status?.date
        )
    },
    content = DeviceContentUi(
        imgUrl = device?.imgUrl ?: "",
        brand = device?.brand ?: "",
        name = device?.name ?: "",
        ref = { stringResource(id = R.string.durablife_item_ref, device?.reference?.trimStart('0') ?: "") },
        buyingDate = { stringResource(id = R.string.durablife_item_purchase, device?.buyingDate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) ?: "") }
    ),
    buyingDate = device?.buyingDate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
    warrantyDate = device?.warranty?.finalValidity?.format(),
    actions = actions.map { action ->
        action.toUi(
            device = device?.toUi()
        )
    }.toImmutableList(),
    supportCases = history.map { it.toUi() }.toImmutableList(),
)

/**
 * The label falls back to "" while subtext stays nullable. The nested action receives the same
 * device as its parent item.
 */
fun ActionItem.toUi(
    device: DeviceUi?
) = ActionItemUi(
    type = getActionItemType(),
    icon = { this.getIcon() },
    iconEnd = { this.getIconEnd() },
    label = this.label ?: "",
    subtext = this.subtext,
    action = action?.toUi(device = device)
)

/**
 * Only WARNING becomes ERROR. Any other icon, for example BOOK, becomes INFO.
 */
fun ActionItem.getActionItemType(): ActionItemTypeUi = when (icon) {
    ActionIcon.WARNING -> ActionItemTypeUi.ERROR
    else -> ActionItemTypeUi.INFO
}

/**
 * The when has no else, so adding an ActionIcon value forces a new branch here. Callers must
 * invoke this inside composition.
 */
@Composable
fun ActionItem.getIcon(): Painter = when(icon) {
        ActionIcon.WARNING -> painterResource(id = R.drawable.picto_alert_stop)
        ActionIcon.BOOK -> painterResource(id = R.drawable.ic_book)
        ActionIcon.DOC -> painterResource(id = R.drawable.ic_document)
        ActionIcon.TOOL -> painterResource(id = R.drawable.ic_wrench)
    }

/**
 * A missing action or a null type falls through to the right-arrow icon.
 */
@Composable
fun ActionItem.getIconEnd(): Painter = when(action?.type) {
    ActionType.INVOICE -> painterResource(R.drawable.ic_download)
    ActionType.VIEW_INSTRUCTIONS -> painterResource(R.drawable.ic_download)
    else -> painterResource(R.drawable.ic_arrow_right)
}

/**
 * A null type gives a null actionType, and value is copied across unchanged.
 */
fun Action.toUi(
    device: DeviceUi?
) = ActionUi(
    device = device,
    actionType = type?.toUi(),
    value = value,
)

/**
 * The mapping is one-to-one with no else, so a new ActionType will not compile until it is mapped.
 */
fun ActionType.toUi(): ActionTypeUi = when (this) {
    ActionType.AI_CHATBOT -> ActionTypeUi.AI_CHATBOT
    ActionType.INVOICE -> ActionTypeUi.INVOICE
    ActionType.VIEW_INSTRUCTIONS -> ActionTypeUi.VIEW_INSTRUCTIONS
    ActionType.DURABLIFE_SUPPORT_CASE_DETAIL -> ActionTypeUi.DURABLIFE_SUPPORT_CASE_DETAIL
}
