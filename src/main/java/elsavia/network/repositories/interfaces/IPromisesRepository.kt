/*
 * Declares two suspend availability lookups, each built from its own input object. Out-of-store
 * promises come back as a single BLGOutOfStorePromises, and store pickup promises come back as a
 * list of BLGPromiseStoreAvailability.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.inputs.promise.BLGOutOfStorePromisesInput
import elsavia.network.models.inputs.promise.BLGStorePickUpPromisesInput
import elsavia.network.models.promises.BLGOutOfStorePromises
import elsavia.network.models.promises.store.BLGPromiseStoreAvailability

interface IPromisesRepository {
    suspend fun getOutOfStorePromises(input: BLGOutOfStorePromisesInput): BLGResult<BLGOutOfStorePromises>

    suspend fun getStorePickUpPromises(
        input: BLGStorePickUpPromisesInput
    ): BLGResult<List<BLGPromiseStoreAvailability>>
}
