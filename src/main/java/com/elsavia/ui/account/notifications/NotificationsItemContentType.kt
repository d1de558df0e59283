/*
 * Gives every list index the same null content type.
 */
package com.elsavia.ui.account.notifications

internal class NotificationsItemContentType(
  val items: List<NotificationMessage>
) : (Int) -> Any? {
  override fun invoke(index: Int) : Any? {
    items[index]
    return null
  }
}
