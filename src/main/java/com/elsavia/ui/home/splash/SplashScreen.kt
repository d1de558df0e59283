/*
 * Shows a full-screen orange splash animation and passes the hosting activity's intent to the view
 * model twice: first through load when the screen enters composition, then through
 * handleAnimationEnd when the animation finishes. The intent is null when no activity is
 * available.
 */
package com.elsavia.ui.home.splash

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.elsavia.core.ui.compose.LottieLoader
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SplashScreen(modifier: Modifier = Modifier, viewModel: SplashViewModel = koinViewModel()) {
    val activity = LocalActivity.current
    // The constant Unit key makes load run once each time the screen enters composition, and never
    // again on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.load(activity?.intent)
    }

    StatusBarEffect(false, false)

    BLGScaffold(modifier = modifier) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFF6200)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Plays the splash animation once, then lets the view model move on
            LottieLoader(Modifier.fillMaxSize(), "splash.json", 1) {
                // The intent is read again here, when the animation ends, so it can be null here
                // too.
                viewModel.handleAnimationEnd(activity?.intent)
            }
        }
    }
}
