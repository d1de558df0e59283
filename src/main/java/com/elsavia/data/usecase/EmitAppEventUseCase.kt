/*
 * Sends one app event to the repository, suspending until its emit call returns.
 */
package com.elsavia.data.usecase

import com.elsavia.data.repo.events.AppEvent
import com.elsavia.data.repo.events.AppEventRepo

class EmitAppEventUseCase(private val appEventRepo: AppEventRepo) {
    suspend operator fun invoke(appEvent: AppEvent) {
        appEventRepo.emit(appEvent)
    }
}
