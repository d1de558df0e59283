/*
 * A FrameLayout that shows a link preview card and acts as the listener of its own
 * PreviewLinkRepository. loadView puts the view into its loading state, stores the configuration
 * and asks the repository for the URL's preview. The result comes back through showPreview as
 * either a PreviewLink or a PreviewLinkError, and showPreview swaps the loader for the filled
 * card. applyAlignment styles the bubble and the image corners, and pending repository jobs are
 * cancelled when the view leaves the window.
 */
package com.quavitro.conversation.ui.views.previewlink

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.databinding.QuavitroConvuiPreviewLinkBinding
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.loadBubbleBackground
import com.quavitro.conversation.ui.utils.setCorners

/** @suppress */
internal class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewLinkRepository.PreviewLinkRepositoryListener {

    /**
     * Inflated into this view as its parent during construction, so every child view exists before
     * any method below runs.
     */
    private val binding: QuavitroConvuiPreviewLinkBinding = QuavitroConvuiPreviewLinkBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Written by loadView and read in showPreview only for the typeface; while it is null, the
     * layout's default fonts stay.
     */
    private var conversationConfiguration: ConversationConfiguration? = null

    /**
     * Created with this view as its listener, so preview results arrive through showPreview.
     */
    private val previewLinkRepository: PreviewLinkRepository = PreviewLinkRepository(this)

    /**
     * Pending preview work is cancelled before detaching, so repository jobs do not keep running
     * for a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        previewLinkRepository.cancelJobs()
        super.onDetachedFromWindow()
    }

    /**
     * The view is reset to its loading state first, so a reused view does not show the previous
     * link while the new one loads. The configuration is stored before the request so it is ready
     * when the result arrives.
     */
    fun loadView(url: String, conversationId: String?, conversationConfiguration: ConversationConfiguration?) {
        binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.GONE
        binding.quavitroConvuiPreviewLinkLoader.visibility = View.VISIBLE
        this.conversationConfiguration = conversationConfiguration
        previewLinkRepository.getPreviewLink(url, conversationId)
    }

    fun setLoaderColor(@ColorInt loaderColor: Int) {
        // BlendModeColorFilter is only available from API 29 (Q). Older versions use the
        // deprecated PorterDuff overload. Both tint with SRC_IN, which keeps the spinner's shape
        // and replaces its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.colorFilter = BlendModeColorFilter(loaderColor, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.setColorFilter(loaderColor, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Both result types first swap the loader for the content group. After that, the title,
     * description and image are filled differently for each type.
     */
    override fun showPreview(previewLinkResult: PreviewLinkResult) {
        binding.quavitroConvuiPreviewLinkLoader.visibility = View.GONE
        binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.VISIBLE
        when (previewLinkResult) {
            is PreviewLink -> {
                binding.quavitroConvuiPreviewLinkTitle.text = previewLinkResult.title
                binding.quavitroConvuiPreviewLinkDescription.visibility = View.VISIBLE
                binding.quavitroConvuiPreviewLinkDescription.text = previewLinkResult.description

                // The title gets the configured typeface in bold and the description gets it in
                // its normal style.
                conversationConfiguration?.typeface?.let {
                    binding.quavitroConvuiPreviewLinkTitle.setTypeface(it, Typeface.BOLD)
                    binding.quavitroConvuiPreviewLinkDescription.typeface = it
                }
                // The same placeholder is shown while the image loads and when loading fails.
                val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.quavitro_convui_image_placeholder)
                    .error(R.drawable.quavitro_convui_image_placeholder)

                // Glide loads the image asynchronously. The listener only resizes the image area,
                // and returning false lets Glide still put the resource or the error drawable into
                // the view.
                Glide.with(context)
                    .load(previewLinkResult.imageUrl)
                    .apply(options)
                    .listener(object : RequestListener<Drawable?> {
                        // On failure the image area collapses to zero height, which hides the
                        // error placeholder and the divider.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                            setImageExpanded(false)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            setImageExpanded(true)
                            return false
                        }
                    })
                    .into(binding.quavitroConvuiPreviewLinkImage)

                // The card's content description is set to the link URL.
                binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
                binding.quavitroConvuiPreviewLink.contentDescription = previewLinkResult.url
            }
            is PreviewLinkError -> {
                val title = previewLinkResult.title
                // A null, empty or whitespace-only title counts as missing; for example, "  "
                // falls back to showing the host.
                val hasTitle = title != null && title.isBlank().not()
                val hostDescription = Uri.parse(previewLinkResult.url).host

                // When there is a title, the host becomes the description line. Without a title,
                // the host takes the title's place and the description is hidden.
                if (hasTitle) {
                    binding.quavitroConvuiPreviewLinkTitle.text = previewLinkResult.title
                    binding.quavitroConvuiPreviewLinkDescription.text = hostDescription
                    binding.quavitroConvuiPreviewLinkDescription.visibility = View.VISIBLE
                } else {
                    binding.quavitroConvuiPreviewLinkTitle.text = hostDescription
                    binding.quavitroConvuiPreviewLinkDescription.visibility = View.GONE
                }

                conversationConfiguration?.typeface?.let {
                    binding.quavitroConvuiPreviewLinkTitle.setTypeface(it, Typeface.BOLD)
                    binding.quavitroConvuiPreviewLinkDescription.typeface = it
                }
                // Error cards never load an image: the placeholder is set and the image area
                // collapses right away.
                binding.quavitroConvuiPreviewLinkImage.setImageResource(R.drawable.quavitro_convui_image_placeholder)
                setImageExpanded(false)
                binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The image is collapsed by setting its height to 0 rather than using GONE, and the divider is
     * shown or hidden to match. Expanding restores WRAP_CONTENT so the loaded image decides the
     * height.
     */
    private fun setImageExpanded(expanded: Boolean) {
        binding.quavitroConvuiPreviewLinkImage.apply {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            setLayoutParams(layoutParams)
        }
        binding.quavitroConvuiPreviewLinkImageDivider.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * Draws the card bubble in the divider colour with no stroke, shaped by the alignment and
     * vertical position. The image's corners are then rounded only on top to fit inside it.
     */
    fun applyAlignment(alignment: Alignment, verticalPosition: Position) {
        binding.quavitroConvuiPreviewLink.loadBubbleBackground(
            backgroundColorInt = ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
            strokeColorInt = null,
            alignment = alignment,
            verticalPosition = verticalPosition
        )
        binding.quavitroConvuiPreviewLinkImage.setCorners(
            alignment = alignment,
            verticalPosition = verticalPosition, horizontalPosition = null,
            applyRadiusOnlyOnTop = true
        )
    }
}
