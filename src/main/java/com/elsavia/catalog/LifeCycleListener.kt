/*
 * Receives foreground and background events for the whole process and, each time the app returns
 * to the foreground, records an already-connected performance event if the user is logged in. Both
 * repositories are injected lazily from Koin, so they resolve on first use, which comes after
 * startKoin in the application's onCreate.
 */
package com.elsavia.catalog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LifeCycleListener : LifecycleObserver, KoinComponent {
    private val userTrackingRepo : UserTrackingRepo by inject()
    val userRepo : UserRepo by inject()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeGround() {
        Timber.d("\uFE0F\uD83D\uDCF2 APP: The app is in the foreground")
        // Launched in GlobalScope, so the login check and the tracking call run off the caller and
        // are not cancelled by any later lifecycle event.
        GlobalScope.launch {
            if (userRepo.isUserLogged) {
                userTrackingRepo.trackEventAPIPerformance(PerformancePaymentEventType.ALREADY_CONNECTED)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackGround() {
        Timber.d("\uFE0F\uD83D\uDCF4 APP: The app is in the background")
    }
}
