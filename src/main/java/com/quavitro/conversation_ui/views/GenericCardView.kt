package com.quavitro.conversation_ui.views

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
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import databinding.GenericCardBinding

/**
 * Card bubble with an optional title and text block, an optional image and a list of action links.
 * Every bind sets all of these, so binding a new card replaces the previous one completely.
 */
internal class GenericCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: GenericCardBinding =
        GenericCardBinding.inflate(LayoutInflater.from(context), this, true)
    private var actionListener: OnCardActionListener? = null

    /**
     * Interface allowing the notification of events concerning an Action attached to the current card.
     */
    internal fun interface OnCardActionListener {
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
    fun setActionListener(listener: OnCardActionListener?) {
        actionListener = listener
    }

    /**
     * Apply the bubble layout of this card according to its position in the message list.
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
        binding.quavitroConvuiGenericCard.applyBubbleLayout(
            null,
            backgroundColor,
            alignment,
            verticalPosition,
            offsetPosition
        )
        binding.quavitroConvuiGenericCardImage.applyImageLayout(
            alignment,
            verticalPosition,
            offsetPosition,
            true
        )
    }

    /**
     * Fill this view with all information stored in [card].
     * @param card MessageKind.Card object containing card informations.
     */
    fun bindCard(card: MessageKind.Card) {
        // The title and text container is hidden only when both title and text are null. Otherwise
        // the field that is null is hidden inside it.
        binding.quavitroConvuiGenericCardTitleContentLayout.visibility =
            if (card.title != null || card.text != null) View.VISIBLE else View.GONE

        // Both branches set visibility, so a title hidden by an earlier card reappears when the
        // next card has one.
        card.title?.let {
            binding.quavitroConvuiGenericCardTitle.text = it
            binding.quavitroConvuiGenericCardTitle.visibility = View.VISIBLE
        } ?: run {
            binding.quavitroConvuiGenericCardTitle.visibility = View.GONE
        }

        card.text?.let {
            binding.quavitroConvuiGenericCardText.text = it
            binding.quavitroConvuiGenericCardText.visibility = View.VISIBLE
        } ?: run {
            binding.quavitroConvuiGenericCardText.visibility = View.GONE
        }

        // The divider separates the image from the title and text block. It is shown only when
        // both sides have something in them.
        binding.quavitroConvuiGenericCardImageDivider.visibility =
            if (card.image != null && (card.title != null || card.text != null)) View.VISIBLE else View.GONE

        card.image?.let {
            binding.quavitroConvuiGenericCardImage.visibility = View.VISIBLE
            binding.quavitroConvuiGenericCardImage.contentDescription = it.description

            val placeholderResId = R.drawable.quavitro_convui_image_placeholder

            // centerCrop fills the image bounds and crops any overflow. The placeholder shows
            // while loading and stays when the load fails.
            val imgRequestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeholderResId)
                .error(placeholderResId)

            Glide.with(binding.quavitroConvuiGenericCardImage.context)
                .load(it.url)
                .apply(imgRequestOptions)
                .into(binding.quavitroConvuiGenericCardImage)
        } ?: run {
            binding.quavitroConvuiGenericCardImage.visibility = View.GONE
        }

        bindActions(card.actions)
    }

    private fun bindActions(actions: Array<MessageAttachment.Action>) {
        // Clearing first keeps rebinding from stacking links onto earlier ones. An empty array
        // leaves no links.
        binding.quavitroConvuiGenericCardActions.removeAllViews()
        actions.forEach { action ->
            (LayoutInflater.from(binding.quavitroConvuiGenericCardActions.context)
                .inflate(
                    R.layout.quavitro_convui_generic_card_link,
                    binding.quavitroConvuiGenericCardActions,
                    false
                ) as TextView)
                .apply {
                    // A divider goes before every link, including the first, so N actions add 2N
                    // children.
                    val linkDivider = LayoutInflater.from(binding.quavitroConvuiGenericCardActions.context)
                        .inflate(
                            R.layout.quavitro_convui_generic_card_link_divider,
                            binding.quavitroConvuiGenericCardActions,
                            false
                        )
                    // A null title falls back to the localized open label.
                    text = action.title
                        ?: binding.quavitroConvuiGenericCardActions.context.resources.getString(R.string.quavitro_offer_open_button)
                    setOnClickListener {
                        // The listener is read at click time, so one set after binding still
                        // applies. A null listener drops the click.
                        actionListener?.onActionClick(this, action)
                    }
                    binding.quavitroConvuiGenericCardActions.addView(linkDivider)
                    binding.quavitroConvuiGenericCardActions.addView(this)
                }
        }
    }
}
