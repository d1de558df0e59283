/*
 * Mirrors the GraphQL Civility enum as a local enum.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.type.Civility

enum class BLGCivility {
    MISS,
    MISTER,
    UNKNOWN__;

    companion object {
        fun from(dto: Civility) = when (dto) {
            Civility.MISS -> MISS
            Civility.MISTER -> MISTER
            // The schema's UNKNOWN and the client fallback UNKNOWN__ both map to UNKNOWN__. The
            // when has no else branch, so a new Civility constant stops compilation.
            Civility.UNKNOWN -> UNKNOWN__
            Civility.UNKNOWN__ -> UNKNOWN__
        }
    }
}
