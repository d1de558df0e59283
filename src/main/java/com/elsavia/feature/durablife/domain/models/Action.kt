/*
 * Pairs an optional action kind with an optional string value, either of which may be null.
 */
package com.elsavia.feature.durablife.domain.models

data class Action(
    val type: ActionType?,
    val value: String?
)
