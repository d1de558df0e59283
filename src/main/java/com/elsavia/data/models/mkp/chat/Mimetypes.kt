package com.elsavia.data.models.mkp.chat

/**
 * Mimetype for the images in JPG.
 */
const val MIMETYPE_JPEG = "image/jpeg"

/**
 * Mimetype for the PDF documents.
 */
const val MIMETYPE_PDF = "application/pdf"

/**
 * Mimetype for the images in PNG.
 */
const val MIMETYPE_PNG = "image/png"

/**
 * List of mimetypes for the images.
 */
val MIMETYPES_IMAGES = listOf(MIMETYPE_PNG, MIMETYPE_JPEG)
