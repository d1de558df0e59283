package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

/**
 * A Linked corner.
 *
 * @param active Flag indicating whether corner is active or not.
 * @param cornerImage Corner image data.
 * @param cta1 CTA 1.
 * @param cta4 CTA 4.
 * @param description1 Description 1 text.
 * @param description2 Description 2 text.
 * @param description3 Description 3 text.
 * @param description4 Description 4 text.
 * @param image1 Data of image 1.
 * @param image2 Data of image 2.
 * @param image3 Data of image 3.
 * @param logo Data of logo.
 * @param siteName Name of site.
 * @param subtitle1 Subtitle 1 text.
 * @param subtitle2 Subtitle 2 text.
 * @param subtitle3 Subtitle 3 text.
 * @param subtitle4 Subtitle 4 text.
 * @param title Title text.
 */
data class StoreLinkedCorner(
  val active: Boolean?,
  val cornerImage: StoreCornerImage?,
  val cta1: StoreCommon?,
  val cta4: StoreCommon?,
  val description1: String?,
  val description2: String?,
  val description3: String?,
  val description4: String?,
  val image1: StoreImage?,
  val image2: StoreImage?,
  val image3: StoreImage?,
  val logo: StoreImage?,
  val siteName: String?,
  val subtitle1: String?,
  val subtitle2: String?,
  val subtitle3: String?,
  val subtitle4: String?,
  val title: String?
) : Parcelable {

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here is the wire format; any reorder or insertion must be mirrored in
   * Creator.createFromParcel.
   */
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // A presence flag precedes the value so that null, false and true stay distinct after
    // unparcelling.
    if (active == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (active) 1 else 0)
    }

    // Nested objects write their own fields inline after the flag, so their format must also stay
    // in step with their CREATORs.
    if (cornerImage == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      cornerImage.writeToParcel(dest, flags)
    }

    if (cta1 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      cta1.writeToParcel(dest, flags)
    }

    if (cta4 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      cta4.writeToParcel(dest, flags)
    }

    // writeString stores null itself, so strings need no separate presence flag.
    dest.writeString(description1)
    dest.writeString(description2)
    dest.writeString(description3)
    dest.writeString(description4)

    if (image1 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      image1.writeToParcel(dest, flags)
    }

    if (image2 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      image2.writeToParcel(dest, flags)
    }

    if (image3 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      image3.writeToParcel(dest, flags)
    }

    if (logo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      logo.writeToParcel(dest, flags)
    }

    dest.writeString(siteName)
    dest.writeString(subtitle1)
    dest.writeString(subtitle2)
    dest.writeString(subtitle3)
    dest.writeString(subtitle4)
    dest.writeString(title)
  }

  class Creator : Parcelable.Creator<StoreLinkedCorner> {
    /**
     * Reads must follow writeToParcel's order exactly, consuming each 0/1 presence flag before its
     * nested object.
     */
    override fun createFromParcel(parcel: Parcel): StoreLinkedCorner = StoreLinkedCorner(
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else StoreCornerImage.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StoreCommon.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StoreCommon.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString()
    )

    override fun newArray(size: Int): Array<StoreLinkedCorner?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoreLinkedCorner> = Creator()
  }
}
