package com.quavitro.conversation.ui.views

import layout.Alignment
import layout.VerticalPosition
import layout.applyBubbleLayout
import layout.applyImageLayout
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import databinding.ProductOfferBinding

/**
 * Product offer bubble: optional image, name, current and original price, availability,
 * description and action links.
 */
internal class ProductOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProductOfferBinding =
        ProductOfferBinding.inflate(LayoutInflater.from(context), this, true)

    private var actionListener: OnOfferActionListener? = null

    /**
     * Interface allowing the notification of events concerning an Action attached to the current offer.
     */
    internal fun interface OnOfferActionListener {
        /**
         * Called when the open button of a link is clicked.
         *
         * @param view Link open button.
         * @param action Action attached to the clicked link.
         */
        fun onActionClick(view: View, action: MessageAttachment.Action)
    }

    /**
     * Set an action listener to register a callback to be invoked when a link "open" button is clicked.
     *
     * @param listener the callback that will run
     */
    fun setActionListener(listener: OnOfferActionListener?) {
        actionListener = listener
    }

    /**
     * Fill this view with all information stored in [productOffer].
     * @param productOffer MessageKind.ProductOffer object containing offer informations.
     */
    fun bindProductOffer(productOffer: MessageKind.ProductOffer) {
        // The image and its divider are shown or hidden together. The divider does not depend on
        // other content, because the name is always bound below it.
        productOffer.image?.let {
            binding.quavitroConvuiProductOfferImage.visibility = View.VISIBLE
            binding.quavitroConvuiProductOfferImageDivider.visibility = View.VISIBLE
            binding.quavitroConvuiProductOfferImage.contentDescription = it.description

            val placeholderResId = R.drawable.quavitro_convui_image_placeholder

            // fitCenter keeps the whole product image visible, where the card image is cropped
            // instead.
            val imgRequestOptions = RequestOptions()
                .fitCenter()
                .placeholder(placeholderResId)
                .error(placeholderResId)

            Glide.with(binding.quavitroConvuiProductOfferImage.context)
                .load(it.url)
                .apply(imgRequestOptions)
                .into(binding.quavitroConvuiProductOfferImage)
        } ?: run {
            binding.quavitroConvuiProductOfferImage.visibility = View.GONE
            binding.quavitroConvuiProductOfferImageDivider.visibility = View.GONE
        }

        binding.quavitroConvuiProductOfferName.text = productOffer.name

        val price: String? = productOffer.price
        val offerPrice: String? = productOffer.offerPrice

        // A non-null offerPrice means a discount. For example, price "20 €" and offerPrice "15 €"
        // show "20 €" as the origin price and "15 €" as the offer price. Without offerPrice, price
        // moves into the offer price field and the origin price is hidden.
        if (offerPrice != null) {
            binding.quavitroConvuiProductOfferOriginPrice.text = price
            binding.quavitroConvuiProductOfferOriginPrice.visibility = View.VISIBLE

            binding.quavitroConvuiProductOfferOfferPrice.text = offerPrice
        } else {
            binding.quavitroConvuiProductOfferOfferPrice.text = price
            binding.quavitroConvuiProductOfferOriginPrice.visibility = View.GONE
        }

        productOffer.availability?.let {
            when (it.status) {
                MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE -> {
                    binding.quavitroConvuiProductOfferAvailability.setText(R.string.quavitro_product_list_product_available)
                    // The icon goes in the start slot. The zeros leave the other three slots
                    // empty.
                    binding.quavitroConvuiProductOfferAvailability.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitro_convui_product_available,
                        0,
                        0,
                        0
                    )
                }
                MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE -> {
                    binding.quavitroConvuiProductOfferAvailability.setText(R.string.quavitro_product_list_product_unavailable)
                    binding.quavitroConvuiProductOfferAvailability.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.quavitro_convui_product_unavailable,
                        0,
                        0,
                        0
                    )
                }
                else -> {}
            }
            // The availability row is shown whenever availability is non-null, whatever its
            // status.
            binding.quavitroConvuiProductOfferAvailability.visibility = View.VISIBLE
        } ?: run {
            binding.quavitroConvuiProductOfferAvailability.visibility = View.GONE
        }

        // A null description hides the field, so text from an earlier offer is not left showing.
        productOffer.description?.let {
            binding.quavitroConvuiProductOfferDescription.text = it
            binding.quavitroConvuiProductOfferDescription.visibility = View.VISIBLE
        } ?: run {
            binding.quavitroConvuiProductOfferDescription.visibility = View.GONE
        }

        bindActions(productOffer.actions)
    }

    /**
     * Apply the bubble layout of this offer according to its position in the message list.
     * @param alignment Position in the parent layout.
     * @param verticalPosition Vertical position in the message list.
     * @param offsetPosition Optional vertical position, may be null.
     */
    fun applyLayout(
        alignment: Alignment,
        verticalPosition: VerticalPosition,
        offsetPosition: VerticalPosition?
    ) {
        val backgroundColor =
            ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor)
        binding.quavitroConvuiProductOffer.applyBubbleLayout(
            null,
            backgroundColor,
            alignment,
            verticalPosition,
            offsetPosition
        )
        binding.quavitroConvuiProductOfferImage.applyImageLayout(
            alignment,
            verticalPosition,
            offsetPosition,
            true
        )
    }

    private fun bindActions(actions: Array<MessageAttachment.Action>) {
        // Clearing first keeps rebinding from stacking links onto earlier ones. An empty array
        // leaves no links.
        binding.quavitroConvuiProductOfferActions.removeAllViews()
        actions.forEach { action ->
            (LayoutInflater.from(binding.quavitroConvuiProductOfferActions.context)
                .inflate(
                    R.layout.quavitro_convui_generic_card_link,
                    binding.quavitroConvuiProductOfferActions,
                    false
                ) as TextView)
                .apply {
                    // A divider goes before every link, including the first, so N actions add 2N
                    // children.
                    val linkDivider = LayoutInflater.from(binding.quavitroConvuiProductOfferActions.context)
                        .inflate(
                            R.layout.quavitro_convui_generic_card_link_divider,
                            binding.quavitroConvuiProductOfferActions,
                            false
                        )
                    // A null title falls back to the localized open label.
                    text = action.title
                        ?: binding.quavitroConvuiProductOfferActions.context.resources.getString(R.string.quavitro_offer_open_button)
                    setOnClickListener {
                        // The listener is read at click time. A null listener drops the click.
                        actionListener?.onActionClick(this, action)
                    }
                    binding.quavitroConvuiProductOfferActions.addView(linkDivider)
                    binding.quavitroConvuiProductOfferActions.addView(this)
                }
        }
    }
}
