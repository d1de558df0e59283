/*
 * Response metadata: a uuid string and a list of error strings.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextMetaData(val uuid : String,
                        val errors : ArrayList<String>)
