/*
 * A LongSparseArray that travels in a Parcel as its size followed by, for each index, the long key
 * and then the value; unlike the other parcelable collections here it does not implement
 * Serializable.
 */
package com.elsavia.data.utils.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.LongSparseArray;

public class ParcelableLongSparseArray<E> extends LongSparseArray<E> implements Parcelable {
    public static final Creator<ParcelableLongSparseArray> CREATOR = new Creator<ParcelableLongSparseArray>() {
        @Override
        public ParcelableLongSparseArray createFromParcel(Parcel source) {
            return new ParcelableLongSparseArray(source, source.readInt());
        }

        @Override
        public ParcelableLongSparseArray[] newArray(int size) {
            return new ParcelableLongSparseArray[size];
        }
    };

    public ParcelableLongSparseArray() {
        super();
    }

    public ParcelableLongSparseArray(int initialCapacity) {
        super(initialCapacity);
    }

    public ParcelableLongSparseArray(LongSparseArray<E> source) {
        super();
        // A null source yields an empty array rather than an error.
        if (source != null){
            for (int i=0; i<source.size(); i++)
                put(source.keyAt(i), source.valueAt(i));
        }
    }

    private ParcelableLongSparseArray(Parcel in, int size) {
        super(size);
        // keyAt returns keys in ascending order, so reading them back with append always adds past
        // the largest key and append never has to insert in the middle.
        for (int i=0; i<size; i++)
            this.append(in.readLong(), (E) in.readValue(ParcelableLongSparseArray.class.getClassLoader()));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final int size = size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++){
            dest.writeLong(keyAt(i));
            dest.writeValue(valueAt(i));
        }
    }
}
