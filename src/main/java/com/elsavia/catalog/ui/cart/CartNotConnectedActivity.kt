/*
 * Activity shown when the user is not logged in. Its two error-view buttons launch
 * SignInUpActivity in sign-in or sign-up mode, both with the checkout origin. The result starts as
 * RESULT_CANCELED and changes to RESULT_OK, followed by finish, only when sign-in reports a
 * logged-in user. Callers using Contract therefore get true only after a successful login.
 */
package com.elsavia.catalog.ui.cart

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
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.ui.views.ErrorView

/**
 * Activité d'affichage du panier en OMC, mais lorsque l'utilisateur n'est pas connecté
 */
class CartNotConnectedActivity : DummyElsaviaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this first means that leaving through the close button or back reports a cancel,
        // which Contract turns into false.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.activity_cart_not_connected)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.TOOLBAR))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow is replaced by a close icon.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_close_white)
        findViewById<ErrorView>(ViewIds.NOT_CONNECTED_VIEW).setOnButtonClickListener {
            signin.launch(SignInUpActivity.DisplayMode.SIGNIN(AuthOrigin.CHECKOUT))
        }
        findViewById<ErrorView>(ViewIds.NOT_CONNECTED_VIEW).setOnButton2ClickListener {
            signin.launch(SignInUpActivity.DisplayMode.SIGNUP(AuthOrigin.CHECKOUT))
        }
    }

    /**
     * [ActivityResultContract] de l'activité
     */
    class Contract : ActivityResultContract<Unit, Boolean>() {
        /**
         * The input is Unit, so the intent only targets this activity and carries no extras.
         */
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, CartNotConnectedActivity::class.java)

        /**
         * Returns true only for RESULT_OK, which the signin callback sets. Any other code,
         * including a cancel, gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    /**
     * If login fails, the activity stays open so the user can try either button again.
     */
    val signin: ActivityResultLauncher<SignInUpActivity.DisplayMode> =
        registerForActivityResult(SignInUpActivity.Contract()) { logged ->
            if (logged) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

}
