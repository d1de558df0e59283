/*
 * Holds a list of YextActuality entries in its entities field.
 */
package com.elsavia.catalog.models.rest.store.yext

import java.util.ArrayList

data class YextActualities(
    val entities: ArrayList<YextActuality>
)
