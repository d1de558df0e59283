/*
 * Exposes the repository's device-detail lookup as a callable use case, forwarding the product
 * reference, sale id and nullable support-case id unchanged.
 */
package com.elsavia.feature.durablife.presentation.usecases

import com.elsavia.feature.durablife.domain.models.DeviceDetail
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo

class FetchDeviceDetailUseCase(private val durablifeRepo: DurablifeRepo) {
    suspend operator fun invoke(productReference: String, saleId: String, supportCaseId: String?): DeviceDetail =
        durablifeRepo.fetchDeviceDetail(productReference, saleId, supportCaseId)
}
