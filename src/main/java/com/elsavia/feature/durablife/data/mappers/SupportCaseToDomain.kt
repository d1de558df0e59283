/*
 * Converts network support-case models into domain models. A detail maps its case and each
 * sequencer step; steps map their period as a date slot and their state through the status
 * mapping, while case statuses keep a label and a date that degrades to null rather than throwing.
 */
package com.elsavia.feature.durablife.data.mappers

import elsavia.network.models.durablife.BLGDateSlot
import elsavia.network.models.durablife.BLGDurabLifeDeviceLight
import elsavia.network.models.durablife.BLGDurabLifeSupportCase
import elsavia.network.models.durablife.BLGDurabLifeSupportCaseDetail
import elsavia.network.models.durablife.BLGStatusType
import elsavia.network.models.durablife.BLGSupportCaseSequencer
import elsavia.network.models.durablife.BLGSupportCaseStatus

import com.elsavia.feature.durablife.domain.models.DateSlot
import com.elsavia.feature.durablife.domain.models.DeviceLight
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseDetail
import com.elsavia.feature.durablife.domain.models.SupportCaseStatus
import com.elsavia.feature.durablife.domain.models.SupportCaseStep

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * creationDate is required; a malformed value throws, unlike the status date.
 */
fun BLGDurabLifeSupportCase.toDomain() = SupportCase(
    id = id,
    folderId = folderId,
    status = status?.toDomain(),
    device = device?.toDomain(),
    externalFolderId = externalFolderId,
    creationDate = LocalDate.parse(creationDate.raw),
)

/**
 * Steps are mapped in sequencer order.
 */
fun BLGDurabLifeSupportCaseDetail.toDomain() = SupportCaseDetail(
    supportCase = supportCase?.toDomain(),
    steps = sequencer.map { it.toDomain() }
)

/**
 * runCatching turns a null or unparseable date into a null date instead of throwing.
 */
fun BLGSupportCaseStatus.toDomain() = SupportCaseStatus(
    state = state.toDomain(),
    label = label,
    date = runCatching { LocalDate.parse(date?.raw) }.getOrNull()
)

/**
 * Several network states collapse: ERROR and CANCELLED both become CANCELED, WARNING and UNKNOWN__
 * both become IN_PROGRESS. With no else branch, a new network value needs its own branch here
 * before this compiles.
 */
fun BLGStatusType.toDomain() = when (this) {
    BLGStatusType.SUCCESS -> StatusType.RESOLVED
    BLGStatusType.INFO -> StatusType.READY
    BLGStatusType.WARNING -> StatusType.IN_PROGRESS
    BLGStatusType.ERROR -> StatusType.CANCELED
    BLGStatusType.CANCELLED -> StatusType.CANCELED
    BLGStatusType.UNKNOWN__ -> StatusType.IN_PROGRESS
}

/**
 * A missing period or state leaves period or state null.
 */
fun BLGSupportCaseSequencer.toDomain() = SupportCaseStep(
    label = label,
    period = period?.toDomain(),
    state = state?.toDomain()
)

/**
 * The slot date is required and throws if malformed; each time is parsed only when present, as an
 * ISO local time such as 14:30.
 */
fun BLGDateSlot.toDomain() = DateSlot(
    date = LocalDate.parse(this.date.raw),
    startTime = startTime?.raw?.let { time -> LocalTime.parse(time) },
    endTime = endTime?.raw?.let { time -> LocalTime.parse(time) },
)

/**
 * A null image URL becomes an empty string, so the domain field is never null.
 */
fun BLGDurabLifeDeviceLight.toDomain() = DeviceLight(
    saleId = saleId,
    reference = reference,
    brand = brand,
    name = name,
    imgUrl = imgUrl ?: "",
)
