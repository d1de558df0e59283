/*
 * Lifecycle states shared by support case statuses and their individual steps.
 */
package com.elsavia.feature.durablife.domain.models

enum class StatusType {
    IN_PROGRESS,
    CANCELED,
    READY,
    RESOLVED
}
