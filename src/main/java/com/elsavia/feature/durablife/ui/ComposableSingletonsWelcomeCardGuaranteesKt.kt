/*
 * Pairs each guarantee-card state lambda with a preview that passes it to WelcomeCardGuarantees as
 * content, run with WelcomeCardGuaranteesDefaults as receiver; every callback is empty, so clicks
 * do nothing.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable

// Preview contents for the not-logged, logged and subscribed guarantee cards.
internal val notLoggedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { NotLogged(onLoginClick = {}) }
internal val notLoggedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = notLoggedLambda) }
/**
 * The logged state takes a subscribe callback instead of a login one.
 */
internal val loggedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { Logged(onSubscribeToInfinityClubClick = {}) }
internal val loggedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = loggedLambda) }
internal val subscribedLambda: @Composable WelcomeCardGuaranteesDefaults.() -> Unit = { Subscribed(onSeeAdvantagesClick = {}) }
internal val subscribedPreview: @Composable () -> Unit = { WelcomeCardGuarantees(content = subscribedLambda) }
