/*
 * Groups partners under one category name, both defaulting to empty.
 */
package com.elsavia.data.models.privacy

data class PrivacyCategory(
    val categoryName: String = "",
    val partners: List<Partner> = emptyList(),
)
