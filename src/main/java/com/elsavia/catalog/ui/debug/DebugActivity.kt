/*
 * Debug screen that edits the in-store minimum distance and resets the user. On open, the field is
 * filled from the presenter. The save button writes the parsed value back and closes the screen.
 * The reset button clears the user and then ends the whole app.
 */
package com.elsavia.catalog.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

open class DebugActivity: ElsaviaBaseActivity<DebugActivityView, DebugActivityPresenter>() {

    companion object {
        fun intent(context: Context) = Intent(context, DebugActivity::class.java)
    }

    override fun createPresenter() =
            DebugActivityPresenterImpl(skope)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)

        findViewById<FloatingActionButton>(ViewIds.saveButton).setOnClickListener {
            // toInt throws NumberFormatException when the field is empty or not a whole number, so
            // finish is reached only for valid input.
            presenter.inStoreMinDistance = findViewById<EditText>(ViewIds.inStoreMinDistanceInput).text.toString().toInt()
            this@DebugActivity.finish()
        }

        findViewById<AppCompatButton>(ViewIds.resetUserButton).setOnClickListener {
            presenter.resetUser()
            presenter.quitApp(this)
        }

        findViewById<EditText>(ViewIds.inStoreMinDistanceInput).setText(presenter.inStoreMinDistance.toString())

    }

}
