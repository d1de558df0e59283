/*
 * Shows a full-screen lock notice built from an AppLockMessage: a centered title, then an optional
 * Markdown body inside a tinted background circle with a stop icon. Links tapped in the body are
 * passed to an explicit-view intent rather than handled inside the app. The intent keeps the
 * tapped link as its data but uses a selector, so the system picks which activity opens it.
 */
package com.elsavia.ui.home.lock

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.data.db.beans.AppLockMessage
import dev.jeziellago.compose.markdowntext.MarkdownText
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun AppLockScreen(
  modifier: Modifier = Modifier,
  message: AppLockMessage,
) {
  val context = LocalContext.current

  BLGScaffold(
    modifier = modifier,
    containerColor = MaterialTheme.dsColorsV2.white,
  ) { paddingValues ->
    BackgroundCircleScreen(
      backgroundCircleColor = Color(0xFFFF984E).copy(alpha = 0.2f),
      iconId = R.drawable.alert_stop,
    ) {
      // The title is shown through toString(), so it renders as plain text whatever its declared
      // type.
      Text(
        text = message.title.toString(),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.DISPLAY_LG,
        fontWeight = FontWeight.W800,
        textAlign = TextAlign.Center,
        lineHeight = FontSize.DISPLAY_LG,
      )

      // The spacer is always added, even when no body text follows it.
      Spacer(modifier = Modifier.height(8.dp))

      // The Markdown body is drawn only when message.message is non-null; otherwise the screen
      // shows just the title.
      message.message?.let { message ->
        MarkdownText(
          markdown = message,
          style = TextStyle(
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = FontSize.TEXT_LG
          ),
          onLinkClicked = remember(context) {
            { link ->
              val webPage = Uri.parse(link)

              // ACTION_VIEW with CATEGORY_BROWSABLE limits the target to activities that accept
              // links opened from a browsable context.
              val intent = Intent()
              intent.setAction(Intent.ACTION_VIEW)
              intent.addCategory(Intent.CATEGORY_BROWSABLE)
              intent.setData(webPage)

              // Selector restricts resolution to browsers handling https links
              val defaultBrowserIntent = Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("https", "", null))
              // Android resolves the target activity from the selector, then delivers this intent
              // with the clicked link as its data.
              intent.setSelector(defaultBrowserIntent)

              context.startActivity(intent)
            }
          },
        )
      }
    }
  }
}
