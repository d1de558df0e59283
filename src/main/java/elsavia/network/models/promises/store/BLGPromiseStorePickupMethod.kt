/*
 * Maps the generated pickup-method type onto the app's own enum.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.type.PromiseStorePickupMethod

enum class BLGPromiseStorePickupMethod {
    DRIVE,
    IN_STORE,
    UNKNOWN__,
    ;

    companion object {
        fun from(dto: PromiseStorePickupMethod) =
            when (dto) {
                PromiseStorePickupMethod.DRIVE -> DRIVE
                PromiseStorePickupMethod.IN_STORE -> IN_STORE
                else -> UNKNOWN__
            }
    }
}
