/*
 * Plain holder for a store entity's metadata; copy() shares the same mutable labels list.
 */
package com.elsavia.data.models.rest.store.yext

data class YextStoreMetaDataDTO(
    val accountId: String,
    val uid: String,
    val id: String,
    val timestamp: String,
    val labels: ArrayList<String>,
    val folderId: String,
    val language: String,
    val entityType: String
)
