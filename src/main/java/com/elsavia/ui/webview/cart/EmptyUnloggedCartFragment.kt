/*
 * Shows the cart screen for a user with an empty cart who is not signed in, built in Jetpack
 * Compose inside a Fragment. The fragment hosts a ComposeView, wraps the screen in the app theme,
 * and sends view tracking, screen setup and both button clicks to EmptyUnloggedCartViewModel.
 * EmptyUnloggedCartScreen lays out a title, a message and two full-width buttons over a decorative
 * block of concentric circles drawn by BackGroundRiples. No screen state is read back from the
 * view model here; the UI is static apart from the click callbacks.
 */
package com.elsavia.ui.webview.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.core.component.KoinComponent

class EmptyUnloggedCartFragment : Fragment(), KoinComponent {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes while the fragment stays in its back stack entry.
     */
    private val viewModel: EmptyUnloggedCartViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // Ties the composition's lifetime to the fragment's view lifecycle, so it is disposed
            // when the view is destroyed instead of when the view leaves the window, which a
            // fragment on the back stack can do without being destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ElsaviaDSTheme{
                    EmptyUnloggedCartScreen()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, so returning from the back stack with a recreated view
        // tracks again, but a plain pause and resume does not.
        viewModel.trackView()
    }

    override fun onResume() {
        super.onResume()
        // Unlike trackView, this runs on every resume, including after returning from another
        // screen or app, so whatever init does must tolerate being called many times.
        viewModel.init()
    }

    @Composable
    fun EmptyUnloggedCartScreen() {
        StatusBarEffect(darkStatusBarIcons = false,darkNavigationBarIcons = true)
        BLGScaffold(
            topBar = {}
        ) {
            // Background comes before padding(it) in the chain, so the tertiary color fills the
            // whole screen, including the area behind the scaffold's bars, while the content is
            // inset by the scaffold's padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                    .padding(it),
                contentAlignment = Alignment.Center
            ) {
                // Sizes to its children, so the ripples and the text column overlap in one block
                // that the outer Box centers as a whole.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Declared first, so it is drawn behind the Column; its own TopCenter
                    // alignment overrides the Box's TopStart default.
                    BackGroundRiples(Modifier.align(Alignment.TopCenter))
                    // The top padding of XL_10 is what pushes the title down past the circles
                    // drawn behind it; reducing it makes the text overlap the ripples.
                    Column(
                        modifier = Modifier.padding(
                            start = Spacing.XL_4,
                            end = Spacing.XL_4,
                            top = Spacing.XL_10
                        ),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.ulogged_empty_cart_title),
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.DISPLAY_SM,
                            fontWeight = FontWeight.ExtraBold
                        )
                        Text(
                            text = stringResource(id = R.string.ulogged_empty_cart_message),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(Spacing.MD),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_MD,
                        )
                        // Groups the two buttons with their own MD spacing, separate from the XL
                        // spacing between the title, the message and this group.
                        Column(modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(Spacing.MD)) {
                            ButtonPrimary(
                                modifier = Modifier.fillMaxWidth(),
                                size = CTASize.LG,
                                text = stringResource(id = R.string.ulogged_empty_cart_first_action),
                                onClick = {
                                    viewModel.displayConnect()
                                }
                            )

                            ButtonOutline(
                                modifier = Modifier.fillMaxWidth(),
                                size = CTASize.LG,
                                text = stringResource(id = R.string.ulogged_empty_cart_second_action),
                                onClick = {
                                    viewModel.displayCatalog()
                                }
                            )}
                    }
                }
            }
        }
    }

    @Composable
    fun BackGroundRiples(modifier: Modifier) {
        // Three nested circles centered in each other: 176 dp, then 136 dp, leaving (176-136)/2 =
        // 20 dp per side, then 88 dp, leaving (136-88)/2 = 24 dp per side. Each ring is only a
        // border, so the inner rings show through.
        Box(
            modifier = modifier
                .size(176.dp)
                .border(
                    width = Stroke.SMALL,
                    shape = CircleShape,
                    color = MaterialTheme.dsColorsV2.purple.purple200
                ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(136.dp)
                    .border(
                        width = Stroke.SMALL,
                        shape = CircleShape,
                        color = MaterialTheme.dsColorsV2.purple.purple300
                    ),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(88.dp)
                        .border(
                            width = Stroke.SMALL,
                            shape = CircleShape,
                            color = MaterialTheme.dsColorsV2.purple.purple500
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 40 dp icon inside the 88 dp ring leaves (88-40)/2 = 24 dp per side,
                    // matching the gap between the two inner rings; a null contentDescription
                    // marks it as decorative for accessibility services.
                    androidx.compose.material3.Icon(
                        painter = painterResource(id = R.drawable.picto_shopping_bag),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp),
                        tint = MaterialTheme.dsColorsV2.orange.orange800
                    )
                }
            }
        }
    }
}
