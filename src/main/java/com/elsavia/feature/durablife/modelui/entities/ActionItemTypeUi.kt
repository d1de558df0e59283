/*
 * Two kinds of action item, informational or error, set as ActionItemUi.type.
 */
package com.elsavia.feature.durablife.modelui.entities

enum class ActionItemTypeUi {
    INFO,
    ERROR
}
