/*
 * Registers the app's repositories and a few client objects with Koin dependency injection. Each
 * single entry builds one shared instance the first time it is requested. Each get() call finds a
 * constructor argument by its type in whichever modules are loaded with this one. The one factory
 * entry instead builds a new object on every request, and the caller must supply an Activity.
 */
package com.elsavia.data.repo

import android.app.Activity

import androidx.biometric.BiometricManager

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.repo.aftersales.AfterSalesRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.events.AppEventRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.kmm.BLGMobileSDKFactory
import com.elsavia.data.repo.mkp.MarketPlaceRepo
import com.elsavia.data.repo.mkp.chat.MkpChatRepo
import com.elsavia.data.repo.product.CatalogRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.product.ReviewRepo
import com.elsavia.data.repo.purchase.PurchaseRepo
import com.elsavia.data.repo.search.SuggestRepo
import com.elsavia.data.repo.store.StoreRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.DedicatedJaltaLiaRepo
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.repo.user.UserRepoImpl
import com.elsavia.data.repo.wishlist.WishlistRepo

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

import timber.log.Timber

val MODULE_REPOS = module {

    single { AppEventRepo() }

    single { BVConversationsClient() }

    single { UserTrackingRepo(get(),get(),get()) }

    single { ReviewRepo(get(),get()) }

    single { RecommendationsRepo() }

    single { PurchaseRepo() }

    single { AfterSalesRepo() }

    single { StoreRepo() }

    single { SuggestRepo() }

    single { CatalogRepo(get()) }

    single { ProductRepo(get()) }

    single { CartRepo(get()) }

    // Bound only under the UserRepo type, so a lookup for UserRepoImpl finds no definition here.
    // androidContext() requires a context to have been given when Koin was started.
    single<UserRepo> {
        UserRepoImpl(
            context = get(),
            cacheManager = get(),
            installRepo = get(),
            apolloUserCache = get<ApolloCache>(named("APOLLO_CACHE_USER")),
            biometricManager = BiometricManager.from(androidContext()),
            environment = get(),
        )
    }

    single { MarketPlaceRepo() }

    single { MkpChatRepo(get(),get()) }

    single { InfinityRepo() }

    single { WishlistRepo(get(),get()) }

    // The third argument is looked up by the "EnvConfigProvider" name rather than by type alone.
    single { BLGMobileSDKFactory(get(), get(), get(named("EnvConfigProvider"))) }

    // create() runs once, on first request, and its result is shared under create()'s return type.
    single { get<BLGMobileSDKFactory>().create() }

    single { ChatbotRepository(get(), get()) }

    single {  JaltaLiaRepo(
        get(),
        get(),
        get()
    ) }

    // A new instance bound to the given activity on every request
    factory { (activity: Activity) ->
        Timber.i("create new dedicated JaltaLia for ${activity.localClassName}")
        // The activity comes from parametersOf at the call site, for example get {
        // parametersOf(this) } inside an Activity.
        DedicatedJaltaLiaRepo(
            get(),
            get(),
            get(),
            activity
        )
    }
}
