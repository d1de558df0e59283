package com.elsavia.catalog.ui.activities

import android.content.Intent
import android.os.Bundle
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.catalog.geoloc.GeolocService
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.catalog.ui.labor
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Entry screen: loads initial store data, then opens a deep link, home or onboarding.
 */
class SplashScreen : DummyElsaviaActivity() {

    override val lightStatusBarUnderlay = false
    override val isListeningForAppLock = false
    val environmentManager: EnvironmentManager by inject()
    val storeRepo: StoreRepo by inject()
    val geoloc: GeolocService by inject()
    val deepLinkManager: DeepLinkManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate: $intent")
        Timber.i("versionName : %s", "22.10.0")
        Timber.i("versionCode : %s", 3578)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        environmentManager.init()

        // The flag is cleared at once, so the logged-in check runs only on the first start after
        // install.
        if (installRepo.isFirstRun()) {
            installRepo.setFirstRun(false)
            // an already logged-in user skips the onboarding flow
            if (userRepo.isLoggedIn()) {
                installRepo.setOnboarded(true)
            }
        }

        // resolve a pending dynamic link before routing the user
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener {
            // Null when the intent carries no dynamic link, which leads to normal routing.
            val deeplinkUri = it?.link
            labor("initAllSites") {
                compute {
                    storeRepo.loadInitialData()
                }
                after {
                    if (deeplinkUri != null) {
                        // Following a deep link counts as onboarded, so later launches without a
                        // link go straight to home.
                        installRepo.setOnboarded(true)
                        deepLinkManager.handle(deeplinkUri, displayer)
                    } else {
                        if (installRepo.isOnboarded()) {
                            startActivity(MainActivity.home(context).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                        } else {
                            startActivity(SignInUpActivity.onboarding(context).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                        }
                    }
                }
            }
        }.addOnFailureListener {
            // If the lookup fails, store data is not loaded and onboarding opens even for users
            // already onboarded.
            startActivity(SignInUpActivity.onboarding(context).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        }
    }
}
