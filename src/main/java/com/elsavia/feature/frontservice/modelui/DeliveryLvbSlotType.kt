/*
 * Two slot kinds, REDUCED and STANDARD, used as the type of each AppointmentSlotUi.
 */
package com.elsavia.feature.frontservice.modelui

enum class DeliveryLvbSlotType {
    REDUCED,
    STANDARD,
}
