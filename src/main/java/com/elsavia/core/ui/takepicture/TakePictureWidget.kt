/*
 * Shows a bottom sheet with three actions: take a camera photo, import images from the gallery, or
 * cancel. Each action runs through an activity-result launcher whose callback passes the result to
 * the caller's lambdas. The caller therefore holds the photo file, its URI and the image list. The
 * camera path runs in two steps: it asks for the CAMERA permission first, then captures into
 * tempPhotoUri only if the permission is granted. The gallery path picks one or several images,
 * depending on getAvailablePhotos.
 */
package com.elsavia.core.ui.takepicture

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.io.File

@Composable
fun TakePictureBottomSheet(
    photoFile: File?,
    tempPhotoUri: Uri?,
    getAvailablePhotos: Int,
    createPhotoFile: () -> Unit,
    addImage: (Uri) -> Unit,
    addImageFromGallery: (Uri?) -> Unit,
    addImagesFromGallery: (List<Uri?>) -> Unit,
    onClose: () -> Unit,
) {

    // Called during each composition, before any launcher is created. photoFile and tempPhotoUri
    // are read only from the parameters, so the callbacks below see a file made here only through
    // the values the caller passes in.
    createPhotoFile()

    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // The capture writes into tempPhotoUri, but the image given to addImage is built from
            // photoFile's absolute path. A successful capture adds nothing when photoFile is null.
            photoFile?.let {
                addImage(Uri.parse(it.absolutePath))
            }
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // If the permission is granted but tempPhotoUri is null, the camera is not opened and
            // nothing happens.
            tempPhotoUri?.let { takePictureLauncher.launch(it) }
        }
    }

    // Used when at most one more photo is allowed. A dismissed picker returns null, so nothing is
    // added.
    val pickImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            addImageFromGallery(uri)
        }
    }


    // For example, getAvailablePhotos = 3 gives a picker capped at three images. A value of 1, 0
    // or a negative count creates no multi-picker, and the single picker is used instead. The list
    // callback receives the URIs as returned, including an empty list when nothing is picked.
    val pickImagesLauncher = if (getAvailablePhotos > 1) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(getAvailablePhotos)
        ) { uris ->
            addImagesFromGallery(uris)
        }
    } else null

    // onDismissRequest and the cancel row both end in onClose.
    DSBottomSheet(
        disableGesture = true,
        onDismissRequest = { onClose() }
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.XL_4),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.take_picture_add_label),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.take_picture_description),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier
                .height(Spacing.XL))

            HorizontalDivider(color = MaterialTheme.dsColorsV2.gray.gray200)

            Text(
                text = stringResource(R.string.take_picture_take_label),
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // The CAMERA permission is requested on every tap. When it is already
                        // granted, the callback still receives true, so the camera opens straight
                        // away.
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    .padding(vertical = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )

            HorizontalDivider(color = MaterialTheme.dsColorsV2.gray.gray200)

            Text(
                text = stringResource(R.string.take_picture_import_from_label),
                modifier = Modifier.fillMaxWidth().clickable {
                    // This uses the same threshold as the launcher choice above, so
                    // pickImagesLauncher is non-null whenever this branch runs.
                    if (getAvailablePhotos > 1) {
                        pickImagesLauncher?.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    } else {
                        // This path is used when getAvailablePhotos is 1 or less. Only images are
                        // offered, and the result reaches addImageFromGallery only when the URI is
                        // non-null.
                        pickImageLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                }.padding(vertical = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )

            HorizontalDivider(color = MaterialTheme.dsColorsV2.gray.gray200)

            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.fillMaxWidth()
                    .clickable {
                        // Cancel does the same thing as a dismiss request: it only calls onClose.
                        onClose()
                    }
                    .padding(vertical = Spacing.XL),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )
        }
    }
}
