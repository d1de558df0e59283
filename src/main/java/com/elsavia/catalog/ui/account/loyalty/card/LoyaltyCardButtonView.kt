package com.elsavia.catalog.ui.account.loyalty.card

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.setTextViewHTML
import androidx.cardview.widget.CardView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.catalog.models.bff.Card
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.BlgUiComponent
import com.elsavia.catalog.ui.account.loyalty.barcode.LoyaltyBarcodeActivity
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView
import org.koin.core.component.inject

/**
 * The view is supplied as a lambda so it is looked up again on every call rather than captured
 * once.
 */
class LoyaltyCardButtonView(val owner: BlgUiComponent, val view: () -> View?, val page: Page): BlgUiComponent by owner {
    val tracking by inject<UserTrackingRepo>()
    val userRepo by inject<UserRepo>()

    /**
     * The fragment's view is null before it is created and after it is destroyed. Calls made then
     * do nothing.
     */
    constructor(owner: BaseMvpFragment<*, *>, page: Page) : this(owner, { owner.view }, page)

    fun displayLoyaltyCardButton(card: Card?) {
        view()?.apply root@{
            // A null card only hides the button. The click listener from an earlier card stays
            // attached.
            if (card == null)
                findViewById<CardView>(ViewIds.loyalty_card).visibility = View.GONE
            else {
                findViewById<CardView>(ViewIds.loyalty_card).apply {
                    visibility = View.VISIBLE
                    setOnIntervalClickListener {
                        tracking.trackClick(page, "voir_carte_b+")
                        // The context is read from the root view when the click happens, not when
                        // the listener is set.
                        this@root.context?.run { startActivity(LoyaltyBarcodeActivity.showCodebareForLoyaltyCard(this, userRepo, card)) }
                    }
                }
                // Logo and text are set on every call, so a reused view never keeps the other card
                // type's branding.
                if (card.isBPLUS) {
                    findViewById<ImageView>(ViewIds.loyalty_card_logo).setImageResource(R.drawable.ic_logo_b_plus)
                    findViewById<AdvancedTextView>(ViewIds.loyalty_card_text).setTextViewHTML(R.string.b_plus_you_have_number)
                } else {
                    findViewById<ImageView>(ViewIds.loyalty_card_logo).setImageResource(R.drawable.ic_trans_b_logo)
                    findViewById<AdvancedTextView>(ViewIds.loyalty_card_text).setTextViewHTML(R.string.my_loyalty_card)
                }
            }
        }
    }
}
