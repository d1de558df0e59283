/*
 * Wraps the privacy category list, which defaults to empty when omitted.
 */
package com.elsavia.data.models.privacy

data class PrivacyCategories(
    val categories: List<PrivacyCategory> = emptyList()
)
