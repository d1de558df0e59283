/*
 * Holds a response UUID string and a list of error strings.
 */
package com.elsavia.data.models.rest.store.yext

import java.util.ArrayList

data class YextMetaData(
    val uuid: String,
    val errors: ArrayList<String>
)
