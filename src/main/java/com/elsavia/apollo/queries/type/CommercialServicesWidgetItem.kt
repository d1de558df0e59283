/*
 * Holds the Apollo schema descriptor for the GraphQL object type CommercialServicesWidgetItem.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CommercialServicesWidgetItem {
    companion object {
        val type = ObjectType.Builder("CommercialServicesWidgetItem").build()
    }
}
