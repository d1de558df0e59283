/*
 * Estimates how far a lazy list has scrolled vertically, in pixels, because LazyListState gives
 * only the first visible item index and its offset. Whenever viewScrollY is read and the list's
 * triple of first index, offset and visible count has changed, the sizes of the visible items are
 * cached by index. The result is the sum of the cached sizes above the first visible item plus its
 * offset. The size cache is written to and restored from a SaveableStateRegistry under a fixed
 * key, so items measured before a restore still count, and monitoring starts at construction.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The init block sets lastScrollStateValue before calling startMonitoring, so any viewScrollY read
 * that monitoring triggers compares against the sentinel and not an unset field.
 */
internal class LazyColumnScrollWatcher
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
        // Maps item index to that item's last measured main-axis size in pixels; it is also the
        // lock for every read and write of the cache, including the save and restore paths.
        val itemSizeMap = SparseIntArray()
        // Cached result, returned unchanged while the scroll triple stays the same.
        private var currentViewScrollY = 0
        private var lastScrollStateValue: Triple<Int, Int, Int>

        init {
            // An index or count of -1 never comes from a real list, so the first read always
            // recomputes.
            lastScrollStateValue = Triple(-1, -1, -1)
            startMonitoring()
        }

        // Sums the cached sizes of all items above the first visible one.
        private fun getCurrentScrollY(lazyListState: LazyListState): Int {
            synchronized(itemSizeMap) {
                // Visible items are recorded first so the loop below uses sizes from this same
                // layout.
                lazyListState.layoutInfo.visibleItemsInfo.forEach { item ->
                    itemSizeMap.put(item.index, item.size)
                }

                val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
                var scrollY = lazyListState.firstVisibleItemScrollOffset

                // Example: first visible index 3 with offset 20 and cached sizes 100, 120 and
                // unmeasured for items 0 to 2 gives 20 + 100 + 120 + 0 = 240, since SparseIntArray
                // returns 0 for a missing key.
                for (i in 0 until firstVisibleItemIndex) {
                    scrollY += itemSizeMap[i]
                }

                return scrollY
            }
        }

        // Horizontal scroll is not tracked.
        override val viewScrollX: Int
            get() = 0
        override val viewScrollY: Int
            get() {
                (nodeScrollableState as? LazyListState)?.let { listState ->
                    val newState = getScrollStateValue(listState)
                    // Re-summing only when the index, offset or visible count changes avoids
                    // walking the cache on every read.
                    if (newState != null && newState != lastScrollStateValue) {
                        currentViewScrollY = getCurrentScrollY(listState)
                        lastScrollStateValue = newState
                    }
                }

                return currentViewScrollY
            }

        // Restores the cache first, then registers a provider that writes it out when the registry
        // saves.
        override fun handleSavedState(stateRegistry: SaveableStateRegistry) {
            try {
                (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<Int>)?.let {
                    runCatching {
                        synchronized(itemSizeMap) {
                            // Resetting the sentinel forces the next viewScrollY read to recompute
                            // with the restored sizes.
                            lastScrollStateValue = Triple(-1, -1, -1)
                            itemSizeMap.clear()
                            // The saved list is dense by index, so position i becomes item i's
                            // size.
                            it.forEachIndexed { i, h ->
                                itemSizeMap.put(i, h)
                            }
                        }
                    }.onFailure {
                        logger.e(it, "consumeRestored")
                    }
                }

                stateRegistry.registerProvider(
                    STATE_KEY,
                    provider@{
                        runCatching {
                            synchronized(itemSizeMap) {
                                // Stored by item index; 0 marks an item that was never measured.
                                val count =
                                    if (itemSizeMap.size() == 0) 0 else itemSizeMap.keyAt(itemSizeMap.size() - 1) + 1
                                val map = ArrayList<Int>(count)
                                for (i in 0 until count) {
                                    map.add(itemSizeMap.get(i))
                                }
                                // A failure inside the block is logged and turns into null through
                                // getOrNull.
                                return@provider map
                            }
                        }.onFailure {
                            logger.e(it, "registerProvider")
                        }.getOrNull()
                    },
                )
            } catch (e: Exception) {
                // Catches failures from the registry calls themselves, which the inner runCatching
                // blocks do not cover.
                logger.e(e, "handleSavedState")
            }
        }

        // The triple is the change key viewScrollY compares; it is null for any state that is not
        // a LazyListState.
        override fun getScrollStateValue(
            scrollableState: ScrollableState,
        ): Triple<Int, Int, Int>? {
            val listState = scrollableState as? LazyListState
            return listState?.let {
                listState.run {
                    Triple(
                        firstVisibleItemIndex,
                        firstVisibleItemScrollOffset,
                        layoutInfo.visibleItemsInfo.size,
                    )
                }
            }
        }

        companion object {
            private val logger = Logger(LazyColumnScrollWatcher::class.java.simpleName)
            private const val STATE_KEY = "LazyColumnScrollWatcher"
        }
    }
