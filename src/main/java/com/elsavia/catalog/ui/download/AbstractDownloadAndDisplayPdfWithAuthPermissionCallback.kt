/*
 * Variant whose download gets an access token through the token repository's executeWithToken,
 * using the user repository, and sends it as a bearer Authorization header. Any status other than
 * 200 is turned into an HttpException.
 */
package com.elsavia.catalog.ui.download

import com.elsavia.data.network.PdfApi
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.data.utils.AuthException
import okhttp3.ResponseBody
import org.koin.core.Koin
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse

abstract class AbstractDownloadAndDisplayPdfWithAuthPermissionCallback<T>(
    url: String,
    filename: String,
    laborname: String = "download"
) : AbstractDownloadAndDisplayPdfPermissionCallback<T>(url, filename, laborname) {

    @Throws(AuthException::class)
    override suspend fun download(koinScope: Koin): Response<ResponseBody> {
        val downloader = koinScope.get<PdfApi>()
        return koinScope.get<JaltaLiaRepo>().executeWithToken(koinScope.get<UserRepo>()) {
            downloader.getPdfWithAuth(url, mapOf("Authorization" to "Bearer ${it.accessToken}"))
                .awaitResponse().apply {
                    // Throwing here sends a non-200 reply to the caller's error handling instead
                    // of writing its body to disk.
                    if (code() != 200) {
                        throw HttpException(this)
                    }
                }

        }
    }
}
