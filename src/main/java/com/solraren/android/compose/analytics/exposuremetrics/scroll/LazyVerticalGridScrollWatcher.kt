/*
 * Estimates how far a lazy vertical grid has scrolled vertically, in pixels, by learning which row
 * each item sits in and the tallest height seen in each row. When viewScrollY is read and the
 * grid's triple of first index, offset and visible count has changed, the visible items update
 * both caches. The result is the sum of the heights of all rows above the first visible item's row
 * plus that item's offset. Both caches are saved to and restored from a SaveableStateRegistry
 * under one shared key, item rows first and row heights second, and every access to either cache
 * holds the itemRowMap lock.
 */
package com.solraren.android.compose.analytics.exposuremetrics.scroll

import android.util.SparseIntArray
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.utils.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LazyVerticalGridScrollWatcher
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
        // Item index to row index, learned as items become visible.
        val itemRowMap = SparseIntArray()
        // Row index to the largest item height seen in that row, so each row counts at the height
        // of its tallest cell.
        val rowHeightMap = SparseIntArray()
        private var currentViewScrollY = 0
        private var lastScrollStateValue: Triple<Int, Int, Int>

        init {
            // An index or count of -1 never comes from a real grid, so the first read always
            // recomputes.
            lastScrollStateValue = Triple(-1, -1, -1)
            startMonitoring()
        }

        // Sums the tallest cached item height of every row above the first visible row.
        private fun getCurrentScrollY(lazyGridState: LazyGridState): Int {
            synchronized(itemRowMap) {
                lazyGridState.layoutInfo.visibleItemsInfo.forEach { item ->
                    val row = item.row
                    // Items reported with row -1 are not recorded in itemRowMap.
                    if (row != -1) {
                        itemRowMap.put(item.index, row)
                    }
                    val height = item.size.height
                    // A row's height only grows, so a row keeps the tallest height it has ever
                    // shown.
                    if (height > rowHeightMap[row]) {
                        rowHeightMap.put(row, height)
                    }
                }

                val firstVisibleItemIndex = lazyGridState.firstVisibleItemIndex
                // If the first visible item's row was never cached, SparseIntArray returns 0, the
                // loop below adds nothing, and only the offset remains.
                val firstVisibleRow = itemRowMap[firstVisibleItemIndex]
                var scrollY = lazyGridState.firstVisibleItemScrollOffset
                // Example: first visible item in row 2 with offset 15 and row heights 200 and 180
                // gives 15 + 200 + 180 = 395.
                for (i in 0 until firstVisibleRow) {
                    scrollY += rowHeightMap[i]
                }
                return scrollY
            }
        }

        // Horizontal scroll is not tracked.
        override val viewScrollX: Int
            get() = 0
        override val viewScrollY: Int
            get() {
                (nodeScrollableState as? LazyGridState)?.let { gridState ->
                    val newState = getScrollStateValue(gridState)
                    // Re-summing only when the index, offset or visible count changes avoids
                    // walking the caches on every read.
                    if (newState != null && newState != lastScrollStateValue) {
                        currentViewScrollY = getCurrentScrollY(gridState)
                        lastScrollStateValue = newState
                    }
                }

                return currentViewScrollY
            }

        // Both lists share STATE_KEY, so the code relies on the two consumeRestored calls
        // returning values in the order the two providers are registered: item rows first, row
        // heights second.
        override fun handleSavedState(stateRegistry: SaveableStateRegistry) {
            try {
                (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<Int>)?.let {
                    runCatching {
                        synchronized(itemRowMap) {
                            // Resetting the sentinel forces the next viewScrollY read to recompute
                            // with the restored data.
                            lastScrollStateValue = Triple(-1, -1, -1)
                            itemRowMap.clear()
                            it.forEachIndexed { i, r ->
                                if (r != -1) {
                                    itemRowMap.put(i, r)
                                }
                            }
                        }
                    }.onFailure {
                        logger.e(it, "consumeRestored")
                    }
                }

                (stateRegistry.consumeRestored(STATE_KEY) as? ArrayList<Int>)?.let {
                    runCatching {
                        // rowHeightMap is guarded by the itemRowMap lock as well, matching
                        // getCurrentScrollY.
                        synchronized(itemRowMap) {
                            rowHeightMap.clear()
                            it.forEachIndexed { i, h ->
                                rowHeightMap.put(i, h)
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
                            synchronized(itemRowMap) {
                                // Stored by item index; -1 marks an item that was never seen.
                                val count =
                                    if (itemRowMap.size() == 0) 0 else itemRowMap.keyAt(itemRowMap.size() - 1) + 1
                                val map = ArrayList<Int>(count)
                                for (i in 0 until count) {
                                    map.add(itemRowMap.get(i, -1))
                                }
                                return@provider map
                            }
                        }.onFailure {
                            logger.e(it, "registerProvider")
                        }.getOrNull()
                    },
                )

                stateRegistry.registerProvider(
                    STATE_KEY,
                    provider@{
                        runCatching {
                            synchronized(itemRowMap) {
                                // Stored by row; 0 marks a row that was never measured.
                                val count =
                                    if (rowHeightMap.size() == 0) 0 else rowHeightMap.keyAt(rowHeightMap.size() - 1) + 1
                                val map = ArrayList<Int>(count)
                                for (i in 0 until count) {
                                    map.add(rowHeightMap.get(i))
                                }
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
        // a LazyGridState.
        override fun getScrollStateValue(
            scrollableState: ScrollableState,
        ): Triple<Int, Int, Int>? {
            val gridState = scrollableState as? LazyGridState
            return gridState?.let {
                gridState.run {
                    Triple(
                        firstVisibleItemIndex,
                        firstVisibleItemScrollOffset,
                        layoutInfo.visibleItemsInfo.size,
                    )
                }
            }
        }

        companion object {
            private val logger = Logger(LazyVerticalGridScrollWatcher::class.java.simpleName)
            private const val STATE_KEY = "LazyVerticalGridScrollWatcher"
        }
    }
