package com.elsavia.data.managers

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.elsavia.data.AndroidKeyStoreStandIn
import com.elsavia.data.AppGraph
import com.google.firebase.FirebaseApp
import com.quavitro.conversation.sdk.QuaviTroSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The live chat as the application starts it (ChatManager.init), on a German device. A class of its
 * own: the chat SDK is a process-wide object that the first test to start it keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de")
class ChatLanguageTest {
    private val graph = AppGraph()

    @After
    fun close() = graph.close()

    @Test
    fun theChatStartsOnADeviceInAnotherLanguage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(app)
        // The SDK has texts in French and English only; a German device gets it all the same.
        graph.koin.get<ChatManager>().init(app, Intent(), Intent())
        assertEquals(QuaviTroSDK.ActivationStatus.INITIALIZED, QuaviTroSDK.activationStatus)
    }
}
