/*
 * Publishes the current page for tracking, storing a null page as Page.UNKNOWN.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

class SetCurrentPageUseCase(private val trackingRepo: UserTrackingRepo) {
    operator fun invoke(page: Page?) {
        trackingRepo.currentPage.value = page ?: Page.UNKNOWN
    }
}
