/*
 * Draws WishlistsScreen with native graphics on a fixed 411 by 891 dp screen and checks the
 * create-list dialog. OK with no name keeps the dialog open and adds no list. OK after typing a
 * name closes the dialog and adds a non-default list with that name. The dialog is opened by
 * calling the view model, not by tapping the top bar icon, once the screen has loaded its lists.
 */
package com.elsavia.ui.account.wishlist

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.AppGraph
import com.elsavia.data.awaitMain
import com.elsavia.data.showScreen
import com.elsavia.ui.account.wishlist.list.WishlistsScreen
import com.elsavia.ui.account.wishlist.list.WishlistsViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Drawn for real, as the start draws it: the name dialog's text field once kept its dialog's layout from settling. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class WishlistsScreenTest {
    /**
     * The rule starts empty: showScreen supplies the content, and the rule only finds nodes and
     * waits.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = AppGraph()
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun close() = graph.close()

    @Test
    fun aWishlistIsCreatedWithANameAndRefusedWithout() {
        val viewModel = WishlistsViewModel()
        showScreen { WishlistsScreen(redirectInspiration = false, viewModel = viewModel, onBack = {}) }.use {
            // The dialog is opened only after the lists have loaded, so the counts below start
            // from the loaded state.
            awaitMain { viewModel.uiState.first { it.apiState == ApiState.IDLE && it.wishlists != null } }
            // the top bar's add icon
            viewModel.changeCreateWishlistDialogVisibility(true)
            // This interaction finds its node again at each action, so one value serves both
            // clicks.
            val ok = compose.onNodeWithText(context.getString(R.string.OK))

            ok.performClick()
            // The dialog's title is still shown, so OK with no name did not close it.
            compose.onNodeWithText(context.getString(R.string.wishlist_create_wishlist)).assertExists()
            // Only the default list exists, so nothing was created.
            assertEquals(1, viewModel.uiState.value.wishlists!!.size)

            // The name field is found as the node that accepts text input; onNode fails if more
            // than one node matches.
            compose.onNode(hasSetTextAction()).performTextInput("Noël")
            ok.performClick()
            // showCreateDialog turning false marks the dialog closed after the list was created.
            awaitMain { viewModel.uiState.first { !it.showCreateDialog } }
            // The single non-default list must carry the typed name.
            assertEquals("Noël", viewModel.uiState.value.wishlists!!.single { !it.wishlist.defaultWishlist }.wishlist.name)
        }
    }
}
