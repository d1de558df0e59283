/*
 * Holds a composable lambda that draws the full-size, cropped onboarding illustration for a step
 * index, with its bottom corners clipped to the design-system Radius.XL_5.
 */
package com.elsavia.ui.account.login.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Radius

internal object `ComposableSingletons$OnboardingScreenKt` {

    /** Onboarding page image for the given step, rounded at the bottom corners. */
    internal val onboardingImage: @Composable (step: Int) -> Unit = { step ->
        Image(
            painter = painterResource(
                when (step) {
                    // Steps 0 and 1 map to the first two drawables; any other value, including 2
                    // or a negative index, falls through to the third image, so every step shows a
                    // picture.
                    0 -> R.drawable.onboarding_image_1
                    1 -> R.drawable.onboarding_image_2
                    else -> R.drawable.onboarding_image_3
                }
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(bottomEnd = Radius.XL_5, bottomStart = Radius.XL_5)),
            contentScale = ContentScale.Crop,
        )
    }
}
