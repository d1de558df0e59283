/*
 * Lists the two wishlist detail modes, READ and EDIT.
 */
package com.elsavia.ui.account.wishlist.detail

enum class WishlistMode{
    READ,
    EDIT
}
