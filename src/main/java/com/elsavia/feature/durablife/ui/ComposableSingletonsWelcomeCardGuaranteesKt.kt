package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

// Preview contents for the not-logged, logged and subscribed guarantee cards.
internal val notLoggedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { NotLogged(onClick = {}) }
internal val notLoggedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = notLoggedLambda) }
/**
 * Like notLoggedLambda, these run with a WelcomeCardGuaranteesDefaults receiver, which lets Logged
 * and Subscribed be called unqualified; onClick does nothing.
 */
internal val loggedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { Logged(onClick = {}) }
internal val loggedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = loggedLambda) }
internal val subscribedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { Subscribed(onClick = {}) }
internal val subscribedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = subscribedLambda) }
