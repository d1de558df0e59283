/*
 * Support case record; status and device may be null, ids and creation date may not.
 */
package com.elsavia.feature.durablife.domain.models

import org.threeten.bp.LocalDate

data class SupportCase(
    val id: String,
    val folderId: String,
    val status: SupportCaseStatus?,
    val device: DeviceLight?,
    val externalFolderId: String,
    val creationDate: LocalDate
)
