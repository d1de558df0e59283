package com.elsavia.core.ui.compose

import androidx.compose.runtime.Composable

/**
 * Bloc "action custom" libre permettant d’afficher n’importe quel composant personnalisé.
 *
 * @property content Un composable sans argument à afficher.
 */
data class CustomAction(val content: @Composable () -> Unit)
