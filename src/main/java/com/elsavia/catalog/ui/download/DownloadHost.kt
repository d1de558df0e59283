package com.elsavia.catalog.ui.download

import com.elsavia.core.managers.PermissionsManager
import com.elsavia.data.utils.ActivityStarter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * The activity a PDF download runs in (AbstractDownloadAndDisplayPdfPermissionCallback): the live
 * screens' ElsaviaActivity or an older screen's ElsaviaBaseActivity.
 */
interface DownloadHost : ActivityStarter, KoinComponent {
    val permissionsManager: PermissionsManager
    val mainScope: CoroutineScope
    fun getFilesDir(): File
}
