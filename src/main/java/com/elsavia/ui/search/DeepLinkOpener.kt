package com.elsavia.ui.search

import android.net.Uri
import com.elsavia.core.R
import kotlinx.coroutines.CoroutineScope

private class DeepLinkOpener(
    val url: String,
    private val viewModel: ProductSearchViewModel
) {
    operator fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse(url)
        // The double-bang throws if the deep link manager has no displayer attached.
        val displayer = viewModel.deepLinkManager.displayer!!
        // The Boolean passed to the predicate is ignored. Back is called only when the url has no
        // "/c/" and does not end with the desktop host, trailing slash ignored.
        viewModel.deepLinkManager.open(
            uri,
            displayer,
            null,
            predicate = { _: Boolean ->
                if (url.contains("/c/")// si l'url contient "/c/" alors on ne fait pas back
                    || url.removeSuffix("/")//si l'url finit par "/" on l'enlève
                        .endsWith(viewModel.context.getString(R.string.web_host_desktop))
                ) { // si l'url finit par l'hôte desktop on ne fait pas de back
                } else {
                    displayer.back()
                }
            }
        )
    }

}
