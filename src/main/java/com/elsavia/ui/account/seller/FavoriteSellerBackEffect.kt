package com.elsavia.ui.account.seller

/**
 * Navigates back from the favorite seller screen.
 *
 * @param onBack Callback invoked to navigate back.
 */
suspend fun favoriteSellerBackEffect(onBack: () -> Unit) {
    // Never suspends; onBack runs once, at once.
    onBack()
}
