/*
 * An ArrayList that can travel in a Parcel: writeToParcel emits the element count followed by each
 * element via writeValue, and CREATOR reads the count first and hands it to the parcel
 * constructor, which reads the same number of values back in order.
 */
package com.elsavia.data.utils.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ParcelableArrayList<V> extends ArrayList<V> implements Parcelable, Serializable {

    public static final Creator<ParcelableArrayList> CREATOR = new Creator<ParcelableArrayList>() {
        @Override
        public ParcelableArrayList createFromParcel(Parcel source) {
            return new ParcelableArrayList(source, source.readInt());
        }

        @Override
        public ParcelableArrayList[] newArray(int size) {
            return new ParcelableArrayList[size];
        }
    };

    public ParcelableArrayList() {
        super();
    }

    public ParcelableArrayList(Collection<? extends V> c) {
        super(c);
    }

    public ParcelableArrayList(int initialCapacity) {
        super(initialCapacity);
    }

    protected ParcelableArrayList(Parcel in, int size) {
        super(size);
        for (int i=0; i<size; i++){
            // Values are read with this class's class loader; the cast is unchecked, so a wrong
            // element type surfaces only when an element is used.
            this.add((V) in.readValue(ParcelableArrayList.class.getClassLoader()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (V v : this)
            dest.writeValue(v);
    }
}
