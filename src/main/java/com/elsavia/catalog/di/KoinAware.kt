package com.elsavia.catalog.di

import org.koin.core.component.KoinComponent

/** A part of the app's screens that resolves its dependencies from Koin. */
interface KoinAware : KoinComponent
