/*
 * Calls onJaltaLiaInitialized on the repo's activity, but only when that activity implements
 * InitListener; otherwise it does nothing.
 */
package com.elsavia.data.repo.user

internal fun notifyJaltaLiaInitialized(jaltaLiaRepo: JaltaLiaRepo) {
    (jaltaLiaRepo.activity as? JaltaLiaRepo.InitListener)?.onJaltaLiaInitialized()
}
