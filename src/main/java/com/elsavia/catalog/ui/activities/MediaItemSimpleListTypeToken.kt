/*
 * Keeps the List<MediaItemSimple> type at runtime for Gson to deserialize.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.models.media.MediaItemSimple
import com.google.gson.reflect.TypeToken

class MediaItemSimpleListTypeToken : TypeToken<List<MediaItemSimple>>()
