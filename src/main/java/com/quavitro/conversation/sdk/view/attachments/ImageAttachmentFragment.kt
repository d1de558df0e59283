/*
 * Fragment that shows one image attachment passed in its arguments under ATTACHMENT_EXTRA.
 * onCreateView reads the attachment and inflates the layout. onViewCreated then uses Glide to load
 * the attachment's URL into the zoomable image view. GIFs are loaded as animations with zoom
 * turned off, while other images load as static bitmaps with zoom left on.
 */
package com.quavitro.conversation.sdk.view.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.databinding.QuavitroAttachmentFragmentBinding
import com.quavitro.conversation.sdk.utils.isGif
import com.quavitro.conversation_ui.models.MessageAttachment

internal class ImageAttachmentFragment : Fragment() {

    companion object {
        private const val TAG = "AttachmentFragment"
        const val ATTACHMENT_EXTRA = "AttachmentFragment.ATTACHMENT_EXTRA"
    }

    private lateinit var binding: QuavitroAttachmentFragmentBinding
    /**
     * Stays null when no arguments or no parcelable were supplied, in which case no image is
     * loaded.
     */
    private var attachment: MessageAttachment.Image? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = arguments
        if (args != null) {
            attachment = args.getParcelable(ATTACHMENT_EXTRA)
        }

        // Inflated without a parent, so the layout is not attached to the container here; the
        // fragment framework adds the returned root.
        binding = QuavitroAttachmentFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachment?.let {
            val isGif = isGif(it.mimeType)
            // Stops quietly if the fragment is no longer attached to a context.
            val fragmentContext = context ?: return

            val requestManager = Glide.with(fragmentContext)
            binding.quavitroAttachmentImage.setZoomEnabled(!isGif)

            // GIFs get a cross-fade transition, while bitmaps use dontAnimate so no fade or
            // placeholder animation plays.
            val requestBuilder: RequestBuilder<*> = if (isGif) {
                requestManager
                    .asGif()
                    .transition(DrawableTransitionOptions.withCrossFade())
            } else {
                requestManager
                    .asBitmap()
                    .apply(RequestOptions().dontAnimate())
            }

            requestBuilder
                .load(it.url)
                .into(binding.quavitroAttachmentImage as ImageView)
        }
    }
}
