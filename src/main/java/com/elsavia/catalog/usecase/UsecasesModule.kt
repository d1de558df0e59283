/*
 * Declares the Koin module that builds the app's use cases as singletons, each wired to a
 * repository or the Android Context taken from the container, while the position and home-header
 * use cases need no dependencies.
 */
package com.elsavia.catalog.usecase

import android.content.Context
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.events.AppEventRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.usecase.CollectAppEventUseCase
import com.elsavia.data.usecase.EmitAppEventUseCase
import com.elsavia.data.usecase.GetChatbotMetadataUseCase
import com.elsavia.data.usecase.GetCurrentPageUseCase
import com.elsavia.data.usecase.GetHomeHeaderUseCase
import com.elsavia.data.usecase.GetUserPositionUseCase
import com.elsavia.data.usecase.InStoreUseCase
import com.elsavia.data.usecase.SetChatbotMetadataUseCase
import com.elsavia.data.usecase.SetCurrentPageUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each single is created lazily on first request and then reused. A lookup fails at runtime if no
 * module supplies the requested repository or Context.
 */
val MODULE_USECASES: Module = module {
    single { GetCurrentPageUseCase(get<UserTrackingRepo>()) }
    single { SetCurrentPageUseCase(get<UserTrackingRepo>()) }

    single { GetChatbotMetadataUseCase(get<ChatbotRepository>()) }
    single { SetChatbotMetadataUseCase(get<ChatbotRepository>()) }
    single { GetUserPositionUseCase() }
    // Requires a Context registered in the Koin container, for example through androidContext at
    // startup.
    single { InStoreUseCase(get<Context>()) }
    single { GetHomeHeaderUseCase() }

    single { EmitAppEventUseCase(get<AppEventRepo>()) }
    single { CollectAppEventUseCase(get<AppEventRepo>()) }
}
