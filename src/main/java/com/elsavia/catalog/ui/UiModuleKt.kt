/*
 * Declares a Koin module of factories for error handling, the login workflow, credentials, country
 * data and phone-number parsing, so every lookup builds a new instance whose arguments the
 * container resolves.
 */
@file:JvmName("UiModuleKt")

package com.elsavia.catalog.ui

import android.content.Context
import com.elsavia.catalog.managers.JaltaLiaErrorManagerAdapter
import com.elsavia.catalog.ui.views.ErrorHandler
import com.elsavia.core.utils.CredentialRepo
import com.elsavia.core.managers.HttpErrorManager
import com.elsavia.core.managers.LoginWorkflowManager
import com.elsavia.data.managers.JaltaLiaErrorManager
import com.elsavia.data.utils.CountryUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val MODULE_UI: Module = module {
    factory { JaltaLiaErrorManager(get()) }
    // Bound also as ErrorHandler, so a request for ErrorHandler receives this adapter.
    factory { JaltaLiaErrorManagerAdapter(get()) } bind ErrorHandler::class
    factory { HttpErrorManager(get()) }
    factory { LoginWorkflowManager() }
    factory { CredentialRepo(get()) }
    factory { CountryUtils(get()) }
    // Needs a Context registered in the container.
    factory { PhoneNumberUtil.createInstance(get<Context>()) }
}
