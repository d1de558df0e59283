/*
 * Turns a key function of index and item into one of index alone by looking the item up first.
 */
package com.elsavia.core.ui.compose

class ItemsIndexedKeyLambda<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any = key(index, this.items[index])
}
