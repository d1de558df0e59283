/*
 * Maps BLGCivility onto the generated Civility, one constant to one constant; being an exhaustive
 * when expression, a new BLGCivility constant fails compilation until it is mapped.
 */
@file:JvmName("BLGSupportInterventionContactKt")

package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.Civility

fun BLGCivility.toCivility() = when (this) {
    BLGCivility.MISS -> Civility.MISS
    BLGCivility.MISTER -> Civility.MISTER
    BLGCivility.UNKNOWN__ -> Civility.UNKNOWN__
}
