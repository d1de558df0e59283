/*
 * Describes, as runtime data, the fields selected for a generic product, with notNull marking each
 * field the response must supply. The three object fields, name, price and media, each point to a
 * private selection list that asks for __typename and then spreads one fragment whose own fields
 * live in another FragmentSelections object. Building __root reads those private lists and the
 * other objects' __root values. The private lists therefore sit above __root, because Kotlin runs
 * object property initialisers in declaration order and a list declared later would still be null
 * when __root is built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MediaProduct
import com.elsavia.data.models.graphql.type.Price
import com.elsavia.data.models.graphql.type.ProductName

object GenericProductFragmentSelections {
    /**
     * Selection set for name: __typename is compared with possibleTypes to decide whether the
     * fragment applies, and with ProductName as the only possible type the
     * ProductNameFragmentSelections fields are read whenever the object's type is ProductName.
     */
    private val name = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "ProductName",
            possibleTypes = listOf(
                "ProductName"
            )
        )
        .selections(
            selections = ProductNameFragmentSelections.__root
        )
        .build()
    )

    /**
     * Same shape as name, but the spread matches type Price and its fields come from
     * PriceFragmentSelections.
     */
    private val price = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "Price",
            possibleTypes = listOf(
                "Price"
            )
        )
        .selections(
            selections = PriceFragmentSelections.__root
        )
        .build()
    )

    /**
     * The fragment matches type MediaProduct, yet its fields come from
     * MediaLightProductFragmentSelections. Because media is nullable in __root, a null media value
     * skips these selections.
     */
    private val media = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "MediaProduct",
            possibleTypes = listOf(
                "MediaProduct"
            )
        )
        .selections(
            selections = MediaLightProductFragmentSelections.__root
        )
        .build()
    )

    /**
     * elsaviaProductId, name, offerId and price are required, so a response missing any of them
     * fails to parse. typology, media, ratings and reviews may be null, and callers must treat
     * them as absent.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "elsaviaProductId",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "name",
            type = ProductName.type.notNull()
        )
        .selections(
            selections = GenericProductFragmentSelections.name
        )
        .build(),
        CompiledField.Builder(
            name = "offerId",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "typology",
            type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
            name = "price",
            type = Price.type.notNull()
        )
        .selections(
            selections = GenericProductFragmentSelections.price
        )
        .build(),
        CompiledField.Builder(
            name = "media",
            type = MediaProduct.type
        )
        .selections(
            selections = GenericProductFragmentSelections.media
        )
        .build(),
        CompiledField.Builder(
            name = "ratings",
            type = GraphQLFloat.type
        )
        .build(),
        CompiledField.Builder(
            name = "reviews",
            type = GraphQLInt.type
        )
        .build()
    )
}
