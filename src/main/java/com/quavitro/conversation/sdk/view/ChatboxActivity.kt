/*
 * Hosts the conversation screen inside a single fragment container under a styled toolbar. The
 * toolbar is styled from the SDK controller's current configuration. The activity registers with
 * the controller as a configuration listener while it lives. It restyles the toolbar when the
 * configuration changes and routes file-upload requests to the conversation fragment. Activity
 * results and permission results are also handed on to handlers beyond the framework's own.
 */
package com.quavitro.conversation.sdk.view

import utils.ToolbarStyler
import base.BaseActivity
import fragment.ConversationFragment
import listener.ChatboxConfigurationListener
import databinding.ChatboxActivityBinding
import upload.UploadFile
import navigation.NavigationHelper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.model.configuration.ChatboxConfiguration

class ChatboxActivity : BaseActivity(), ChatboxConfigurationListener {
    private lateinit var binding: ChatboxActivityBinding
    /**
     * This instance is created with every activity object, but it is only attached on a fresh
     * start. After recreation the attached fragment is a different instance.
     */
    private val conversationFragment = ConversationFragment()

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    // region Android lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatboxActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // The listener registered here is removed in onDestroy, so the controller does not keep
        // calling into a destroyed activity.
        QuaviTroSDK.chatboxControllerImpl.getListeners().add(this)

        // On recreation the fragment manager restores the existing fragment itself, and adding
        // another here would stack a second conversation fragment in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.quavitro_sdk_conversation_fragment_container, conversationFragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        val chatboxConfiguration = QuaviTroSDK.chatboxControllerImpl.getConfiguration()
        // Set the appearance of the toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null or empty configured title falls back to the default string resource.
        supportActionBar?.title =
            if (chatboxConfiguration.toolbarTitle.isNullOrEmpty()) resources.getString(R.string.quavitro_conversation_title)
            else chatboxConfiguration.toolbarTitle

        binding.toolbar.apply {
            ToolbarStyler.applyFont(this, chatboxConfiguration.fontPath)
            ToolbarStyler.applyMainColor(this, chatboxConfiguration.toolbarMainColor)
            // The background is only changed when a colour is configured, and otherwise the
            // layout's own background stays.
            chatboxConfiguration.toolbarBackgroundColor?.let {
                this.setBackgroundColor(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        QuaviTroSDK.chatboxControllerImpl.getListeners().remove(this)
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwards to the two-argument overload, which takes only the request code and grant
        // results.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Pressing up closes the activity rather than navigating to a parent, then runs the
            // shared exit transition.
            finish()
            NavigationHelper.finishTransition()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onConfigurationChanged(configuration: ChatboxConfiguration) {
        // Re-reads the configuration from the controller rather than using the passed object.
        setupToolbar()
    }

    /**
     * Prefers the fragment actually attached to the container, which after recreation is not the
     * field's instance. It falls back to the field when none is found.
     */
    override fun onUploadFileRequested(uploadFile: UploadFile) {
        (supportFragmentManager.findFragmentById(R.id.quavitro_sdk_conversation_fragment_container) as? ConversationFragment
            ?: conversationFragment).requestFileUpload(uploadFile)
    }
}
