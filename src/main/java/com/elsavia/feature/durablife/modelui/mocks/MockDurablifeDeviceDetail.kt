/*
 * Assembles a sample DeviceDetail from the other mock builders: the device for a given id, three
 * actions and four history cases, plus its UI mapping.
 */
package com.elsavia.feature.durablife.modelui.mocks

import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.modelui.entities.DeviceDetailUi
import com.elsavia.feature.durablife.modelui.mappers.toUi

/**
 * Actions come in the order incident, advice, invoice. The history ignores id and always comes
 * from mockDurablifeSupportCases.
 */
internal fun mockDurablifeDeviceDetail(
    id: String = "R8013533366",
): DeviceDetail {
    return DeviceDetail(
        device = mockDurablifeDevice(id),
        actions = listOf(
            mockDurablifeActionError(),
            mockDurablifeAction(),
            mockDurablifeActionDownload(),
        ),
        history = mockDurablifeSupportCases(),
    )
}

internal fun mockDurablifeDeviceDetailUi(): DeviceDetailUi {
    return mockDurablifeDeviceDetail().toUi()
}
