/*
 * Exposes the repository's paged device fetch as a callable use case, passing the optional years
 * filter, page and page size straight through.
 */
package com.elsavia.feature.durablife.presentation.usecases

import com.elsavia.feature.durablife.domain.models.Devices
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo

class FetchDevicesUseCase(private val durablifeRepo: DurablifeRepo) {
    suspend operator fun invoke(years: String?, page: Int, pageSize: Int): Devices =
        durablifeRepo.fetchDevices(years, page, pageSize)
}
