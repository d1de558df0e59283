package com.elsavia.core.ui.compose

class ItemsIndexedContentTypeLambda<T>(
    private val items: List<T>,
) : Function1<Int, Any?> {

    /**
     * Always null, so every row shares one content type.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item so that an out-of-range index still fails.
        this.items[index]
        return null
    }
}
