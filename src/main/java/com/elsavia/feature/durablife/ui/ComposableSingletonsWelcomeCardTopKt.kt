package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeDevicesUi
import kotlinx.collections.immutable.persistentListOf

// Preview contents for the top card: login button, mocked devices and an empty device list.
internal val loginButtonLambda: @Composable WelcomeCardTopDefaults.() -> Unit = { LoginButton(onLoginClick = {}) }
internal val loginButtonPreview: @Composable () -> Unit = { WelcomeCardTop(content = loginButtonLambda) }
/**
 * onFirstUseClick's four arguments are ignored, and mockDurablifeDevicesUi() is called again each time
 * this lambda recomposes.
 */
internal val devicesLambda: @Composable WelcomeCardTopDefaults.() -> Unit = { Devices(mockDurablifeDevicesUi(), onFirstUseClick = { _, _, _, _ -> }) }
internal val devicesPreview: @Composable () -> Unit = { WelcomeCardTop(content = devicesLambda) }
/**
 * An empty persistent list previews Devices with zero devices.
 */
internal val emptyDevicesLambda: @Composable WelcomeCardTopDefaults.() -> Unit = { Devices(persistentListOf(), onFirstUseClick = { _, _, _, _ -> }) }
internal val emptyDevicesPreview: @Composable () -> Unit = { WelcomeCardTop(content = emptyDevicesLambda) }
