/*
 * Holds descriptive fields for one store record: the account, identifiers, timestamp, folder,
 * language and entity type as strings, plus a list of labels.
 */
package com.elsavia.catalog.models.rest.store.yext

import java.util.ArrayList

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
