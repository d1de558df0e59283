package com.elsavia.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.navigation.LocalBottomBarConfig
import com.elsavia.navigation.LocalNavController
import com.elsavia.navigation.LocalSnackBarHostConfig
import com.elsavia.navigation.LocalTopBarConfig
import com.elsavia.navigation.rememberBottomBarConfig
import com.elsavia.navigation.rememberSnackBarHostConfig
import com.elsavia.navigation.rememberTopBarConfig
import org.robolectric.Robolectric

/** Shows [content] in a FragmentActivity under what MainActivity gives its screens. */
fun showScreen(content: @Composable () -> Unit): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setContent {
        CompositionLocalProvider(
            LocalNavController provides rememberNavController(),
            LocalTopBarConfig provides rememberTopBarConfig(),
            LocalBottomBarConfig provides rememberBottomBarConfig(),
            LocalSnackBarHostConfig provides rememberSnackBarHostConfig(),
        ) {
            ElsaviaDSTheme { content() }
        }
    }
    return activity
}
