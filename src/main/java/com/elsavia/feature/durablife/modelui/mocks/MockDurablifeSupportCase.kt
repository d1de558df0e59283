/*
 * Builds sample SupportCase values and their UI form. mockDurablifeSupportCase varies only the id,
 * the folder id and the state. The list builder calls it once for each of four states, and the UI
 * builder maps that list through toUi in the same order.
 */
package com.elsavia.feature.durablife.modelui.mocks

import com.elsavia.feature.durablife.domain.models.DeviceLight
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseStatus
import com.elsavia.feature.durablife.modelui.entities.SupportCaseUi
import com.elsavia.feature.durablife.modelui.mappers.toUi

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import org.threeten.bp.LocalDate

/**
 * Only id, folderId and state vary. The status label, the status date, the device and the creation
 * date are the same on every call, so the label reads "En cours" whatever state is passed.
 */
internal fun mockDurablifeSupportCase(
    id: String = "R8013533366",
    folderId: String = "8013533366",
    state: StatusType = StatusType.IN_PROGRESS,
): SupportCase {
    return SupportCase(
        id = id,
        folderId = folderId,
        status = SupportCaseStatus(
            state = state,
            label = "En cours",
            date = LocalDate.of(2025, 12, 29),
        ),
        device = DeviceLight(
            saleId = "R8013533366",
            reference = "1211106",
            brand = "Whirlpool",
            name = "Lave-linge Samsung WW90T534DAW/EF",
            imgUrl = "https://images.example/is/image/Shop/8003437798795_h_f_l_0?wid=388&hei=388&resMode=sharp2&op_usm=1.75,0.3,2,0",
        ),
        externalFolderId = "EXT123456789",
        creationDate = LocalDate.of(2024, 6, 15),
    )
}

/**
 * Builds four cases with ids R8013533366 to R8013533369 in the order IN_PROGRESS, CANCELED, READY,
 * RESOLVED. All four keep the default folderId 8013533366, so folderId does not tell them apart.
 */
internal fun mockDurablifeSupportCases(): ImmutableList<SupportCase> {
    return persistentListOf(
        mockDurablifeSupportCase(id = "R8013533366", state = StatusType.IN_PROGRESS),
        mockDurablifeSupportCase(id = "R8013533367", state = StatusType.CANCELED),
        mockDurablifeSupportCase(id = "R8013533368", state = StatusType.READY),
        mockDurablifeSupportCase(id = "R8013533369", state = StatusType.RESOLVED),
    )
}

/**
 * Mapping keeps list order, so the UI list shows the states in the same sequence as
 * mockDurablifeSupportCases.
 */
internal fun mockDurablifeSupportCasesUi(): ImmutableList<SupportCaseUi> {
    return mockDurablifeSupportCases().map { it.toUi() }.toImmutableList()
}
