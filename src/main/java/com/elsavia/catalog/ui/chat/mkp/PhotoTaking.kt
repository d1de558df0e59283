package com.elsavia.catalog.ui.chat.mkp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * The wrapper of an Intent + ActivityForResult in order to take a photo on the phone from
 * the camera. Then the photo is saved at a given Uri. The result of this Contract is a `Photo`:
 * an empty object for now.
 */
internal object PhotoTaking {

    /**
     * It holds no fields. A non-null result only means the camera returned RESULT_OK.
     */
    class Photo
    {}

    /**
     * Contract used to launch the action via the 'Activity Result API':
     * 1) Register this contract same way than documented.
     * E.g.: registerForActivityResult(Contract(), ::onTaken)
     *
     * 2) Launch an action using:
     * myLauncher.launch(Config(filePhoto.toUri()))
     */
    class Contract : ActivityResultContract<Config, Photo?>() {
        override fun createIntent(context: Context, input: Config) =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // The camera writes the image to outputUri, so the result carries no Uri. The
                // caller reads the file it passed.
                putExtra(MediaStore.EXTRA_OUTPUT, input.outputUri)
            }

        override fun parseResult(resultCode: Int, data: Intent?): Photo? = when {
            // Only the result code counts. The returned data is ignored.
            resultCode == Activity.RESULT_OK -> Photo()
            else                             -> null
        }
    }

    /**
     * The Configuration object passed to the contract. For now, it only involves the Android
     * Uri where the photo of the camera will be saved.
     */
    data class Config(val outputUri: Uri)
}
