/*
 * Reports the vertical scroll position of a plain ScrollState directly, since its value is already
 * the scroll offset in pixels. Unlike the lazy list and grid watchers, it keeps no cache and saves
 * nothing, so handleSavedState does no work. Horizontal position is always 0, and monitoring
 * starts at construction.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class VerticalScrollComposeScrollWatcher
    constructor(
        nodeStateProvider: BaseComposeScrollWatcher.NodeStateProvider,
        debouncer: Debouncer,
        onCanceled: () -> Unit = {},
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    ) : BaseComposeScrollWatcher(
            nodeStateProvider,
            debouncer,
            onCanceled,
            coroutineScope,
        ) {
        init {
            startMonitoring()
        }

        override val viewScrollX: Int
            get() = 0
        override val viewScrollY: Int
            get() = getScrollStateValue(nodeScrollableState) ?: 0

        override fun handleSavedState(stateRegistry: SaveableStateRegistry) = Unit

        // Returns null for any state type other than ScrollState.
        override fun getScrollStateValue(scrollableState: ScrollableState): Int? {
            val scrollState = scrollableState as? ScrollState
            return scrollState?.value
        }
    }
