/*
 * Describes one action entry with a required icon, optional label and subtext, and an optional
 * Action.
 */
package com.elsavia.feature.durablife.domain.models

data class ActionItem(
    val icon: ActionIcon,
    val label: String?,
    val subtext: String?,
    val action: Action?
)
