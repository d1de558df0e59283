/*
 * Reads the tracked current page value once, without observing later changes.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.tracking.UserTrackingRepo

class GetCurrentPageUseCase(private val trackingRepo: UserTrackingRepo) {
    operator fun invoke() = trackingRepo.currentPage.value
}
