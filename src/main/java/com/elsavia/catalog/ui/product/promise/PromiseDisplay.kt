package com.elsavia.catalog.ui.product.promise

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.setTextViewHTML
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.Promise
import com.elsavia.core.ui.escapeSpanned
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.elsavia.catalog.utils.dpToPx
import org.threeten.bp.LocalDate

object PromiseDisplay {

    /**
     * Fills the delivery text and details button from the promise; the image is changed only for
     * email-deliverable products.
     */
    fun displayHomeDelivery(
        promise: Promise,
        product: Product,
        merchant: MerchantOffer,
        context: Context,
        delivery_image: ImageView,
        delivery_text: TextView,
        details_button: TextView?,
        displayHomeDeliveryDetails: (() -> Unit)?
    ) {
        // Lazy so the current date is read only when the single-date wording needs it.
        val tomorrowOf = lazy { LocalDate.now().plusDays(1) }
        val offer = product.leadOffer
        val homeDelivery = promise.homeDelivery
        // Order matters: a product not buyable on the web shows unavailable even when it could be
        // emailed or has a home delivery.
        when {
            !offer.buyability.web -> {
                details_button.show(false)
                delivery_text.text = context.getString(R.string.product_delivery_class_unavailable)
                    .escapeSpanned()
            }
            promise.availableForEmailDelivery -> {
                displayHomeDeliveryForEmailProduct( context, delivery_text, details_button )
                delivery_image.setImageResource(R.drawable.truck_email)
            }
            homeDelivery == null -> {
                details_button.show(false)
                delivery_text.text = context.getString(R.string.product_delivery_class_unavailable)
                    .escapeSpanned()
            }
            else -> {
                // The button is shown even without a callback, in which case clicks do nothing.
                details_button?.apply {
                    show(true)
                    setOnIntervalClickListener(
                        View.OnClickListener {
                            displayHomeDeliveryDetails?.invoke()
                        }
                    )
                }

                // Marketplace offers use the partner wording.
                val partnerPrefix = if ( merchant.isMarketPlace ) {
                    R.string.product_delivery_style_bottom_class_available_partner
                } else {
                    R.string.product_delivery_style_bottom_class_available
                }
                val deliveryAvailable = homeDelivery.availabilityStartDate
                val deliveryAvailableLimit = homeDelivery.availabilityEndDate
                // A range is shown only when an end date exists and falls on a different calendar
                // day from the start.
                delivery_text.text = context.getString(
                    partnerPrefix,
                    if ( deliveryAvailableLimit != null &&
                        deliveryAvailable.toLocalDate() != deliveryAvailableLimit.toLocalDate() ) {
                        context.getString(
                            R.string.product_delivery_class_available_between,
                            PROMISE_DATE_FORMATER.format(deliveryAvailable),
                            PROMISE_DATE_FORMATER.format(deliveryAvailableLimit)
                        )
                    } else {
                        // True only when the start is after tomorrow. If today is the 10th, a
                        // start on the 11th, or any earlier day, gives the tomorrow wording; a
                        // start on the 12th gives the dated wording.
                        val availableTomorrow =
                            tomorrowOf.value.isBefore(deliveryAvailable.toLocalDate())
                        if ( !availableTomorrow ) {
                            context.getString(R.string.product_delivery_class_available_tomorrow)
                        } else {
                            context.getString(
                                R.string.product_delivery_class_available_later,
                                PROMISE_DATE_FORMATER.format(deliveryAvailable)
                            )
                        }
                    }
                ).escapeSpanned()

                val shippingCost = homeDelivery.shippingCost
                // Only an exact zero cost appends the shipping note; a null cost leaves the text
                // as is.
                if ( shippingCost != null && shippingCost.value == 0.0) {
                    delivery_text.text = "${delivery_text.text} - ${context.getString(R.string.product_delivery_shipping_cost)}".escapeSpanned()
                }
            }
        }
    }

    /**
     * Replaces the details button label and opens an explanation dialog instead of the caller's
     * callback.
     */
    private fun displayHomeDeliveryForEmailProduct(
        context: Context,
        deliverText: TextView,
        detailsButton: TextView?
    ) {
        deliverText.text = context.getString(R.string.product_delivery_email_info).escapeSpanned()

        detailsButton?.apply {
            show(true)
            text = context.getText(R.string.product_delivery_email_details)
            setOnIntervalClickListener(
                View.OnClickListener {
                    AlertDialog.Builder(context).setTitle(R.string.product_delivery_class_email)
                        .let { dialog ->
                            TextView(context).let { contentView ->
                                // marges internes de 16dp, doublées à l'horizontale
                                val padding = 16.dpToPx(context)
                                contentView.setPadding(
                                    padding * 2,
                                    padding,
                                    padding * 2,
                                    padding
                                )
                                // Links in the message open in a web view titled with the email
                                // delivery label.
                                contentView.setTextViewHTML(R.string.product_delivery_email_details_message) { openUrl ->
                                    context.startActivity(
                                        WebViewActivity.intent(
                                            context,
                                            openUrl,
                                            context.getString(R.string.product_delivery_class_email)
                                        )
                                    )
                                }
                                dialog.setView(contentView)
                            }
                            dialog.setPositiveButton(R.string.close) {
                                    dg, _ -> dg.dismiss()
                            }.show()
                        }
                }
            )
        }


    }
}
