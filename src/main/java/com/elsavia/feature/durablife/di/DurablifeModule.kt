/*
 * Registers the durablife feature with Koin. The repository and the four use cases are singletons,
 * so every view model shares one instance of each. The view models are factories, so each request
 * builds a new one. Most of their dependencies are wrapped in lazy, which defers resolving them
 * until the view model first reads them.
 */
package com.elsavia.feature.durablife.di

import com.elsavia.feature.durablife.data.repositories.DurablifeRepoImpl
import com.elsavia.feature.durablife.domain.repositories.DurablifeRepo
import com.elsavia.feature.durablife.presentation.AllDevicesViewModel
import com.elsavia.feature.durablife.presentation.DashboardViewModel
import com.elsavia.feature.durablife.presentation.DeviceDetailViewModel
import com.elsavia.feature.durablife.presentation.FollowUpViewModel
import com.elsavia.feature.durablife.presentation.WelcomeViewModel
import com.elsavia.feature.durablife.presentation.usecases.FetchDeviceDetailUseCase
import com.elsavia.feature.durablife.presentation.usecases.FetchDevicesUseCase
import com.elsavia.feature.durablife.presentation.usecases.FetchSupportCaseDetailUseCase
import com.elsavia.feature.durablife.presentation.usecases.FetchSupportCasesUseCase
import com.elsavia.core.nav.DeepLinkManager
import com.elsavia.data.repo.product.RecommendationsRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import org.koin.dsl.module

val durablifeModule = module {
    // Repo
    single<DurablifeRepo> {
        // The single argument is resolved from the constructor's parameter type, so changing that
        // type changes which binding is looked up.
        DurablifeRepoImpl(get())
    }
    // Each use case's argument is resolved by the type of its constructor parameter.
    single { FetchDevicesUseCase(get()) }
    single { FetchDeviceDetailUseCase(get()) }
    single { FetchSupportCasesUseCase(get()) }
    single { FetchSupportCaseDetailUseCase(get()) }
    factory {
        // The last argument is resolved eagerly with get(), unlike the lazy ones, so its binding
        // must exist when the view model is created.
        WelcomeViewModel(
            lazy { get<FetchDevicesUseCase>() },
            lazy { get<UserRepo>() },
            lazy { get<DeepLinkManager>() },
            lazy { get<UserTrackingRepo>() },
            get(),
        )
    }
    factory {
        DashboardViewModel(
            lazy { get<UserRepo>() },
            lazy { get<FetchDevicesUseCase>() },
            lazy { get<FetchSupportCasesUseCase>() },
            lazy { get<DeepLinkManager>() },
            lazy { get<UserTrackingRepo>() },
        )
    }
    // Position 0 of the caller's parametersOf is read as a nullable Int, so the caller may omit it
    // or pass null.
    factory { params ->
        AllDevicesViewModel(
            params.get<Int?>(0),
            lazy { get<FetchDevicesUseCase>() },
            lazy { get<UserTrackingRepo>() },
        )
    }
    // The three String parameters are read by position only, so the caller's parametersOf must
    // pass product reference, sale id, then support case id in that order. Swapping them still
    // compiles and resolves.
    factory { params ->
        DeviceDetailViewModel(
            reference = params.get<String?>(0),
            saleId = params.get<String?>(1),
            supportCaseId = params.get<String?>(2),
            lazyFetchDeviceDetailUseCase = lazy { get<FetchDeviceDetailUseCase>() },
            lazyDeeplinkManager = lazy { get<DeepLinkManager>() },
            lazyTrackingRepo = lazy { get<UserTrackingRepo>() },
            lazyRecommendationsRepo = lazy { get<RecommendationsRepo>() },
        )
    }
    // Position 0 is read as a non-null String, so the caller's parametersOf must supply the
    // support case id.
    factory { params ->
        FollowUpViewModel(
            supportCaseId = params.get<String>(0),
            lazyFetchSupportCaseDetailUseCase = lazy { get<FetchSupportCaseDetailUseCase>() },
            lazyDeeplinkManager = lazy { get<DeepLinkManager>() },
            lazyTrackingRepo = lazy { get<UserTrackingRepo>() },
        )
    }
}
