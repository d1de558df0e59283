/*
 * Maps network device-detail models into domain models. Nullable nested objects stay null, lists
 * are mapped element by element, and the icon and action-type enums collapse unknown values into a
 * fallback.
 */
package com.elsavia.feature.durablife.data.mappers

import elsavia.network.models.durablife.BLGAction
import elsavia.network.models.durablife.BLGActionItemIcon
import elsavia.network.models.durablife.BLGActionType
import elsavia.network.models.durablife.BLGDurabLifeActionItem
import elsavia.network.models.durablife.BLGDurabLifeDeviceDetail

import com.elsavia.feature.durablife.domain.models.Action
import com.elsavia.feature.durablife.domain.models.ActionIcon
import com.elsavia.feature.durablife.domain.models.ActionItem
import com.elsavia.feature.durablife.domain.models.ActionType
import com.elsavia.feature.durablife.domain.models.DeviceDetail

/**
 * A missing device stays null instead of failing the whole detail.
 */
fun BLGDurabLifeDeviceDetail.toDomain() =
    DeviceDetail(
        device = device?.toDomain(),
        actions = actions.map { it.toDomain() },
        history = history.map { it.toDomain() }
    )

fun BLGDurabLifeActionItem.toDomain() =
    ActionItem(
        icon = icon.toDomain(),
        label = label,
        subtext = subtext,
        action = action?.toDomain()
    )

/**
 * Because of the safe call, a null actionType gives a null type and never reaches the
 * DURABLIFE_SUPPORT_CASE_DETAIL fallback.
 */
fun BLGAction.toDomain() = Action(
    type = actionType?.toDomain(),
    value = value
)

/**
 * Receiver is nullable; null or any other icon value yields TOOL.
 */
fun BLGActionItemIcon?.toDomain() = when (this) {
    BLGActionItemIcon.BOOK -> ActionIcon.BOOK
    BLGActionItemIcon.DOC -> ActionIcon.DOC
    BLGActionItemIcon.WARNING -> ActionIcon.WARNING
    else -> ActionIcon.TOOL
}

/**
 * Null or any value other than the three listed yields DURABLIFE_SUPPORT_CASE_DETAIL.
 */
fun BLGActionType?.toDomain() = when (this) {
    BLGActionType.AI_CHATBOT -> ActionType.AI_CHATBOT
    BLGActionType.INVOICE -> ActionType.INVOICE
    BLGActionType.VIEW_INSTRUCTIONS -> ActionType.VIEW_INSTRUCTIONS
    else -> ActionType.DURABLIFE_SUPPORT_CASE_DETAIL
}
