/*
 * Names the two wishlist tabs, each with a fixed position index.
 */
package com.elsavia.ui.account.wishlist.list

enum class WishlistsTab(val index: Int) {
    LIST(0), INSPIRATION(1),
}
