/*
 * Renders a message card inside a framed bubble: an optional image, an optional title and text,
 * and a vertical list of tappable action links. One bind overload first styles the bubble and
 * image corners for a given alignment through applyAlignment. The other skips that styling and
 * computes link corners as for a left-aligned standalone bubble. Both fill the text views, load
 * the image with Glide and rebuild the link rows in bindCard. They then derive the accessibility
 * description from the views they just filled, and link taps are forwarded to the listener held in
 * clickListener.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiGenericCardBinding
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.Radius
import com.quavitro.conversation.ui.utils.loadBubbleBackground
import com.quavitro.conversation.ui.utils.setCorners
import com.quavitro.conversation.ui.utils.computeRadius

internal class GenericCardView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * As a fun interface it can be given as a lambda; the tapped link view is passed along with
     * the card and action.
     */
    fun interface GenericCardClickListener {
        fun onActionClicked(
            view: TextView,
            card: MessageKind.Card,
            action: MessageAttachment.Action,
        )
    }

    /**
     * Inflating with this as parent attaches the card layout to this frame at construction, before
     * any bind.
     */
    private val binding: QuavitroConvuiGenericCardBinding = run {
        val inflater = LayoutInflater.from(context)
        QuavitroConvuiGenericCardBinding.inflate(inflater, this)
    }

    /**
     * Read inside each link's click lambda at tap time, so a listener set after bind still
     * receives clicks; null ignores taps.
     */
    private var clickListener: GenericCardClickListener? = null

    fun setClickListener(listener: GenericCardClickListener?) {
        clickListener = listener
    }

    fun bind(
        card: MessageKind.Card,
        configuration: ConversationConfiguration?,
        alignment: Alignment,
    ) {
        with(binding) {
            val position = Position.ALONE
            // The card is always styled as a standalone bubble, with the same position used for
            // both position arguments.
            applyAlignment(alignment, position, position)

            // The container hides only when both title and text are null.
            quavitroConvuiGenericCardTitleContentLayout.isVisible =
                card.title != null || card.text != null

            val typeface = configuration?.typeface

            // Visibility is reset on every bind, but the text is assigned only when non-null, so a
            // hidden title keeps its old text; buildContentDescription skips it by checking
            // visibility.
            card.title.let { title ->
                quavitroConvuiGenericCardTitle.isVisible = title != null
                title?.let { quavitroConvuiGenericCardTitle.text = it }
            }
            typeface?.let { quavitroConvuiGenericCardTitle.setTypeface(it, Typeface.BOLD) }

            card.text.let {
                quavitroConvuiGenericCardText.isVisible = it != null
                it?.let { quavitroConvuiGenericCardText.text = it }
            }

            bindImage(card.image)
            
            // Computed with the same alignment and position as the bubble, so the last link's
            // bottom corners match the card outline.
            val radius =
                context.computeRadius(
                    alignment,
                    position,
                    position,
                    false
                )
            bindCard(card, card.actions, configuration?.typeface, radius)

            // Must run after bindCard, because the description reads the link layout's children.
            quavitroConvuiGenericCard.contentDescription = buildContentDescription()
        }
    }

    /**
     * Does not call applyAlignment, so the background, elevation and image corners stay as
     * previously set.
     */
    fun bind(
        card: MessageKind.Card,
        configuration: ConversationConfiguration?,
    ) {
        with(binding) {
            quavitroConvuiGenericCardTitleContentLayout.isVisible =
                card.title != null || card.text != null

            val typeface = configuration?.typeface

            card.title.let {
                quavitroConvuiGenericCardTitle.isVisible = it != null
                it?.let { quavitroConvuiGenericCardTitle.text = it }
            }
            typeface?.let { quavitroConvuiGenericCardTitle.setTypeface(it, Typeface.BOLD) }

            card.text.let {
                quavitroConvuiGenericCardText.isVisible = it != null
                it?.let {
                    quavitroConvuiGenericCardText.text = it
                }
            }
            typeface?.let { quavitroConvuiGenericCardText.setTypeface(it) }

            bindImage(card.image)

            bindCard(
                card,
                card.actions,
                configuration?.typeface,
                context.computeRadius(Alignment.LEFT, Position.ALONE, Position.ALONE, false)
            )
            quavitroConvuiGenericCard.contentDescription = buildContentDescription()
        }
    }

    /**
     * Pulls the card colours from resources; takeUnless turns a zero colour into null before
     * passing it to loadBubbleBackground.
     */
    fun applyAlignment(alignment: Alignment, verticalPosition: Position, position: Position?){
        val cardBackgroundColor = context.getColor(R.color.quavitro_convui_cardBackground)
            .takeUnless { it == 0 }
        val cardStrokeColor = context.getColor(R.color.quavitro_convui_cardStroke)
            .takeUnless { it == 0 }
        binding.quavitroConvuiGenericCard.loadBubbleBackground(
            cardBackgroundColor,
            cardStrokeColor,
            alignment,
            verticalPosition,
            position
        )
        binding.quavitroConvuiGenericCard.elevation = resources.getDimensionPixelSize(R.dimen.quavitro_convui_cardElevation).toFloat()

        val imageView = binding.quavitroConvuiGenericCardImage
        imageView.setCorners(alignment, verticalPosition, position, true)
    }

    private fun bindImage(image: MessageAttachment.CardImage?) {
        val imageView = binding.quavitroConvuiGenericCardImage
        
        // A present image is shown centre-cropped with the placeholder while loading and on
        // failure; a null image just hides the view.
        image?.let {
            imageView.isVisible = true
            imageView.contentDescription = it.description
            Glide.with(imageView.context)
                .load(it.url)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.quavitro_convui_image_placeholder)
                        .error(R.drawable.quavitro_convui_image_placeholder)
                )
                .into(imageView)
        } ?: run { imageView.isVisible = false }
    }

    private fun bindCard(
        card: MessageKind.Card,
        actions: List<MessageAttachment.Action>,
        typeface: Typeface?,
        radius: Radius
    ) {
        with (binding) {
            // Clearing first keeps a rebind from appending a second set of links.
            quavitroConvuiGenericCardLinkLayout.removeAllViews()
            // Each action adds a divider followed by its link, so n actions give 2n children, with
            // a divider above the first link too; an empty list leaves the layout empty.
            actions.forEachIndexed { index, action ->
                val linkView = LayoutInflater.from(quavitroConvuiGenericCardLinkLayout.context)
                    .inflate(
                        R.layout.quavitro_convui_generic_card_link,
                        quavitroConvuiGenericCardLinkLayout,
                        false
                    ) as TextView
                val dividerView = LayoutInflater.from(quavitroConvuiGenericCardLinkLayout.context)
                    .inflate(
                        R.layout.quavitro_convui_generic_card_link_divider,
                        quavitroConvuiGenericCardLinkLayout,
                        false
                    )

                // The casts rely on each action's type matching its subclass; UNSUPPORTED sets
                // null text, so the link shows empty.
                linkView.text = when (action.type) {
                    MessageAttachment.ActionType.LINK -> (action as MessageAttachment.LinkAction).title
                        ?: quavitroConvuiGenericCardLinkLayout.context.resources.getString(R.string.quavitro_offer_open_button)
                    MessageAttachment.ActionType.SELECT -> (action as MessageAttachment.SelectAction).title
                    MessageAttachment.ActionType.UNSUPPORTED -> null
                }
                typeface?.let { linkView.setTypeface(it, Typeface.BOLD) }
                // Only the last link gets the card's bottom rounded corners
                var highlightBackgroundModel =
                    ShapeAppearanceModel()
                // Example: with 3 actions only index 2 gets the rounded bottom corners from
                // radius, while indexes 0 and 1 keep the default square model.
                if (index == actions.size - 1) {
                    highlightBackgroundModel = ShapeAppearanceModel().toBuilder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, radius.bottomLeftRadius.toFloat())
                        .setBottomRightCorner(CornerFamily.ROUNDED, radius.bottomRightRadius.toFloat())
                        .build()
                }
                linkView.background =
                    MaterialShapeDrawable(highlightBackgroundModel)
                linkView.setOnClickListener {
                    clickListener?.onActionClicked(linkView, card, action)
                }
                quavitroConvuiGenericCardLinkLayout.addView(dividerView)
                quavitroConvuiGenericCardLinkLayout.addView(linkView)
            }
        }
    }

    /**
     * Joins the title, when visible, with the texts of every TextView child in the link layout,
     * separated by ", ". The card text is not included. Example: title "Offer" with links "Open"
     * and "Save" gives "Offer  \n Open, Save". With no links the prefix " \n " still appears.
     */
    fun buildContentDescription(): String {
        with(binding) {
            val title =
                if (quavitroConvuiGenericCardTitle.isVisible) quavitroConvuiGenericCardTitle.text else ""
            val textLink =
                quavitroConvuiGenericCardLinkLayout.children.filterIsInstance<TextView>()
                    .map { it.text }.joinToString(prefix = " \n ")

            return "$title $textLink"
        }
    }
}
