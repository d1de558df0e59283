/*
 * Maps the generated slot-type enum onto the app's own enum, one constant to one.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.DeliveryLvbAppointmentSlotType

enum class BLGDeliveryLvbAppointmentSlotType {
    REDUCED,
    STANDARD,
    UNKNOWN__,
    ;

    companion object {
        fun from(dto: DeliveryLvbAppointmentSlotType): BLGDeliveryLvbAppointmentSlotType {
            // The when has a branch for each generated constant, so if a constant is added there,
            // this stops compiling until it is mapped.
            return when (dto) {
                DeliveryLvbAppointmentSlotType.REDUCED -> REDUCED
                DeliveryLvbAppointmentSlotType.STANDARD -> STANDARD
                DeliveryLvbAppointmentSlotType.UNKNOWN__ -> UNKNOWN__
            }
        }
    }
}
