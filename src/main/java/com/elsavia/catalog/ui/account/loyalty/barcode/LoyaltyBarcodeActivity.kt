/*
 * Full-screen loyalty barcode screen, opened through intent() with a title, a code and a
 * code-visibility flag that the arg delegates read back by the same keys. Once the image view is
 * laid out, its size goes to the presenter, which builds the bitmap and calls back showLoader,
 * setBarcodeImage, setCode and setTitle. The window is held at full brightness, and leaving by
 * back or the close button plays a fade and slide-out animation.
 */
package com.elsavia.catalog.ui.account.loyalty.barcode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.repo.user.UserRepo
import com.elsavia.catalog.models.bff.Card
import com.elsavia.catalog.ui.booleanArg
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.stringArg
import com.elsavia.catalog.utils.displayName

class LoyaltyBarcodeActivity : ElsaviaBaseActivity<LoyaltyBarcodeView, LoyaltyBarcodePresenter>(), LoyaltyBarcodeView {
    override val lightStatusBarUnderlay: Boolean = false

    val barcodeTitle: String by stringArg(EXTRA_TITLE)
    val code: String by stringArg(EXTRA_CODE)
    val codeVisibility: Boolean by booleanArg(EXTRA_CODE_VISIBILITY)

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is set after super, so it applies to the finishing transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_loyalty_barcode)

        // The barcode is generated at the size the image view was laid out with
        findViewById<ImageView>(ViewIds.iv_barcode).addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            presenter.createBarcode(barcodeTitle, code, codeVisibility, right - left, bottom - top)
        }

        // Closing goes through onBackPressed so it gets the same exit animation.
        findViewById<FrameLayout>(ViewIds.ll_close).setOnClickListener { onBackPressed() }
    }

    // Full screen brightness while the barcode is shown
    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams) {
        // This value replaces whatever brightness the change carried, and it is set before super
        // applies the params.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        super.onWindowAttributesChanged(params)
    }

    override fun showLoader(show: Boolean) {
        findViewById<FrameLayout>(ViewIds.flLoader).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(ViewIds.tv_name).text = title
    }

    override fun setCode(code: String, visible: Boolean) {
        // When hidden, the text is left untouched and only the view is removed from layout.
        if (visible) {
            findViewById<TextView>(ViewIds.tv_code).apply {
                visibility = View.VISIBLE
                text = code
            }
        } else {
            findViewById<TextView>(ViewIds.tv_code).visibility = View.GONE
        }
    }

    override fun setBarcodeImage(bitmap: Bitmap) {
        // The card is shown only once a bitmap arrives.
        findViewById<CardView>(ViewIds.cv_barcode).visibility = View.VISIBLE
        findViewById<ImageView>(ViewIds.iv_barcode).setImageBitmap(bitmap)
    }

    override fun createPresenter(): LoyaltyBarcodePresenterImpl {
        // The presenter gets the activity's skope scope.
        return LoyaltyBarcodePresenterImpl(skope)
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CODE = "code"
        private const val EXTRA_CODE_VISIBILITY = "code_visibility"

        fun intent(context: Context, title: String, code: String, codeVisibility: Boolean): Intent {
            return Intent(context, LoyaltyBarcodeActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CODE, code)
                .putExtra(EXTRA_CODE_VISIBILITY, codeVisibility)
        }

        /**
         * The title is the profile's displayName and the code is the card's cardId, or an empty
         * string with no card; the code text is always shown.
         */
        fun showCodebareForLoyaltyCard(mContext: Context, userRepo: UserRepo, card: Card?): Intent {
            return LoyaltyBarcodeActivity.intent(
                mContext,
                userRepo.profile!!.displayName(),
                card?.cardId ?: "",
                true
            )
        }
    }
}
