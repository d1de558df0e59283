/*
 * Plain value holder: a title plus optional subtext, image URL and redirect URL.
 */
package com.elsavia.data.models.loyalty

data class EmptyContract(val title: String,
                         val subText: String?,
                         val urlImage: String?,
                         val urlRedirection: String?
)
