package com.elsavia.core.ui.compose.designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Top bar holding [content], which collapses with the content below it when a [scrollBehavior]
 * is given and stays fixed otherwise.
 */
@Composable
fun ScrollableToolBar(
    scrollBehavior: TopAppBarScrollBehavior? = null,
    content: @Composable () -> Unit
) = TopAppBar(
    title = content,
    scrollBehavior = scrollBehavior,
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.dsColorsV2.white,
        scrolledContainerColor = MaterialTheme.dsColorsV2.white
    )
)
