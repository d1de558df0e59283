/*
 * Hands app events from the repository to the caller's suspending action until that collection
 * returns.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.events.AppEventRepo

class CollectAppEventUseCase(private val appEventRepo: AppEventRepo) {
    suspend operator fun invoke(action: suspend (AppEvent) -> Unit) {
        appEventRepo.collectLatest(action)
    }
}
