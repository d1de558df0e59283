/*
 * Wraps the list of YextActuality records held in the entities field.
 */
package com.elsavia.data.models.rest.store.yext

data class YextActualities(
    val entities: java.util.ArrayList<YextActuality>
)
