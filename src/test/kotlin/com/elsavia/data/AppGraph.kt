package com.elsavia.data

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.catalog.managers.MODULE_MANAGERS
import com.elsavia.catalog.ui.MODULE_UI
import com.elsavia.catalog.usecase.MODULE_USECASES
import com.elsavia.catalog.viewmodels.MODULE_VIEW_MODELS
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.core.nav.Displayer
import com.elsavia.data.conf.BACKEND_STAND_IN_PROPERTY
import com.elsavia.data.conf.MODULE_APIS
import com.elsavia.data.conf.MODULE_APP
import com.elsavia.data.repo.MODULE_REPOS
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.AuthHolder
import com.elsavia.feature.durablife.di.durablifeModule
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import elsavia.backend.Backend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Shadows.shadowOf

/**
 * The app's Koin graph as BLGApplication loads it (after FirebaseApp.initializeApp, as there),
 * pointed at the backend stand-in.
 */
class AppGraph(vararg overrides: Module) {
    val backend: Backend = Backend.start(0)
    val koin: Koin

    init {
        System.setProperty(BACKEND_STAND_IN_PROPERTY, backend.url())
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric binds no service for real: without this it would hand Firebase Sessions a
        // null binder; unbindable, Sessions goes on without its service as on a failed bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, SessionLifecycleService::class.java))
        FirebaseApp.initializeApp(app)
        koin = startKoin {
            allowOverride(true)
            androidContext(ApplicationProvider.getApplicationContext())
            modules(MODULE_APP, MODULE_MANAGERS, MODULE_APIS, MODULE_REPOS, MODULE_USECASES, MODULE_UI, MODULE_VIEW_MODELS, durablifeModule, *overrides)
        }.koin
    }

    /**
     * A customer of the stand-in (its first one unless told) signed in with a password: the token handed to the app
     * and the profile kept, as the sign-in does.
     */
    fun signIn(login: String = CUSTOMER) {
        JaltaLia.addAccount(login, "Secret-123")
        (koin.get<UserRepo>() as AuthHolder).token = awaitMain {
            koin.get<JaltaLiaRepo>().loginWithPassword(login, "Secret-123")
        }
        awaitMain { koin.get<UserRepo>().fetchProfile() }
    }

    /** Records the paths (with their arguments) that the app's DeepLinkManager opens, in order. */
    fun recordNavigation(): List<Pair<String, Bundle?>> {
        val opened = mutableListOf<Pair<String, Bundle?>>()
        koin.get<DeepLinkManager>().displayer = object : Displayer {
            override fun displayInternal(internalPath: String, arguments: Bundle?, popUpToDestination: String?): Boolean {
                opened += internalPath to arguments
                return true
            }
        }
        return opened
    }

    fun close() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        runCatching { backend.stop() }
        System.clearProperty(BACKEND_STAND_IN_PROPERTY)
    }
}

const val CUSTOMER = "camille.martin@example.invalid"

/** Shows [content] in an activity of its own, as the app's host shows a screen (close it to leave the screen). */
fun showScreen(content: @Composable () -> Unit): ActivityScenario<ComponentActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    return ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent(content = content) }
}

/** Runs [block] off the main thread while the main looper keeps turning, as it does in the app. */
fun <T> awaitMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    val end = System.currentTimeMillis() + 30_000
    while (!result.isCompleted && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    check(result.isCompleted) { "no answer in 30 s" }
    return runBlocking { result.await() }
}
