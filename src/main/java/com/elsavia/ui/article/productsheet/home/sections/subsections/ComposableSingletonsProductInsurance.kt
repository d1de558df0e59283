/*
 * Holds a composable lambda that draws a fixed 40 dp pictogram from the core drawable resources,
 * with a null content description, so accessibility services treat it as decorative.
 */
package com.elsavia.ui.article.productsheet.home.sections.subsections

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

/**
 * Because this is an object, the lambda is created once and shared by every caller.
 */
internal object ComposableSingletonsProductInsurance {
    // AppleCare+ pictogram shown in the product insurance section
    val appleCarePlusIcon: @Composable () -> Unit = {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.picto_apple_care_plus),
            contentDescription = null
        )
    }
}
