package com.elsavia.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Bouton image cliquable affichant l'icône spécifiée.
 *
 * @param modifier Modificateur Compose.
 * @param imageUrl URL de l'image à afficher
 * @param pdfUrl URL transmise à onClick lors du clic.
 * @param showBox Affiche un espace vide si imageUrl est absente.
 * @param onClick Callback déclenché au clic.
 */

@Composable
fun DurabilityImageButton(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    pdfUrl: String?,
    showBox: Boolean = false,
    onClick: (String) -> Unit
) {
    // With showBox false, a missing imageUrl still renders a 46dp clickable AsyncImage; the Spacer
    // keeps that same height so layouts align.
    if (showBox && imageUrl.isNullOrEmpty()) {
        // Pas d'image définie : afficher un espace vide pour garder l’alignement
        Spacer(modifier.height(46.dp))

    } else {
        // Image cliquable
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = modifier
                .height(46.dp)
                .clickable {
                    // A null pdfUrl makes the click do nothing, though the image still shows click
                    // feedback.
                    pdfUrl?.let { onClick(it) }
                },
            contentScale = ContentScale.Fit
        )
    }
}
