package com.elsavia.catalog.ui.product.review

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.exitPushingLeft
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.catalog.models.catalog.getThumbnail
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.floatArg
import com.elsavia.catalog.ui.intArg
import com.elsavia.catalog.ui.nullableStringArg
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.views.bar.disappearWhenAppBarScrolls
import com.elsavia.catalog.ui.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProductReviewListActivity :
    ElsaviaBaseActivity<ProductReviewListView, ProductReviewListPresenter>(), ProductReviewListView {

    private var adapter: ProductReviewsAdapter? = null
    val brand: String by stringArg(EXTRA_BRAND)
    val model: String by stringArg(EXTRA_MODEL)
    val reviewsCount: Int by intArg(EXTRA_REVIEWS_COUNT)
    val rate: Float by floatArg(EXTRA_RATE)
    val imageUrl: String? by nullableStringArg(EXTRA_IMAGE_URL)
    val pimId: String by stringArg(EXTRA_PIM_ID)
    private lateinit var sortBottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Defaults to newest first, descending; showSort() then checks the "last" button.
     */
    private var sort: ReviewOptions.Sort = ReviewOptions.Sort.LastModeratedTime
    private var sortOrder: SortOrder = SortOrder.DESC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_review_list)

        findViewById<Toolbar>(ViewIds.tc).apply {
            disappearWhenAppBarScrolls()
            title = getString(R.string.products_review_detail_title)
        }.also(::setSupportActionBar)

        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)

        val layoutManager = LinearLayoutManager(this@ProductReviewListActivity)
        findViewById<RecyclerView>(ViewIds.q).layoutManager = layoutManager
        // The first callback reads sort and sortOrder when it runs, so requests made by the
        // adapter follow the latest sort choice.
        adapter = ProductReviewsAdapter(
            { presenter.getReviews(pimId, model, sort, sortOrder) },
            this@ProductReviewListActivity,
            ::handleLinkClicked,
            pimId,
            ::displayReview,
            { showSort() },
            { displayAddReviewForm() }
        )
        findViewById<RecyclerView>(ViewIds.q).adapter = adapter

        sortBottomSheetBehavior = BottomSheetBehavior.from(findViewById<NestedScrollView>(ViewIds.q7))
        sortBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The listener only reacts once the panel is expanded, because showSort() checks a button
        // before expanding it.
        findViewById<RadioGroup>(ViewIds.Va).setOnCheckedChangeListener { _, _ ->
            // Ignores the selection made by showSort() before the panel is expanded
            if (!isSortPanelVisible()) return@setOnCheckedChangeListener

            // Both rating buttons map to Rating and differ only in order below, so showSort() must
            // tell them apart by sortOrder.
            val sort = when {
                findViewById<AppCompatRadioButton>(ViewIds.Ta).isChecked -> ReviewOptions.Sort.LastModeratedTime
                findViewById<AppCompatRadioButton>(ViewIds.Ua).isChecked -> ReviewOptions.Sort.Helpfulness
                findViewById<AppCompatRadioButton>(ViewIds.Ra).isChecked -> ReviewOptions.Sort.Rating
                findViewById<AppCompatRadioButton>(ViewIds.Sa).isChecked -> ReviewOptions.Sort.Rating
                findViewById<AppCompatRadioButton>(ViewIds.Wa).isChecked -> ReviewOptions.Sort.HasPhotos
                else -> ReviewOptions.Sort.LastModeratedTime
            }

            // Only the Sa button sorts ascending; every other choice, including HasPhotos and
            // Helpfulness, is descending.
            val order = when {
                findViewById<AppCompatRadioButton>(ViewIds.Sa).isChecked -> SortOrder.ASC
                else -> SortOrder.DESC
            }

            // The list is cleared before the new request so results of the old sort are not mixed
            // with the new ones.
            hideSort()
            adapter?.clear()
            // The local sort shadows the field, hence the qualified receiver.
            this@ProductReviewListActivity.sort = sort
            sortOrder = order
            presenter.getReviews(pimId, model, sort, sortOrder)
        }

        initToolBarInfo(brand, model, reviewsCount, rate, imageUrl, pimId)
        initSubmitOpinion()
        presenter.getReviews(pimId, model, sort, sortOrder)
    }

    private fun hideSort() {
        sortBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Without submit access the user is sent to sign in; the launcher result decides whether
     * orders open.
     */
    fun displayAddReviewForm(){
        if (presenter.isSubmitAvailable()){
            goToOrders()
        } else {
            signinToAddReview.launch(Unit)
        }
    }

    private fun goToOrders() = startActivity(MainActivity.purchases(this))

    private fun handleLinkClicked(it: String) {
        startActivity(WebViewActivity.intent(this, it))
    }

    fun displayReview(review: ProductReview) {
        startActivity(ProductReviewDetailsActivity.intent(this, review, "$brand $model", pimId))
    }

    private fun showSort() {
        // Any other sort yields an id of 0, which matches none of the buttons listed here.
        val buttonId: Int = when (sort) {
            ReviewOptions.Sort.LastModeratedTime -> R.id.ui_review_list_sort_last
            ReviewOptions.Sort.Helpfulness -> R.id.ui_review_list_sort_helpfulness
            ReviewOptions.Sort.Rating -> when (sortOrder) {
                SortOrder.ASC -> R.id.ui_review_list_sort_rating_worst
                SortOrder.DESC -> R.id.ui_review_list_sort_rating_best
            }
            ReviewOptions.Sort.HasPhotos -> R.id.ui_review_list_sort_photos
            else -> 0
        }

        findViewById<RadioGroup>(ViewIds.Va).check(buttonId)
        // The keyboard is hidden before the sheet expands so it does not cover the options.
        hideKeyboard()
        sortBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A null list adds nothing; after each non-null batch the loading footer is shown again until
     * removeLoadMoreOpinion() hides it.
     */
    override fun loadReviews(reviews: List<ProductReview>?) {
        if (reviews != null) {
            adapter?.addReviews(reviews)
            adapter?.setDisplayLoadingFooter(true)
        }
    }

    override fun removeLoadMoreOpinion() {
        adapter?.setDisplayLoadingFooter(false)
    }

    /**
     * Retry repeats the request with the current sort; cancel closes the screen.
     */
    override fun onReviewsNotLoaded() {
        AlertDialog.Builder(this@ProductReviewListActivity)
            .setTitle(getString(R.string.products_review_detail_title))
            .setMessage(getString(R.string.dialog_message_try_again))
            .setNeutralButton(R.string.dialog_button_retry) { _, _ ->
                presenter.getReviews(pimId, model, sort, sortOrder)
            }
            .setPositiveButton(R.string.dialog_button_cancel) { _, _ ->
                finish()
            }.show()
    }

    private fun initToolBarInfo(
        brand: String,
        model: String,
        opinionNumber: Int,
        rate: Float,
        imageUrl: String?,
        sapId: String
    ) {
        findViewById<TextView>(ViewIds.r).text = "$brand $model"

        findViewById<AppCompatTextView>(ViewIds.o).text = opinionNumber.toString()

        val ratingBar = findViewById<AppCompatRatingBar>(ViewIds.p)
        ratingBar.rating = rate

        // A null or blank URL leaves the image view without a load.
        imageUrl?.takeUnless { it.isBlank() }?.let {
            Images.load(it)
                .placeholder(R.drawable.ic_placeholder)
                .fit()
                .centerInside()
                .into(findViewById<AppCompatImageView>(ViewIds.n))
        }
    }

    private fun initSubmitOpinion() {
        // The banner shows only when submitting is available; its close icon only hides the view.
        findViewById<ConstraintLayout>(ViewIds.hd).show(presenter.isSubmitAvailable())

        findViewById<ConstraintLayout>(ViewIds.hd).findViewById<ImageView>(ViewIds.Z0)
            .setOnClickListener {
                findViewById<ConstraintLayout>(ViewIds.hd).visibility = View.GONE
            }
    }

    override fun createPresenter(): ProductReviewListPresenterImpl {
        return ProductReviewListPresenterImpl(skope)
    }

    /**
     * Every finish, including the one from the error dialog, plays this exit animation.
     */
    override fun finish() {
        super.finish()
        exitPushingLeft()
    }

    /**
     * Back closes an open sort panel first instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isSortPanelVisible()) {
            hideSort()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * AndroidX result API requires. After sign-in, orders open only if the user logged in.
     */
    val signinToAddReview: ActivityResultLauncher<Unit> =
        registerForActivityResult(ProductReviewNotConnectedActivity.Contract()) { logged ->
            if (logged) goToOrders()
        }

    /**
     * Only the expanded state counts; hidden, collapsed or moving sheets report false.
     */
    fun isSortPanelVisible(): Boolean {
        return sortBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val EXTRA_BRAND = "brand"
        private const val EXTRA_MODEL = "model"
        private const val EXTRA_REVIEWS_COUNT = "reviews_count"
        private const val EXTRA_RATE = "rate"
        private const val EXTRA_IMAGE_URL = "image_url"
        private const val EXTRA_PIM_ID = "pim_id"
        private const val EXTRA_CATEGORY_ID = "category"

        /**
         * The model extra carries refCom; the image URL may be null.
         */
        fun intent(
            context: Context,
            product: ProductBase
        ): Intent {
            val imageUrl = product.getThumbnail()

            val intent = Intent(context, ProductReviewListActivity::class.java).apply {
                putExtra(EXTRA_PIM_ID, product.pimId)
                putExtra(EXTRA_BRAND, product.brand)
                putExtra(EXTRA_MODEL, product.refCom)
                putExtra(EXTRA_REVIEWS_COUNT, product.reviews)
                putExtra(EXTRA_RATE, product.rating)
                putExtra(EXTRA_IMAGE_URL, imageUrl)
            }

            return intent
        }
    }
}
