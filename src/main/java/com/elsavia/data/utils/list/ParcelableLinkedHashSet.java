/*
 * A LinkedHashSet that travels in a Parcel as its size followed by each element via writeValue;
 * CREATOR reads the size and the parcel constructor adds that many values back.
 */
package com.elsavia.data.utils.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;

public class ParcelableLinkedHashSet<V> extends LinkedHashSet<V> implements Parcelable, Serializable {

    public static final Creator<ParcelableLinkedHashSet> CREATOR = new Creator<ParcelableLinkedHashSet>() {
        @Override
        public ParcelableLinkedHashSet createFromParcel(Parcel source) {
            return new ParcelableLinkedHashSet(source, source.readInt());
        }

        @Override
        public ParcelableLinkedHashSet[] newArray(int size) {
            return new ParcelableLinkedHashSet[size];
        }
    };

    public ParcelableLinkedHashSet() {
        super();
    }

    public ParcelableLinkedHashSet(int initialCapacity) {
        super(initialCapacity);
    }

    public ParcelableLinkedHashSet(Collection<? extends V> c) {
        super(c);
    }

    protected ParcelableLinkedHashSet(Parcel in, int size) {
        super(size);
        // Elements are written in insertion order and re-added in the order read, so the round
        // trip keeps the original order; the written set held no duplicates, and the size only
        // sets initial capacity.
        for (int i=0; i<size; i++){
            this.add((V) in.readValue(ParcelableLinkedHashSet.class.getClassLoader()));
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
