/*
 * Identifies a tracked user by an optional id and an optional email hash.
 */
package com.elsavia.data.tracking

data class PrividexUser(
    val id: String?,
    val emailHash: String?
)
