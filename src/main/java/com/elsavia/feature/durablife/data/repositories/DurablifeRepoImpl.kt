package com.elsavia.feature.durablife.data.repositories

import elsavia.core.BLGMobileSDK

import com.elsavia.data.network.kmm.checkResult
import com.elsavia.feature.durablife.data.mappers.toDomain
import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.domain.models.Devices
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseDetail
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo

class DurablifeRepoImpl(
    private val bff: BLGMobileSDK
) : DurablifeRepo {
    /**
     * The years argument goes to the SDK parameter named year unchanged, null included, and paging
     * values are passed as given.
     */
    override suspend fun fetchDevices(years: String?, page: Int, pageSize: Int): Devices =
        bff.durabLifeRepository.getDurabLifeDevices(
            year = years,
            page = page,
            pageSize = pageSize
        ).checkResult().toDomain()

    override suspend fun fetchDeviceDetail(
        productReference: String,
        saleId: String,
        supportCaseId: String?
    ): DeviceDetail =
        bff.durabLifeRepository.getDurabLifeDeviceDetail(
            productReference = productReference,
            saleId = saleId,
            supportCaseId = supportCaseId
        ).checkResult().toDomain()

    override suspend fun fetchSupportCases(onlyOpenedCases: Boolean): List<SupportCase> =
        bff.durabLifeRepository.getDurabLifeSupportCases(
            onlyOpenedCases = onlyOpenedCases
        ).checkResult().map { it.toDomain() }

    override suspend fun fetchSupportCaseDetail(id: String): SupportCaseDetail =
        bff.durabLifeRepository.getDurabLifeSupportCaseDetail(id).checkResult().toDomain()
}
