/*
 * Declares the Koin module that binds app-wide managers and the Room database as singletons. Each
 * single block runs at most once, on first request, and pulls its dependencies with get(). Because
 * of this, declaration order does not matter, but every requested type must be bound in some
 * loaded module. UserRepo, UserTrackingRepo and RecommendationsRepo are requested here without
 * being bound here, and every get<Context>() needs a Context binding in Koin.
 */
package com.elsavia.catalog.managers

import android.content.Context
import androidx.room.Room
import com.elsavia.core.managers.PermissionsManager
import com.elsavia.core.managers.PermissionsManagerImpl
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.db.room.AppDatabase
import com.elsavia.data.managers.ARDimensManager
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.BatchManager
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.managers.ChatManager
import com.elsavia.data.managers.CookiesManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

val MODULE_MANAGERS = module {

    //managers
    single<InstallationManager> { InstallationManager(get<Context>()) }
    single<ARDimensManager> { ARDimensManager() }
    single<BatchManager> { BatchManager(get<Context>()) }
    single<CacheManager> { CacheManager(get<Context>()) }
    single<CookiesManager> { CookiesManager(get<Context>()) }
    // EnvironmentManager receives whatever is bound under the qualifier EnvConfigProvider, with
    // the type inferred from its constructor parameter.
    single<EnvironmentManager> { EnvironmentManager(get(named("EnvConfigProvider"))) }
    single<DeepLinkManager> { DeepLinkManager(get<EnvironmentManager>(),get<UserRepo>(),get<UserTrackingRepo>()) }
    // Resolving ChatManager also builds EnvironmentManager and PrivacyManager if they are not yet
    // created, and PrivacyManager in turn creates InstallationManager.
    single<ChatManager> { ChatManager(get<EnvironmentManager>(),get<UserRepo>(),get<PrivacyManager>(),get<Context>()) }
    single<PermissionsManager> { PermissionsManagerImpl(get<Context>()) }
    single<PrivacyManager> { PrivacyManager(get<Context>(),get<InstallationManager>(),get<EnvironmentManager>()) }
    single<AttraqtManager> { AttraqtManager(get<Context>(),get<RecommendationsRepo>(),get<PrivacyManager>()) }

    //database
    single<AppDatabase> {
        // Room creates or opens the file elsavia_database in the application's storage; build()
        // does not open it, and the first database access does.
        Room.databaseBuilder<AppDatabase>(
            androidApplication(),
            AppDatabase::class.java, "elsavia_database"
        ).build()
    }


}
