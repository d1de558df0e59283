/*
 * Holds the name, MIME type and content Uri of one outgoing attachment.
 */
package com.elsavia.catalog.models.mkp.chat

import android.net.Uri

data class AttachmentToSend(val name: String, val mimetype: String, val uri: Uri)
