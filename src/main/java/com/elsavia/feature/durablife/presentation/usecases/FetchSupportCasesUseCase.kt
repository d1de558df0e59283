/*
 * Exposes the repository's support-case list fetch as a callable use case, passing the
 * onlyOpenedCases flag through unchanged.
 */
package com.elsavia.feature.durablife.presentation.usecases

import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo

class FetchSupportCasesUseCase(private val durablifeRepo: DurablifeRepo) {
    suspend operator fun invoke(onlyOpenedCases: Boolean): List<SupportCase> =
        durablifeRepo.fetchSupportCases(onlyOpenedCases)
}
