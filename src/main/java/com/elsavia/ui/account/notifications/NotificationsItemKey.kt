/*
 * Builds each row's key by passing the index and its message to the given key function.
 */
package com.elsavia.ui.account.notifications

internal class NotificationsItemKey(
  val key: (Int, Any?) -> Any?,
  val items: List<NotificationMessage>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    val message = items[index]
    return key.invoke(index, message)
  }
}
