/*
 * Holds a product document as a required type and URL string, both non-null;
 * ProductDocumentFragmentImpl_ResponseAdapter decodes it from JSON and encodes it back.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.ProductDocumentType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST", "ClassName")
data class ProductDocumentFragment(
  val documentType: ProductDocumentType,
  val documentUrl: String
) : Fragment.Data
