/*
 * Pairs a description with a URL, both declared non-null.
 */
package com.elsavia.catalog.models.rest.store.yext

data class YextMessageBodyDTO(val description : String,
                              val url : String)
