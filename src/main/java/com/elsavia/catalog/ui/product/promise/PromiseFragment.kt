package com.elsavia.catalog.ui.product.promise

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.show

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.StoreDeliveryPromise
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.catalog.ui.getParent
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

import org.threeten.bp.LocalDateTime

/**
 * Shows store pickup and home delivery promises for one offer. The root view starts hidden and
 * appears only after display() has run.
 */
class PromiseFragment : DummyFragment() {

    interface Container {
        fun selectAnotherStore()
        fun addToCartLocalStock()
        fun displayHomeDeliveryDetails(title: String)
        fun displayProductAvailabilityInStores()
    }

    override val layoutResId: Int
        get() = R.layout.frg_promise

    private fun changeStore() {
        container?.selectAnotherStore()
    }

    internal fun displayHomeDeliveryDetails() {

        // Reads the title from the text already shown in the link, so it depends on
        // displayHomeDelivery having set that text. It throws if the text is null.
        val homeDeliveryTitle = requireView().findViewById<AdvancedTextView>(ViewIds.delivery_details_link).text!!.toString()

        container?.displayHomeDeliveryDetails(homeDeliveryTitle)
    }


    private fun displayStoreDelivery(promise: Promise, product: Product, merchant: MerchantOffer) {

        val leadOffer = product.leadOffer

        // Only the first two store deliveries are shown, and any others are ignored.
        val storeDeliveries = promise.storeDeliveries.take(2)

        val storeWithdrawalHeader = getString(R.string.promise_store_withdrawal_header)

        val context = requireContext()

        // Store pickup is shown as unavailable when the lead offer can't be bought on the web, or
        // when a marketplace offer has no store deliveries. This checks product.leadOffer, while
        // the stock row in display() checks the offer passed in.
        if (!leadOffer.buyability.web || (storeDeliveries.isEmpty() && leadOffer.isMarketPlace)) {
            requireView().findViewById<AdvancedTextView>(ViewIds.choose_store_button).show(false)
            requireView().findViewById<TextView>(ViewIds.availability_text).text = context.getString(R.string.home_promise_unavailable, storeWithdrawalHeader).escapeSpanned()
        } else if (promise.availableForEmailDelivery) {
            // Clears only the top padding and keeps the left, right and bottom padding.
            requireView().findViewById<ImageView>(ViewIds.availability_image).setPadding(requireView().findViewById<ImageView>(ViewIds.availability_image).paddingLeft, 0, requireView().findViewById<ImageView>(ViewIds.availability_image).paddingRight, requireView().findViewById<ImageView>(ViewIds.availability_image).paddingBottom)
            requireView().findViewById<TextView>(ViewIds.availability_text).text = this.getText(R.string.email_delivery_append)
            requireView().findViewById<AdvancedTextView>(ViewIds.choose_store_button).visibility = View.GONE
        } else {

            requireView().findViewById<AdvancedTextView>(ViewIds.choose_store_button).show(true)
            requireView().findViewById<AdvancedTextView>(ViewIds.choose_store_button).setOnIntervalClickListener(View.OnClickListener { changeStore() })

            if (storeDeliveries.isEmpty()) {
                requireView().findViewById<TextView>(ViewIds.availability_text).text = context.getString(R.string.home_promise_still_unavailable, storeWithdrawalHeader).escapeSpanned()
            } else {
                val now = LocalDateTime.now()
                if (storeDeliveries.size == 1) {

                    val promise1 = storeDeliveries[0]

                    requireView().findViewById<TextView>(ViewIds.availability_text).text = context.getString(R.string.home_promise_single_ugs_pluralized,
                            storeWithdrawalHeader,
                            formatStoreDeliveryHours(promise1),
                            promise1.storeLabel).escapeSpanned()
                } else {

                    val promise1 = storeDeliveries[0]
                    val promise2 = storeDeliveries[1]

                    // Both start dates are clamped to now before their calendar days are compared.
                    // Two starts that are already past therefore count as the same day, today.
                    val date1 = promise1.availabilityStartDate.run {
                        if (isBefore(now)) {
                            now
                        } else {
                            this
                        }
                    }

                    val date2 = promise2.availabilityStartDate.run {
                        if (isBefore(now)) {
                            now
                        } else {
                            this
                        }
                    }

                    if (date1.toLocalDate() == date2.toLocalDate()) {
                        requireView().findViewById<TextView>(ViewIds.availability_text).text = context.getString(R.string.home_promise_multiple_ugs_same_day_pluralized,
                                storeWithdrawalHeader,
                                formatStoreDeliveryHours(promise1),
                                promise1.storeLabel,
                                promise2.storeLabel).escapeSpanned()
                    } else {
                        requireView().findViewById<TextView>(ViewIds.availability_text).text = context.getString(R.string.home_promise_multiple_ugs_pluralized,
                                storeWithdrawalHeader,
                                formatStoreDeliveryHours(promise1),
                                promise1.storeLabel,
                                formatStoreDeliveryHours(promise2),
                                promise2.storeLabel).escapeSpanned()
                    }
                }
            }
        }
    }

