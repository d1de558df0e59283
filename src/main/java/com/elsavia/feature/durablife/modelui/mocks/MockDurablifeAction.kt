/*
 * Builds fixed ActionItem values, one for each kind of action that the device detail mock lists: a
 * support case detail link, an invoice download and an incident report. Each call returns a new
 * item with hard-coded French labels.
 */
package com.elsavia.feature.durablife.modelui.mocks

import com.elsavia.feature.durablife.domain.models.Action
import com.elsavia.feature.durablife.domain.models.ActionIcon
import com.elsavia.feature.durablife.domain.models.ActionItem
import com.elsavia.feature.durablife.domain.models.ActionType

internal fun mockDurablifeAction(): ActionItem {
    return ActionItem(
        icon = ActionIcon.TOOL,
        label = "Conseils et entretien",
        subtext = "(utilisation, entretien...)",
        action = Action(type = ActionType.DURABLIFE_SUPPORT_CASE_DETAIL, value = null),
    )
}

/**
 * The invoice item shows its number in subtext and is the only one of the three whose action value
 * is not null.
 */
internal fun mockDurablifeActionDownload(): ActionItem {
    return ActionItem(
        icon = ActionIcon.DOC,
        label = "Télécharger la facture",
        subtext = "N°1234567890",
        action = Action(
            type = ActionType.INVOICE,
            value = "",
        ),
    )
}

/**
 * The incident entry opens the AI_CHATBOT action type rather than a support case type and passes
 * no value.
 */
internal fun mockDurablifeActionError(): ActionItem {
    return ActionItem(
        icon = ActionIcon.WARNING,
        label = "Déclarer un incident",
        subtext = "(panne, disfonction...)",
        action = Action(
            type = ActionType.AI_CHATBOT,
            value = null,
        ),
    )
}
