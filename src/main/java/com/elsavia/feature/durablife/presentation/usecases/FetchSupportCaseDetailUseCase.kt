/*
 * Exposes the repository's support-case detail lookup by id as a callable use case, adding no
 * logic of its own.
 */
package com.elsavia.feature.durablife.presentation.usecases

import com.elsavia.feature.durablife.domain.models.SupportCaseDetail
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo

class FetchSupportCaseDetailUseCase(private val durablifeRepo: DurablifeRepo) {
    suspend operator fun invoke(id: String): SupportCaseDetail =
        durablifeRepo.fetchSupportCaseDetail(id)
}
