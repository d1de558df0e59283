/*
 * Wraps the list of corner entities in a single entities field.
 */
package com.elsavia.data.models.rest.store.yext

import java.util.ArrayList

data class YextCornersDTO(val entities: ArrayList<YextCornerDTO>)
