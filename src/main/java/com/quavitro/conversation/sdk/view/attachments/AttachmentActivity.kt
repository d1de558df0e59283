package com.quavitro.conversation.sdk.view.attachments

import styling.style
import attachment.AttachmentFragment

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.MessageAttachment

import databinding.ActivityAttachmentBinding

/**
 * An activity that displays an image attachment of a conversation.
 */
class AttachmentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAttachmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val configuration = QuaviTroSDK.chatboxControllerImpl.configuration

        setSupportActionBar(binding.quavitroSdkAttachmentToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title keeps the toolbar from showing the default activity label over the image.
        supportActionBar?.title = ""

        binding.quavitroSdkAttachmentToolbar.style(fontPath = configuration.fontPath)
        binding.quavitroSdkAttachmentToolbar.style(titleColor = Color.WHITE)

        // Without extras no fragment is added and only the toolbar shows; a recreated activity keeps
        // the restored one. The image is read under this activity's key and put again under the
        // fragment's own key, so the two keys are separate constants.
        intent.extras?.takeIf { savedInstanceState == null }?.let { bundle ->
            val fragment =
                    AttachmentFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                    AttachmentFragment.attachmentExtraKey,
                                    bundle.getParcelable<MessageAttachment.Image>(AttachmentActivity.attachmentExtraKey)
                            )
                        }
                    }

            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.quavitro_sdk_attachment_fragment_container, fragment)
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            // Zero for both animation resources turns off the exit transition, so leaving through
            // the Up button closes the screen at once.
            overridePendingTransition(0, 0)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Built from the simple class name, so the key reads
         * "AttachmentActivity.ATTACHMENT_EXTRA".
         */
        val attachmentExtraKey: String = "${AttachmentActivity::class.java.simpleName}.ATTACHMENT_EXTRA"
    }
}
