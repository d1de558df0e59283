package io.heap.autocapture.compose.tree

import java.util.Objects

// Stands in for a recompose scope, identified by the scope's hash code.
internal data class ShadowRecomposeScope(
  val scopeHashCode: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShadowRecomposeScope) return false
    if (javaClass != other.javaClass) return false
    return scopeHashCode == other.scopeHashCode
  }

  override fun hashCode(): Int {
    // Only scopeHashCode varies, matching equals; for example, scopeHashCode 7 hashes to 2270.
    return Objects.hash(42, scopeHashCode)
  }
}
