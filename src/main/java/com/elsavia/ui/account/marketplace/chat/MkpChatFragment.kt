package com.elsavia.ui.account.marketplace.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.configureStatusBar
import com.elsavia.core.ui.takepicture.TakePictureViewModel
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.threeten.bp.format.DateTimeFormatter

class MkpChatFragment : Fragment(), KoinComponent {

    private val viewModel: MkpChatViewModel by viewModels()
    private val takePictureViewModel: TakePictureViewModel by viewModels()

    companion object {
        // Locale.FRANCE gives French month names. The quoted 'h' is literal, so 14:05 renders as
        // "14h05".
        val OLD_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.FRANCE)
        val RECENT_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM HH'h'mm", Locale.FRANCE)
        val TODAY_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRANCE)
        val MESSAGE_DATES_FORMATTER = DateTimeFormatter.ofPattern("HH':'mm", Locale.FRANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.run {
            // Runs on every view creation. A missing key is passed as null, and without arguments
            // init is skipped.
            viewModel.init(
                getString("MK_THREAD"),
                getString("PRODUCT_ID"),
                getString("PURCHASE_ID"),
            )
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not on
            // window detach, so it follows the fragment view across back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                configureStatusBar()
                ElsaviaDSTheme {
                    MkpChatScreen()
                }
            }
        }
    }
}
