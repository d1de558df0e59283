/*
 * Signs in and sends a review through ReviewRepo with two photo Uris that point at the same cache
 * file. It then reads the only review recorded by the BVConversationsClient from Koin and checks
 * that both photos were sent from that file.
 */
package com.elsavia.data.repo.product

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.elsavia.data.AppGraph
import com.elsavia.data.CUSTOMER
import com.elsavia.data.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewRepoTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun aPhotoGivenAsAFileUriIsSentFromThatFile() {
        graph.signIn()
        // Three bytes are enough, since only the file each photo resolves to is checked.
        val photo = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "photo-n0").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        awaitMain {
            // Uri.fromFile gives a file-scheme Uri, while Uri.parse of an absolute path gives a
            // Uri with no scheme. Both must resolve to the same file.
            graph.koin.get<ReviewRepo>().sendReview("3001", 5, "Écran superbe.", CUSTOMER, "Très bon téléphone", null, "Camille",
                listOf(Uri.fromFile(photo), Uri.parse(photo.absolutePath)), null, null, LocalDate.of(2024, 5, 1), false)
        }
        // single fails unless exactly one review was submitted.
        assertEquals(listOf(photo, photo), graph.koin.get<BVConversationsClient>().submittedReviews.single().photos.map { it.first })
    }
}
