/*
 * Models the control a product card can show, each mode carrying its own callback: none, a checked
 * comparator, a wishlist favorite flag, or a cross.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.product.card

sealed class ProductItemMode {
    class None : ProductItemMode()
    data class Comparator(
        val isChecked: Boolean,
        val onClick: (Boolean) -> Unit
    ) : ProductItemMode()

    data class Wishlist(
        val isFavorite: Boolean,
        val onClick: () -> Unit
    ) : ProductItemMode()

    data class Cross(
        val onClick: () -> Unit
    ) : ProductItemMode()
}
