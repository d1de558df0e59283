package com.elsavia.ui.article.productsheet.review

import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import co.jaltalia.identity.sdk.core.JaltaLia
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import com.elsavia.core.utils.getLocalDate
import com.elsavia.data.AppGraph
import com.elsavia.data.CUSTOMER
import com.elsavia.data.awaitMain
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.navigation.decodeArgOrNull
import com.elsavia.ui.account.login.authorization.AuthorizationViewModel
import com.elsavia.ui.account.login.password.PasswordViewModel
import com.elsavia.ui.article.productsheet.review.consult.ProductReviewsViewModel
import com.elsavia.ui.article.productsheet.review.publish.PublishReviewViewModel
import com.google.gson.Gson
import kotlinx.coroutines.delay
import java.io.File
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Writing a review of the iPhone 15, which the stand-in's customer bought (CMD-230417). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublishReviewViewModelTest {
    private val graph = AppGraph()
    private val opened = graph.recordNavigation()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val product = awaitMain { graph.koin.get<ProductRepo>().getProduct("3001") }!!

    @After
    fun close() = graph.close()

    private var seen = 0

    /** The arguments of the next path the app opens, once it opens it. */
    private fun next(path: String): Bundle {
        awaitMain { while (opened.size == seen) delay(10) }
        val (opens, args) = opened[seen++]
        assertEquals(path, opens)
        return args ?: Bundle()
    }

    /** The sign-in workflow of the next step, copied through its route's JSON as MainActivity and MainNavHost copy it. */
    private fun nextWorkflow(path: String): LoginWorkflow =
        Uri.encode(Gson().toJson(next(path).getParcelable<LoginWorkflow>("workflow"))).decodeArgOrNull<LoginWorkflow>()!!

    /** The publish screen on the arguments of its route, as PublishReviewScreen starts it. */
    private fun publishScreen(args: Bundle) = PublishReviewViewModel().apply {
        initialize(
            args.getString("product_id"), args.getString("purchase_id"), args.getString("product_name"),
            args.getString("product_image"), args.getLocalDate("delivery_date"), args.getBoolean("is_reviewable", true),
            args.getBoolean("is_from_purchase", false), args.getString("product_brand"),
        )
        refresh()
    }

    /** Fills the form as the customer does, the title left empty first; then publishes it. */
    private fun PublishReviewViewModel.writeAndPublish(title: String) {
        awaitMain { uiState.first { it.apiState == ApiState.IDLE && it.isReviewable == true } }
        updateRating(5)
        updatePseudo("Camille")
        updateEmail(CUSTOMER)
        updateText("Écran superbe et bonne autonomie.")
        updateCGUState(true)
        updateTitle("")
        // The title is required: the form refuses it empty and its publish button stays off.
        assertFalse(uiState.value.formValidation.isTitleValid)
        assertFalse(isValid())
        updateTitle(title)
        assertTrue(isValid())
        sendPicture(emptyList())
        assertTrue(awaitMain { uiState.first { it.isFormSent || it.apiState == ApiState.ERROR } }.isFormSent)
    }

    /** The product's reviews page lists the review. */
    private fun assertListed(title: String) {
        val reviews = ProductReviewsViewModel().apply { initialize(product) }
        reviews.loadReviews(reviews.uiState.value.pimId, reviews.uiState.value.sort)
        val listed = awaitMain { reviews.uiState.first { it.apiState == ApiState.IDLE && it.reviews != null } }.reviews!!
        assertTrue(listed.any { it.title == title && it.userNickname == "Camille" })
    }

    @Test
    fun aCustomerReviewsAProductTheyBought() {
        graph.signIn()
        // "give my opinion" on the product's reviews page
        ProductReviewsViewModel().apply { initialize(product) }.goToReview()
        val args = next("publish_review")
        assertTrue(args.getBoolean("is_reviewable"))
        assertEquals("CMD-230417", args.getString("purchase_id"))

        publishScreen(args).writeAndPublish("Très bon téléphone")
        assertListed("Très bon téléphone")
    }

    /**
     * Takes a photo as the review's photo sheet does: the sheet asks a file each time it is drawn, the camera writes to
     * the file asked when it opened, and the photo is added once the sheet has been drawn again. Gives the file written.
     */
    private fun TakePictureViewModel.takePhoto(): File {
        createPhotoFile()
        val written = uiState.value.photoFile!!
        createPhotoFile()
        addImage(Uri.parse(uiState.value.photoFile!!.absolutePath))
        return written
    }

    @Test
    fun aPhotoTakenAfterRemovingAnotherKeepsThePhotosLeft() {
        val pictures = TakePictureViewModel()
        pictures.takePhoto()
        val second = pictures.takePhoto()
        pictures.removeImage(pictures.uiState.value.pictureList.first().uri)
        val third = pictures.takePhoto()
        assertNotEquals(second, third)
        assertEquals(listOf(second, third).map { Uri.parse(it.absolutePath) }, pictures.uiState.value.pictureList.map { it.uri })
    }

    @Test
    fun aGuestSignsInOnTheWayAndReviewsTheProduct() {
        JaltaLia.addAccount(CUSTOMER, "Secret-123")
        // a phone without biometrics: the app offers no fingerprint sign-in
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // a guest on the publish screen of the product is sent to the sign-in, which is to bring them back
        publishScreen(bundleOf("product_id" to product.pimId, "product_name" to product.commercialLabel,
            "product_image" to product.thumbnail, "product_brand" to product.brand, "is_reviewable" to false))
        val login = next("login_identifier")
        val password = PasswordViewModel()
        password.init(activity, CUSTOMER, null, null, isRegisterMode = false,
            redirectionParams = login.getBundle("login_redirection_params"), redirectionPath = login.getString("login_redirection"))
        password.updatePassword("Secret-123")
        password.loginWithPassword()
        AuthorizationViewModel().apply { init(activity, nextWorkflow("authorization"), false) }.next()

        val args = next("publish_review")
        assertEquals(product.pimId, args.getString("product_id"))
        publishScreen(args).writeAndPublish("Acheté en magasin, ravi")
        assertListed("Acheté en magasin, ravi")
    }
}
