/*
 * Wraps one optional loyalty program, left Absent unless a program is given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputSubscription(
        val program: Optional<ProgramLoyalty?> = Optional.Absent
)
