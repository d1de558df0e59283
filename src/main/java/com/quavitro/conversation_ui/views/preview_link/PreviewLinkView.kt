/*
 * Shows a link preview card with a loading spinner. loadLink shows the spinner, hides the content
 * and hands the URL and optional title to a presenter, which reports back through showResult. That
 * call hides the spinner and fills the title, description and image, either from fetched preview
 * data or, on an error, from the given title and the URL's host with a placeholder image. The
 * presenter is detached when the view leaves the window, and a companion helper styles the card
 * and its image for an alignment and vertical position.
 */
package com.quavitro.conversation_ui.views.preview_link

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.PreviewLink
import com.quavitro.conversation_ui.models.PreviewLinkError
import com.quavitro.conversation_ui.models.PreviewLinkResult
import databinding.ViewPreviewLinkBinding
import kotlin.jvm.JvmOverloads
import presenter.PreviewLinkPresenter
import utils.Alignment
import utils.ConstraintHelper
import utils.VerticalPosition

internal class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), PreviewLinkPresenter.View {

  private val binding = ViewPreviewLinkBinding.inflate(LayoutInflater.from(context), this, true)
  private val presenter = PreviewLinkPresenter(this)

  /**
   * Detaches the presenter before the framework's own detach handling runs.
   */
  override fun onDetachedFromWindow() {
    presenter.detach()
    super.onDetachedFromWindow()
  }

  fun loadLink(
      url: String,
      title: String?
  ) {
    // The spinner stays visible and the content stays hidden until the presenter calls showResult.
    binding.quavitroConvuiPreviewLinkLoader.visibility = View.VISIBLE
    binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.GONE
    presenter.loadLink(url, title)
  }

  fun setLoaderColor(@ColorInt color: Int) {
    // BlendModeColorFilter exists only from API 29 (Q), so older devices use the deprecated
    // PorterDuff overload; SRC_IN paints the spinner's opaque pixels in the given color and keeps
    // its shape.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.colorFilter =
          BlendModeColorFilter(color, BlendMode.SRC_IN)
    } else {
      @Suppress("DEPRECATION")
      binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.setColorFilter(
          color,
          PorterDuff.Mode.SRC_IN
      )
    }
  }

  override fun showResult(previewLinkResult: PreviewLinkResult) {
    binding.quavitroConvuiPreviewLinkLoader.visibility = View.GONE

    if (previewLinkResult is PreviewLink) {
      binding.quavitroConvuiPreviewLinkTitle.text = previewLinkResult.title
      binding.quavitroConvuiPreviewLinkDescription.text = previewLinkResult.description

      // The placeholder shows while the image loads and again if loading fails.
      Glide.with(context)
          .load(previewLinkResult.imageUrl)
          .apply(
              RequestOptions().fitCenter()
                  .placeholder(R.drawable.quavitro_convui_image_placeholder)
                  .error(R.drawable.quavitro_convui_image_placeholder)
          )
          .into(binding.quavitroConvuiPreviewLinkImage)

      binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.VISIBLE
      binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
    } else if (previewLinkResult is PreviewLinkError) {
      // Without a title the host takes its place; with one, the host becomes the description.
      val hasTitle = !previewLinkResult.title.isNullOrBlank()
      val url = Uri.parse(previewLinkResult.url).host

      binding.quavitroConvuiPreviewLinkTitle.text = if (hasTitle) previewLinkResult.title else url
      binding.quavitroConvuiPreviewLinkDescription.text = if (hasTitle) url else null

      binding.quavitroConvuiPreviewLinkImage.setImageResource(R.drawable.quavitro_convui_image_placeholder)

      binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.VISIBLE
      binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
    }
  }

  companion object {

    /**
     * Takes the view as a parameter to reach its private binding. The container gets the divider
     * fill color, no border and a fixed height, while the image only takes the shape for the
     * alignment and may vary in height.
     */
    fun applyAlignment(
        view: PreviewLinkView,
        alignment: Alignment,
        verticalPosition: VerticalPosition,
        textVerticalPosition: VerticalPosition? = null
    ) {
      // container
      ConstraintHelper.apply(
          viewToApply = view.binding.quavitroConvuiPreviewLink,
          borderColor = null,
          fillColor = ContextCompat.getColor(view.context, R.color.quavitro_convui_dividerColor),
          alignment = alignment,
          verticalPosition = verticalPosition,
          isVariableHeight = false
      )

      // image
      ConstraintHelper.applyShape(
          viewToApply = view.binding.quavitroConvuiPreviewLinkImage,
          alignment = alignment,
          verticalPosition = verticalPosition,
          clip = null,
          isVariableHeight = true
      )
    }
  }
}
