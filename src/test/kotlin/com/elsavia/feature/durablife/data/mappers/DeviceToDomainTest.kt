package com.elsavia.feature.durablife.data.mappers

import com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment
import com.elsavia.apollo.queries.type.ActionItemIcon
import com.elsavia.feature.durablife.domain.models.ActionIcon
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.durablife.BLGDurabLifeActionItem
import elsavia.network.models.durablife.BLGDurabLifeDevice
import elsavia.network.models.durablife.BLGDurabLifeDevices
import elsavia.network.models.durablife.BLGDurablifeDeviceWarranty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class DeviceToDomainTest {
    /**
     * The fields are derived from ref; for example, "A" gives name "Device A", sale "sale-A" and
     * line "line-A". Only the reference, purchase date and warranty vary between devices.
     */
    private fun device(ref: String, bought: String, warranty: BLGDurablifeDeviceWarranty?) = BLGDurabLifeDevice(
        "Device $ref", null, ref, "sale-$ref", "line-$ref", BLGOffsetDateTime(bought), warranty, "Brand", null
    )

    @Test
    fun theSdksDevicesBecomeTheAssistAreasDevices() {
        val devices = BLGDurabLifeDevices(2, 2, true, listOf(
            device("A", "2024-03-01T10:00:00+01:00", BLGDurablifeDeviceWarranty(BLGLocalDate("2026-03-01"), null, BLGLocalDate("2027-03-01"))),
            device("B", "2023-11-20T08:30:00Z", null),
        )).toDomain()

        // The true passed to BLGDurabLifeDevices comes out as mayHasMoreItems.
        assertEquals(true, devices.mayHasMoreItems)
        val (a, b) = devices.items
        assertEquals("A", a.reference)
        // OffsetDateTime equality also compares the offset, so the +01:00 must be kept, not
        // converted.
        assertEquals(OffsetDateTime.parse("2024-03-01T10:00:00+01:00"), a.buyingDate)
        assertEquals(LocalDate.of(2026, 3, 1), a.warranty.initialValidity)
        // The warranty's null second date becomes a null extended validity.
        assertNull(a.warranty.extendedValidity)
        assertEquals(LocalDate.of(2027, 3, 1), a.warranty.finalValidity)
        // a device without warranty still has one, with no dates
        assertNull(b.warranty.finalValidity)
    }

    @Test
    fun anActionIconTheAppDoesNotKnowGetsTheDefaultIcon() {
        // the server's newer icon reaches the app as Apollo's UNKNOWN__
        val item = BLGDurabLifeActionItem.from(DurabLifeActionItemFragment(ActionItemIcon.UNKNOWN__, "Réparer", null, null))
        assertEquals(ActionIcon.TOOL, item.toDomain().icon)
    }
}
