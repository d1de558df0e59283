package com.elsavia.catalog.ui.chat.mkp

/**
 * To avoid duplicating usual mimetypes.
 */
const val MIMETYPE_PDF = "application/pdf"
const val MIMETYPE_PNG = "image/png"
const val MIMETYPE_JPEG = "image/jpeg"

/**
 * isImage and forImages both use this list, so a type added here changes both.
 */
val MIMETYPES_IMAGES = listOf(MIMETYPE_PNG, MIMETYPE_JPEG)
