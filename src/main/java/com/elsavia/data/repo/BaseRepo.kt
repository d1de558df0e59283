/*
 * Gives subclasses lazily injected UserRepo, JaltaLiaRepo and BackForFrontApi; through
 * KoinComponent each is resolved from Koin on first use, not at construction.
 */
package com.elsavia.data.repo

import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseRepo : KoinComponent {
    protected val userRepo: UserRepo by inject()
    protected val jaltaLiaRepo: JaltaLiaRepo by inject()
    protected val backForFrontApi: BackForFrontApi by inject()
}
