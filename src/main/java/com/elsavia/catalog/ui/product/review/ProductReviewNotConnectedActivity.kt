/*
 * Screen shown when reviewing needs a signed-in user. It offers sign-in or sign-up through
 * SignInUpActivity and finishes with RESULT_OK once login succeeds. Its nested Contract lets a
 * caller launch it and receive that outcome as a Boolean.
 */
package com.elsavia.catalog.ui.product.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.ErrorView

class ProductReviewNotConnectedActivity:DummyElsaviaActivity() {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. If
     * login fails, the screen stays open so the user can try again.
     */
    val signin: ActivityResultLauncher<SignInUpActivity.DisplayMode> = registerForActivityResult(SignInUpActivity.Contract()) { logged ->
        if (logged) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Canceled is the default result, so leaving by back or up reports false to the caller.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.review_product_no_user)
        this.setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)

        // The primary error-view button opens sign-in, and the second button opens sign-up.
        findViewById<ErrorView>(ViewIds.errorView).setOnButtonClickListener{
            signin.launch(SignInUpActivity.DisplayMode.SIGNIN())
        }
        findViewById<ErrorView>(ViewIds.errorView).setOnButton2ClickListener{
            signin.launch(SignInUpActivity.DisplayMode.SIGNUP())
        }
    }

    /**
     * Takes no input and launches this activity. The result intent is ignored, and only the result
     * code matters.
     */
    class Contract() : ActivityResultContract<Unit,Boolean>(){

        override fun createIntent(context: Context, input:Unit): Intent = Intent(context,ProductReviewNotConnectedActivity::class.java)
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // True only for RESULT_OK, which this activity sets after a successful login.
            return (resultCode == Activity.RESULT_OK)
        }

    }

}
