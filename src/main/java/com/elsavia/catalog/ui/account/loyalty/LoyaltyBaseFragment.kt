/*
 * Shared base for loyalty fragments that draws the points cumulation card, orders and lists the
 * user's checks, and sends store display to the hosting activity. Subclasses call sortChecks and
 * pass its result to displayChecks. Each display method looks up its views under the fragment's
 * root view and does nothing when that view or the card is absent.
 */
package com.elsavia.catalog.ui.account.loyalty

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.activities.displayStore
import com.elsavia.data.utils.toHtml
import com.elsavia.catalog.models.bff.Check
import com.elsavia.catalog.models.bff.Loyalty
import com.elsavia.catalog.ui.account.loyalty.checks.LoyaltyChecksAdapter
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.store.info.StoreViewModel
import com.elsavia.catalog.ui.setOkButton
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.recycler.VerticalSpaceItemDecoration
import com.elsavia.catalog.ui.views.text.AdvancedTextView

import kotlin.math.max

abstract class LoyaltyBaseFragment<V : LoyaltyBaseView, P : LoyaltyBasePresenter<V>> : BaseMainFragment<V, P>(),
    LoyaltyBaseView {

    /**
     * The card is shown only when pointsToNextCheck is present and points are above zero. Null or
     * negative points become 0, which hides the card.
     */
    fun displayCumulation(loyalty: Loyalty) {
        view?.findViewById<LinearLayout>(R.id.cumulation_card)?.let { cumulationCard ->
            val amount = max(loyalty.points ?: 0, 0)
            // Clamping the point target to at least 1 keeps the progress division below from
            // dividing by zero.
            val totalPoints = loyalty.pointsToNextCheck?.toInt()?.let { max(it, 1) }

            if (totalPoints != null && amount > 0) {
                cumulationCard.show(true)

                val cumulation = cumulationCard.findViewById<AdvancedTextView>(R.id.cumulation_text)
                // The accumulated amount is written with two decimals and then its currency
                // symbol, so a value of 12.5 gives 12.50 followed by the symbol. The result is
                // inserted into the title string and set as HTML.
                cumulation.html = (
                    getString(
                        R.string.loyalty_cumulation_title,
                        String.format("%1\$.2f %2\$s", loyalty.accumulatedAmount.value, loyalty.accumulatedAmount.currency.symbol)
                    )
                )

                // Progress is the percentage of the target already earned. For example, 30 points
                // toward 120 gives 30.0 / 120 * 100 = 25.
                cumulationCard.findViewById<ProgressBar>(R.id.cumulation_progress)
                    .progress = (amount.toDouble() / totalPoints * 100).toInt()

                cumulationCard.findViewById<TextView>(R.id.cumulation_minimum)
                    .text = getString(
                    R.string.loyalty_cumulation_minimum,
                    String.format("%1\$.2f %2\$s", loyalty.nextCheckAmount.value, loyalty.nextCheckAmount.currency.symbol)
                )
            } else {
                cumulationCard.show(false)
            }
        }
    }

    // Unconsumed checks ordered by end date, followed by future checks ordered by start date
    fun sortChecks(loyalty: Loyalty): List<Check> {
        // Consumed checks are dropped, while future checks are kept without any filter. Because
        // sortedBy is stable, checks with equal dates keep their input order.
        val checks = loyalty.checks.filter { !it.isConsumed }.sortedBy { it.endDate }
        val futureChecks = loyalty.futureChecks.sortedBy { it.startDate }
        return checks + futureChecks
    }

    fun displayChecks(checks: List<Check>) {
        // The info icon's dialog listener is set on every call, whether or not the list is empty.
        view?.findViewById<ConstraintLayout>(R.id.loyalty_checks)?.let { cardView ->
            cardView.findViewById<ImageView>(R.id.loyalty_checks_info).setOnIntervalClickListener { v ->
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.checks_infos)
                    .setMessage(getString(R.string.loyalty_infos).toHtml())
                    .setCancelable(true)
                    .setOkButton()
                    .show()
            }
            // An empty list shows only the "none" text and hides the recycler and the info icon.
            if (checks.isEmpty()) {
                with(cardView) {
                    findViewById<TextView>(R.id.loyalty_checks_none).show(true)
                    findViewById<RecyclerView>(R.id.loyalty_checks_recycler).show(false)
                    findViewById<ImageView>(R.id.loyalty_checks_info).show(false)
                }
            } else {
                with(cardView) {
                    findViewById<TextView>(R.id.loyalty_checks_none).show(false)
                    findViewById<RecyclerView>(R.id.loyalty_checks_recycler).show(true)
                    findViewById<ImageView>(R.id.loyalty_checks_info).show(true)
                }
                cardView.findViewById<RecyclerView>(R.id.loyalty_checks_recycler).apply {
                    show(true)
                    // The layout manager takes the fragment's context, and a fresh adapter
                    // replaces any earlier one on each call.
                    layoutManager = LinearLayoutManager(this@LoyaltyBaseFragment.context)
                    addItemDecoration(VerticalSpaceItemDecoration(context, R.dimen.item_margin_vertical))
                    adapter = LoyaltyChecksAdapter(checks)
                }
            }
        }
    }

    /**
     * A null store opens the stores tab instead. Nothing happens when no activity is attached.
     */
    override fun displayStore(store: StoreViewModel?) {
        _activity?.let { mainActivity ->
            store?.run { mainActivity.displayStore(this) }
                ?: mainActivity.displayStoresTab(true)
        }
    }

}
