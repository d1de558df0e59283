/*
 * Carries the three Apollo inputs built by BLGStorePickUpPromisesInput.toGetStorePromisesParams.
 * It has no logic, and every field is required and non-null.
 */
package elsavia.network.models.inputs.promise

import com.elsavia.apollo.queries.type.PromiseOfferInput
import com.elsavia.apollo.queries.type.PromiseStorePickupLocationInput
import com.elsavia.apollo.queries.type.PromiseUserInput

public class GetStorePromisesParams(
    val promiseStorePickupLocationInput: PromiseStorePickupLocationInput,
    val promiseOfferInput: PromiseOfferInput,
    val promiseUserInput: PromiseUserInput,
)
