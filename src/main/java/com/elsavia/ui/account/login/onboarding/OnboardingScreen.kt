/*
 * Shows a three-step onboarding flow whose current step comes from the view model's uiState.
 * Swiping or tapping the pager indicator asks the view model to change step, and the background
 * image, title and description are then picked from that step. OnboardingScreen lays out a
 * full-screen swipe area with Description pinned to its bottom. When viewModel.isUserLogged() is
 * true, a single skip link sits inside that area; otherwise a separate Buttons bar with skip and
 * login goes below it. Steps 0 and 1 have their own image and strings, and every other value uses
 * the third.
 */
package com.elsavia.ui.account.login.onboarding

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch

import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun OnboardingScreen(modifier: Modifier = Modifier, viewModel: OnboardingViewModel = koinViewModel()) {
    // Both flags are false, so the system bars are asked for light icons, which suit the
    // full-bleed imagery drawn behind them.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = false)

    val activity = LocalActivity.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Back does not leave this screen but moves the whole task to the background; if no activity
    // is available, the press does nothing.
    BackHandler { activity?.moveTaskToBack(true) }
    // Keyed on Unit, so trackScreen runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreen() }

    BLGScaffold(modifier = modifier) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundPrimary)
                .padding(bottom = paddingValues.calculateBottomPadding()),
        ) {
            // Total horizontal drag in pixels for the current gesture; it is reset at each drag
            // start, so a new swipe never adds to the previous one.
            var offsetX by remember { mutableFloatStateOf(0f) }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .pointerInput(Unit) {
                        // The direction is decided only at drag end, using a 100-pixel threshold.
                        // A total of +150 calls previousStep and −150 calls nextStep. Anything
                        // from −100 to +100, such as −80, changes nothing. Each change is consumed
                        // so that other gesture handlers do not also act on it.
                        detectHorizontalDragGestures(
                            onDragStart = { offsetX = 0f },
                            onHorizontalDrag = { change, dragAmount ->
                                change.consume()
                                offsetX += dragAmount
                            },
                            onDragEnd = {
                                if (offsetX > 100f) viewModel.previousStep()
                                else if (offsetX < -100f) viewModel.nextStep()
                            },
                        )
                    },
            ) {
                // Drawn first so the logo and text placed later in this Box sit on top of it.
                Background(uiState.step)

                Image(
                    painter = painterResource(id = R.drawable.on_boarding_logo),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopCenter)
                        .padding(top = paddingValues.calculateTopPadding())
                        .padding(Spacing.XL_3).width(55.dp).height(40.dp),
                )

                // For a logged-in user the skip link sits on the image, inside the swipe area, and
                // no bottom bar is shown.
                if (viewModel.isUserLogged()) {
                    Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                        // Here Description is not aligned itself; the surrounding Column pins it
                        // to the bottom, above the skip link.
                        Description(
                            step = uiState.step,
                            displayStep = { viewModel.displayStep(it) },
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.XL)
                                .padding(top = Spacing.XL_4, bottom = Spacing.XL_5),
                        ) {
                            SkipButton(
                                modifier = Modifier.align(Alignment.Center),
                                color = MaterialTheme.dsColorsV2.white,
                                onSkip = { viewModel.skip() },
                            )
                        }
                    }
                } else {
                    Description(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        step = uiState.step,
                        displayStep = { viewModel.displayStep(it) },
                    )
                }
            }

            // This is the same check as above, made again. When it is false, Buttons sit outside
            // the weighted Box, so the swipe area shrinks to make room for them.
            if (!viewModel.isUserLogged()) {
                Buttons(
                    onLogin = { viewModel.login() },
                    onSkip = { viewModel.skip() },
                )
            }
        }
    }
}

@Composable
private fun Background(step: Int) {
    // Crossfade animates between images when step changes, and page is the value for each frame,
    // so images are chosen from page, not from step directly.
    Crossfade(step) { page ->
        Image(
            painter = painterResource(
                when (page) {
                    // Example: step 2, or any out-of-range value such as 5 or −1, shows
                    // on_boarding_3.
                    0 -> R.drawable.on_boarding_1
                    1 -> R.drawable.on_boarding_2
                    else -> R.drawable.on_boarding_3
                },
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun Description(
    modifier: Modifier = Modifier,
    step: Int,
    displayStep: (Int) -> Unit,
) {
    // The fixed 400dp height and bottom arrangement stack the content upward from the bottom edge,
    // whatever the text length. Only the bottom corners are rounded.
    Column(
        modifier = modifier.fillMaxWidth().height(400.dp)
            .clip(
                RoundedCornerShape(
                    bottomStart = Radius.XL_5,
                    bottomEnd = Radius.XL_5,
                ),
            )
            .padding(horizontal = Spacing.XL_3),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                when (step) {
                    // This uses the same step mapping as Background, so title, description and
                    // image always agree for any step value.
                    0 -> R.string.onboarding_step_1_title
                    1 -> R.string.onboarding_step_2_title
                    else -> R.string.onboarding_step_3_title
                },
            ),
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.EXTRA_LARGE_3,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(
                when (step) {
                    0 -> R.string.onboarding_step_1_description
                    1 -> R.string.onboarding_step_2_description
                    else -> R.string.onboarding_step_3_description
                },
            ),
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(Spacing.XL_4))

        // displayStep is a plain lambda; the remembered scope only runs it inside a coroutine when
        // an indicator dot is tapped.
        val scope = rememberCoroutineScope()
        // itemCount is 3, matching the three mapped steps. A step beyond 2 still shows the third
        // content but no matching dot.
        PagerIndicator(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            currentPage = step,
            itemCount = 3,
            indicatorSize = Spacing.MD,
            activeColor = MaterialTheme.dsColorsV2.orange.orange800,
            inactiveColor = MaterialTheme.dsColorsV2.white,
            onClick = { scope.launch { displayStep(it) } },
        )

        // Leaves a 56dp gap below the indicator inside the 400dp block.
        Spacer(Modifier.size(56.dp))
    }
}

@Composable
private fun Buttons(onLogin: () -> Unit, onSkip: () -> Unit) {
    // The whole row gets a rounded tertiary background, drawn before padding so the colour covers
    // the padded area.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.XL_5),
            )
            .padding(horizontal = Spacing.XL)
            .padding(top = Spacing.XL_4, bottom = Spacing.XL_5),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkipButton(onSkip = onSkip)
        Spacer(Modifier.size(Spacing.MD))
        // weight(1f) gives the login button all width left after the skip link and spacer.
        ButtonPrimary(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.onboarding_login),
            enabled = true,
            onClick = onLogin,
        )
    }
}

/**
 * The default colour suits the tertiary bar in Buttons; the logged-in branch passes white instead
 * because there the link sits on the image.
 */
@Composable
private fun SkipButton(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.dsColorsV2.textPrimary,
    onSkip: () -> Unit,
) {
    // Clip comes before clickable so the press ripple is rounded, and padding comes after it so
    // the padded area is also tappable.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.DP_8))
            .clickable { onSkip() }
            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
        text = stringResource(R.string.onboarding_skip),
        color = color,
        textDecoration = TextDecoration.Underline,
        fontSize = FontSize.TEXT_SM,
    )
}
