/*
 * Builds sample Device values and their UI form. mockDurablifeDevice fills every field with fixed
 * data and nests a warranty and an in-progress support case. The list builder calls it with a
 * different id for each entry so that the entries can be told apart. mockDurablifeDevicesUi then
 * maps that list through toUi, so each UI item comes from a freshly built device.
 */
package com.elsavia.feature.durablife.modelui.mocks

import com.elsavia.feature.durablife.domain.models.Device
import com.elsavia.feature.durablife.domain.models.DeviceLight
import com.elsavia.feature.durablife.domain.models.DeviceWarranty
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseStatus
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.mappers.toUi

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * The id reaches the nested DeviceLight but the name does not, which keeps the default label.
 * buyingDate is read from the clock, so results vary between calls.
 */
internal fun mockDurablifeDevice(
    id: String = "R8013533366",
    name: String = "Lave-linge Samsung WW90T534DAW/EF",
): Device {
    // Extended validity ends one year after the initial validity, and final validity two years
    // after.
    return Device(
        saleId = id,
        saleLineItemId = "SLI123456789",
        imgUrl = "https://images.example/is/image/Shop/8003437798795_h_f_l_0?wid=388&hei=388&resMode=sharp2&op_usm=1.75,0.3,2,0",
        brand = "Whirlpool",
        name = name,
        reference = "8003437798795",
        buyingDate = OffsetDateTime.now(),
        warranty = DeviceWarranty(
            initialValidity = LocalDate.of(2025, 6, 15),
            extendedValidity = LocalDate.of(2026, 6, 15),
            finalValidity = LocalDate.of(2027, 6, 15),
        ),
        supportCase = SupportCase(
            id = "R8013533366",
            folderId = "8013533366",
            status = SupportCaseStatus(
                state = StatusType.IN_PROGRESS,
                label = "En cours",
                date = LocalDate.of(2025, 6, 15),
            ),
            device = DeviceLight(
                saleId = id,
                reference = "8003437798795",
                brand = "Whirlpool",
                name = "Lave-linge Samsung WW90T534DAW/EF",
                imgUrl = "https://images.example.",
            ),
            externalFolderId = "EXT123456789",
            creationDate = LocalDate.of(2024, 6, 15),
        ),
    )
}

/**
 * Returns four devices with ids R8013533366 to R8013533369. The first keeps the default long name,
 * and the other three share the shorter name. The nested support case id stays R8013533366 for
 * every entry because mockDurablifeDevice hard-codes it, while the nested DeviceLight saleId
 * follows the id passed in.
 */
internal fun mockDurablifeDevices(): ImmutableList<Device> {
    return persistentListOf(
        mockDurablifeDevice(id = "R8013533366"),
        mockDurablifeDevice(id = "R8013533367", name = "Lave-linge Samsung"),
        mockDurablifeDevice(id = "R8013533368", name = "Lave-linge Samsung"),
        mockDurablifeDevice(id = "R8013533369", name = "Lave-linge Samsung"),
    )
}

/**
 * Mapping keeps list order, so index i of this list is the UI form of index i of
 * mockDurablifeDevices. Every call rebuilds the devices first rather than reusing an earlier list.
 */
internal fun mockDurablifeDevicesUi(): ImmutableList<DeviceUi> {
    return mockDurablifeDevices().map { it.toUi() }.toImmutableList()
}