    /**
     * Looked up from the parent on every access. When no parent implements Container, the calls
     * that use it do nothing.
     */
    val container: Container? get() = getParent(Container::class)

    private fun formatStoreDeliveryHours(delivery: StoreDeliveryPromise): String {


        // Uses the API clock, while displayStoreDelivery reads the device clock for its same-day
        // check.
        val now = LocalDateTime.now(BackForFrontApi.clock())
        val today = now.toLocalDate()
        val tomorrow = today.plusDays(1)

        // Availability can't start earlier than now
        val startDateTime = delivery.availabilityStartDate.run {
            if (isBefore(now)) {
                now
            } else {
                this
            }
        }
        val date = startDateTime.toLocalDate()

        // Express deliveries get a fixed label whatever their date, so the clamped date is not
        // used for them.
        if(delivery.isExpress) {
            return getString(R.string.promise_store_availability_express)
        }

        return if (today == date) {
            getString(R.string.store_delivery_today_with_hour, PROMISE_TIME_FORMATER.format(startDateTime))
        } else if (
            tomorrow == date) {
            getString(R.string.promise_store_availability_tomorrow)
        } else {
            getString(R.string.store_delivery, PROMISE_DATE_FORMATER.format(date))
        }
    }

    fun display(promise: Promise, product: Product, offer: MerchantOffer) {

        // Does nothing when the fragment has no context, for example when it is detached.
        val context = context ?: return

        view.show(true)

        // The in-store stock row is shown only for offers that are buyable on the web and not from
        // the marketplace.
        val shouldDisplayPromiseInStores = offer.buyability.web && !offer.isMarketPlace

        requireView().findViewById<ImageView>(ViewIds.stores_stock_image).show(shouldDisplayPromiseInStores)
        requireView().findViewById<ImageView>(ViewIds.stores_stock_end_image).show(shouldDisplayPromiseInStores)
        requireView().findViewById<View>(ViewIds.stores_stock_separator).show(shouldDisplayPromiseInStores)
        requireView().findViewById<TextView>(ViewIds.stores_stock_text).run {
            show(shouldDisplayPromiseInStores)
            setOnIntervalClickListener {
                container?.displayProductAvailabilityInStores()
            }
        }

        displayStoreDelivery(promise, product, offer)

        PromiseDisplay.displayHomeDelivery(
                promise,
                product,
                offer,
                context,
                requireView().findViewById(ViewIds.delivery_image),
                requireView().findViewById(ViewIds.delivery_text),
                requireView().findViewById(ViewIds.delivery_details_link)
        ) { displayHomeDeliveryDetails() }
    }

    fun hide() {
        view.show(false)
    }

    /**
     * Every optional element starts hidden, and display() then reveals what applies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(ViewIds.stores_stock_image).show(false)
        requireView().findViewById<TextView>(ViewIds.stores_stock_text).show(false)
        requireView().findViewById<ImageView>(ViewIds.stores_stock_end_image).show(false)
        requireView().findViewById<View>(ViewIds.stores_stock_separator).show(false)
        requireView().findViewById<AdvancedTextView>(ViewIds.choose_store_button).show(false)
        requireView().findViewById<AdvancedTextView>(ViewIds.delivery_details_link).show(false)

        hide()
    }

    companion object {
        fun create(): PromiseFragment {
            return PromiseFragment()
        }
    }
}
