package com.elsavia.catalog.ui.chat.mkp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * A wrapper of an Intent + ActivityForResult in order to select files on the phone.
 */
internal object FilePicker {

    /**
     * Contract used to launch the action via the 'Activity Result API':
     * 1) Register this contract same way than documented.
     * E.g.: registerForActivityResult(Contract(), ::onPicked)
     *
     * 2) Launch a file picking using:
     * myLauncher.launch(Config)
     */
    class Contract : ActivityResultContract<Config, List<Uri>?>() {
        override fun createIntent(context: Context, input: Config): Intent {
            val intent = Intent().apply {
                val mimetypes = input.mimetypes
                when {
                    mimetypes.size == 1  -> type = mimetypes.first()
                    mimetypes.size > 1   -> {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toTypedArray())
                    }
                    else                 -> type = "*/*"
                }

                action = Intent.ACTION_OPEN_DOCUMENT
                // With multiple false, only one document can be chosen.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.multiple)
            }
            // The prompt becomes the chooser's title.
            return Intent.createChooser(intent, input.prompt)
        }

        /**
         * Null on cancel, on missing data, or when the result has neither data nor clipData.
         */
        override fun parseResult(resultCode: Int, data: Intent?): List<Uri>?  = when {
            resultCode == Activity.RESULT_OK && data != null -> {
                // A single pick arrives in data and wins over clipData. Several picks arrive in
                // clipData. Items without a uri are dropped, so the list can be shorter or empty.
                data.data?.let { listOf(it) } ?: data.clipData?.let { multiple ->
                    (0 until multiple.itemCount).mapNotNull {
                        multiple.getItemAt(it)?.uri
                    }
                }
            }
            else -> null
        }
    }

    /**
     * This configuration is passed to the contract to configure the picker screen:
     *  - The title to displaying when launching the picker,
     *  - The list of mimetypes to restrict types
     *  - Is there more than one image to pick (for example: for multi-attachments)
     */
    data class Config(val prompt: String,
                       val mimetypes: List<String> = emptyList(),
                       val multiple: Boolean = false) {

        companion object {
            /**
             * Preconfigured init for images.
             */
            fun forImages(prompt: String, multiple: Boolean = true) =
                Config(prompt = prompt, mimetypes = MIMETYPES_IMAGES, multiple = multiple)

            /**
             * This gives three mimetypes (PNG, JPEG, PDF), so the picker takes the multi-type
             * branch.
             */
            fun forImagesAndPdfs(prompt: String, multiple: Boolean = true) =
                Config(prompt = prompt,
                       mimetypes = MIMETYPES_IMAGES + MIMETYPE_PDF,
                       multiple = multiple)
        }
    }

}
