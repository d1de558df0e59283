/*
 * Base permission callback that downloads a PDF once access is granted, streams it into a
 * downloads folder under the app's files directory, and opens it when the host is the main
 * activity. onResults handles the outcome: if every permission is granted it starts
 * downloadAndSave, and if one was not asked it opens the settings dialog. Subclasses supply the
 * host through getActivity. They may also override the loader and error hooks, which
 * launchApiRequest's callbacks drive, and download, which fetches the response.
 */
package com.elsavia.catalog.ui.download

import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.core.R
import com.elsavia.core.managers.PermissionResult
import com.elsavia.core.managers.PermissionsCallback
import com.elsavia.core.managers.areGranted
import com.elsavia.core.managers.oneIsNotAsked
import com.elsavia.data.network.PdfApi
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.launchApiRequest
import com.elsavia.data.utils.suffixWith
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.koin.core.Koin
import retrofit2.Response
import retrofit2.awaitResponse

abstract class AbstractDownloadAndDisplayPdfPermissionCallback<T>(
    open val url: String,
    open val filename: String,
    open val laborname: String = "download"
) : PermissionsCallback {

    override fun onResults(
        source: Any,
        permissions: Array<out String>,
        asked: Boolean,
        results: Array<out PermissionResult>,
    ) {
        // With no host, the results are ignored and nothing is downloaded.
        val activity = getActivity(source as T)
        if (activity != null) {
            if (results.areGranted()) {
                downloadAndSave(source as T)
            } else if (results.oneIsNotAsked()) {
                activity.permissionsManager.displayPermissionSettingsDialog(activity,
                    R.string.permission_write_manual_settings_order)
            }
        }
    }

    /**
     * Empty by default; subclasses override it to show progress. It is called with true before the
     * request and with false from the completion callback.
     */
    open fun displayLoader(source: T, visible: Boolean = true) {

    }

    open fun displayLoadingError(source: T, error: Throwable) {

    }

    @Throws(AuthException::class)
    open suspend fun download(koinScope: Koin): Response<ResponseBody> =
        koinScope.get<PdfApi>().getPdf(url).awaitResponse()

    abstract fun getActivity(source: T): DownloadHost?


    fun downloadAndSave(source: T) {
        val activity = getActivity(source)
        if (activity != null) {
            displayLoader(source)
            activity.mainScope.launchApiRequest(
                laborname,
                { displayLoadingError(source, it) },
                { displayLoader(source, false) }) {

                val response = download(activity.getKoin())
                // Files go to <filesDir>/downloads; mkdir creates only that last folder.
                val directory = File("${activity.getFilesDir().absolutePath}${File.separator}downloads")
                if (!directory.exists()) {
                    directory.mkdir()
                }
                // A file of the same name is overwritten, since outputStream truncates it.
                val file = File(directory, filename.suffixWith(".pdf"))
                response.body()!!.byteStream().use { input ->
                    file.outputStream().use { fileOut ->
                        val buffer = ByteArray(4096)
                        // Copies up to 4096 bytes at a time until read returns -1 at the end of
                        // the stream.
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            fileOut.write(buffer, 0, read)
                        }
                        fileOut.flush()
                    }
                }


                // The viewer is opened on the main thread; any host other than MainActivity keeps
                // the saved file without opening it.
                withContext(Dispatchers.Main) {
                    when (activity) {
                        is MainActivity -> activity.openPdf(file)
                    }
                }


            }

        }
    }

}
