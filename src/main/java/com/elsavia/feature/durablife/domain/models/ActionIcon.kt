/*
 * Enumerates the four icon kinds, one of which every ActionItem must carry.
 */
package com.elsavia.feature.durablife.domain.models

enum class ActionIcon { BOOK, DOC, TOOL, WARNING }
