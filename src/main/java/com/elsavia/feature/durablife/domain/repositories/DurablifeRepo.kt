/*
 * Declares suspending lookups for support cases and devices, each as a list or a single detail, so
 * callers must run them inside a coroutine.
 */
package com.elsavia.feature.durablife.domain.repositories

import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.domain.models.Devices
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseDetail

interface DurablifeRepo {
    suspend fun fetchSupportCases(onlyOpenedCases: Boolean): List<SupportCase>
    /**
     * Devices come back one page at a time by page and pageSize; years may be null.
     */
    suspend fun fetchDevices(years: String?, page: Int, pageSize: Int): Devices
    suspend fun fetchSupportCaseDetail(id: String): SupportCaseDetail
    suspend fun fetchDeviceDetail(productReference: String, saleId: String, supportCaseId: String?): DeviceDetail
}
