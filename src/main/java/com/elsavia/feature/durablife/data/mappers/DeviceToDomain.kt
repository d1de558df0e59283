/*
 * Converts network device lists and devices into domain models, parsing raw date strings into
 * threeten types. A device list maps each item through the device mapper, which in turn maps its
 * warranty and optional support case.
 */
package com.elsavia.feature.durablife.data.mappers

import elsavia.network.models.durablife.BLGDurabLifeDevice
import elsavia.network.models.durablife.BLGDurabLifeDevices
import elsavia.network.models.durablife.BLGDurablifeDeviceWarranty

import com.elsavia.feature.durablife.domain.models.Device
import com.elsavia.feature.durablife.domain.models.DeviceWarranty
import com.elsavia.feature.durablife.domain.models.Devices

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * Count and paging flag are copied as is; only items are transformed.
 */
fun BLGDurabLifeDevices.toDomain() = Devices(
    nbPurchases = nbPurchases,
    mayHasMoreItems = mayHasMoreItems,
    items = items.map { it.toDomain() }
)

fun BLGDurabLifeDevice.toDomain() = Device(
    saleId = saleId,
    saleLineItemId = saleLineItemId,
    imgUrl = imgUrl.toString(),
    brand = brand,
    name = name,
    reference = reference,
    buyingDate = OffsetDateTime.parse(buyingDate.raw),
    warranty = warranty.toDomain(),
    supportCase = supportCase?.toDomain()
)

/**
 * Receiver is nullable, so a missing warranty still yields a DeviceWarranty whose three dates are
 * null; each date is null when its raw value is absent and throws when present but not an ISO
 * local date.
 */
fun BLGDurablifeDeviceWarranty?.toDomain() = DeviceWarranty(
    initialValidity = this?.initialValidity?.raw?.let { LocalDate.parse(it) },
    extendedValidity = this?.extendedValidity?.raw?.let { LocalDate.parse(it) },
    finalValidity = this?.finalValidity?.raw?.let { LocalDate.parse(it) },
)
