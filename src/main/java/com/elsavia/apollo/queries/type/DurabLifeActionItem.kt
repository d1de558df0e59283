/*
 * Describes the DurabLifeActionItem object type and records that it implements the BaseActionItem
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DurabLifeActionItem() {
    companion object {
        val type: ObjectType = ObjectType.Builder("DurabLifeActionItem").interfaces(
            listOf(
                BaseActionItem.type,
            )
        ).build()
    }
}
