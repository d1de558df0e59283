/*
 * Converts review fragment JSON to and from the GenericReviewFragment model classes through
 * Apollo's JsonReader and JsonWriter, with one adapter object for each nested type.
 * GenericReviewFragment drives the parse and hands nested values to ClientResponse, Product, Photo
 * (which uses Size) and Feedback. Each nested adapter is wrapped with obj, nullable and list so
 * that it matches that field's JSON shape. Each fromJson gathers fields into local nullables in
 * whatever key order the JSON uses, then builds the model at the end and fails through
 * missingField for required keys. Each toJson writes its keys in the fixed RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import com.elsavia.data.models.graphql.type.adapter.ReviewPhotoSizeType_ResponseAdapter

import org.threeten.bp.LocalDate

object GenericReviewFragmentImpl_ResponseAdapter {
    object ClientResponse : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.ClientResponse> {
        /**
         * The position of each name in this list is the number its when branch matches on, so
         * reordering or inserting names means renumbering the branches.
         */
        val RESPONSE_NAMES = listOf("response", "department", "date","name")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment.ClientResponse {
            var response: String? = null
            var department: String? = null
            var date: LocalDate? = null
            var name: String? = null

            // Keys are matched by their index in RESPONSE_NAMES, not by their position in the
            // JSON. For {"name":"A","date":null}, selectName gives 3 and then 2, and the else
            // branch ends the loop once no further listed key is reported.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> response = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> department = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The LocalDate adapter is looked up from customScalarAdapters by the schema
                    // type on every call. nullable() turns a JSON null into a null date.
                    2 -> date = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()
                        .fromJson(reader, customScalarAdapters)
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            // None of the four fields is checked with missingField, so an object with none of
            // these keys still parses, with every property null.
            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment.ClientResponse(
                response = response,
                department = department,
                date = date,
                name = name
            )
        }

        /**
         * Only name/value pairs are written here. The enclosing braces come from the obj() wrapper
         * at the call site. Null properties are still written as JSON null, so every key is always
         * present.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.ClientResponse) {
            writer.name("response")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.response)

            writer.name("department")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.department)

            writer.name("date")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()
                .toJson(writer, customScalarAdapters, value.date)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        }
    }

    object Product : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Product> {
        val RESPONSE_NAMES = listOf("productId", "productName", "isAssociatedProduct")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Product {
            var productId: String? = null
            var productName: String? = null
            var isAssociatedProduct: Boolean? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter is not nullable, so an explicit JSON null for productId is
                    // rejected here. An absent productId is caught only after the loop, at
                    // construction.
                    0 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isAssociatedProduct = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            // productId is the only required key of Product. If the object ends without it,
            // missingField fails instead of returning a partial product.
            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Product(
                productId = productId ?: missingField(reader, "productId"),
                productName = productName,
                isAssociatedProduct = isAssociatedProduct
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Product) {
            writer.name("productId")
            StringAdapter.toJson(writer, customScalarAdapters, value.productId)

            writer.name("productName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)

            writer.name("isAssociatedProduct")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAssociatedProduct)
        }
    }

    object GenericReviewFragment : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment> {
        /**
         * Thirteen keys map to when branches 0 to 12. reviewId (6) and submissionDate (7) are the
         * only required ones.
         */
        val RESPONSE_NAMES = listOf("customerName", "isVerified", "rating", "ratingRange", "reviewTitle", "reviewText", "reviewId", "submissionDate", "experienceDate", "clientResponses", "product", "photos", "feedback")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment {
            var customerName: String? = null
            var isVerified: Boolean? = null
            var rating: Int? = null
            var ratingRange: Int? = null
            var reviewTitle: String? = null
            var reviewText: String? = null
            var reviewId: String? = null
            var submissionDate: LocalDate? = null
            var experienceDate: LocalDate? = null
            // The element type is nullable, which matches the
            // ClientResponse.obj().nullable().list().nullable() chain: both the list and each
            // entry may be null.
            var clientResponses: List<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.ClientResponse?>? = null
            var product: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Product? = null
            // Unlike clientResponses, the entries here are non-null Photo objects. Only the list
            // as a whole may be null.
            var photos: List<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Photo>? = null
            var feedback: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Feedback? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> customerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> ratingRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> reviewTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> reviewText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> reviewId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This has no nullable() wrapper, unlike experienceDate, so a JSON null is
                    // passed straight to the scalar adapter instead of being mapped to null.
                    7 -> submissionDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type)
                        .fromJson(reader, customScalarAdapters)
                    8 -> experienceDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()
                        .fromJson(reader, customScalarAdapters)
                    // The chain is read inside out. obj() handles the braces of each response
                    // object, nullable() allows a null entry, list() reads the array, and the
                    // outer nullable() allows the whole field to be null.
                    9 -> clientResponses = ClientResponse.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    10 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Photo.obj() has no nullable() before list(), so a null element inside the
                    // photos array is not accepted.
                    11 -> photos = Photo.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) requests the buffered form of the object adapter.
                    // Feedback.fromJson relies on this, because it rewinds the reader to read the
                    // same object a second time.
                    12 -> feedback = GenericReviewFragmentImpl_ResponseAdapter.Feedback.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            // For input containing only reviewId and submissionDate, every other property comes
            // out null. If either of those two keys is absent, missingField fails instead.
            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment(
                customerName = customerName,
                isVerified = isVerified,
                rating = rating,
                ratingRange = ratingRange,
                reviewTitle = reviewTitle,
                reviewText = reviewText,
                reviewId = reviewId ?: missingField(reader, "reviewId"),
                submissionDate = submissionDate ?: missingField(reader, "submissionDate"),
                experienceDate = experienceDate,
                clientResponses = clientResponses,
                product = product,
                photos = photos,
                feedback = feedback
            )
        }

        /**
         * Keys are written in RESPONSE_NAMES order whatever order they were read in. Each value
         * uses the same adapter chain as the matching fromJson branch, so a written object can be
         * read back with the same shape.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment) {
            writer.name("customerName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerName)

            writer.name("isVerified")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)

            writer.name("rating")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)

            writer.name("ratingRange")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingRange)

            writer.name("reviewTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewTitle)

            writer.name("reviewText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewText)

            writer.name("reviewId")
            StringAdapter.toJson(writer, customScalarAdapters, value.reviewId)

            writer.name("submissionDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type)
                .toJson(writer, customScalarAdapters, value.submissionDate)

            writer.name("experienceDate")
            customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable()
                .toJson(writer, customScalarAdapters, value.experienceDate)

            writer.name("clientResponses")
            ClientResponse.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.clientResponses)

            writer.name("product")
            Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)

            writer.name("photos")
            Photo.obj().list().nullable().toJson(writer, customScalarAdapters, value.photos)

            writer.name("feedback")
            // The buffered obj(true) wrapper is used here too, which keeps writing symmetric with
            // the read path.
            GenericReviewFragmentImpl_ResponseAdapter.Feedback.obj(true).nullable().toJson(writer, customScalarAdapters, value.feedback)
        }
    }

    /**
     * Both keys of a photo size are required. The object is rejected if either is absent.
     */
    object Size : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Size> {
        val RESPONSE_NAMES = listOf("sizeType", "url")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Size {
            var sizeType: ReviewPhotoSizeType? = null
            var url: String? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // sizeType goes through the generated ReviewPhotoSizeType adapter, not a
                    // string adapter, so the model holds the enum type rather than raw text.
                    0 -> sizeType = ReviewPhotoSizeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Size(
                sizeType = sizeType ?: missingField(reader, "sizeType"),
                url = url ?: missingField(reader, "url")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Size) {
            writer.name("sizeType")
            ReviewPhotoSizeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.sizeType)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * A photo has only the optional sizes list. A photo object without that key parses to a Photo
     * whose sizes is null.
     */
    object Photo : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Photo> {
        val RESPONSE_NAMES = listOf("sizes")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Photo {
            var sizes: List<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Size?>? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Both the sizes list and each entry may be null. A single null entry does not
                    // fail the whole photo.
                    0 -> sizes = Size.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Photo(
                sizes = sizes
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Photo) {
            writer.name("sizes")
            Size.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sizes)
        }
    }

    /**
     * The object is read twice. The first pass takes only __typename, and a second pass over the
     * same object fills the nested ReviewFeedbackFragment.
     */
    object Feedback : Adapter<com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Feedback> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Feedback {
            var __typename: String? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Every other key in the object is skipped on this pass, so the fragment's own
                    // fields are read only after the rewind below.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }

            }
            // Re-read the same object so the fragment adapter sees all of its fields
            reader.rewind()
            // This call must come after the loop and the rewind. By then the first pass has
            // consumed the object, and the rewind puts the reader back at its start for the
            // fragment adapter.
            val reviewFeedbackFragment = ReviewFeedbackFragmentImpl_ResponseAdapter.ReviewFeedbackFragment.fromJson(reader, customScalarAdapters)

            return com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Feedback(
                __typename = __typename ?: missingField(reader, "__typename"),
                reviewFeedbackFragment = reviewFeedbackFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.GenericReviewFragment.Feedback) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields are written into the same JSON object as __typename, not
            // nested under a key of their own. This mirrors the flat object that fromJson reads
            // twice.
            ReviewFeedbackFragmentImpl_ResponseAdapter.ReviewFeedbackFragment.toJson(writer, customScalarAdapters, value.reviewFeedbackFragment)
        }
    }
}
