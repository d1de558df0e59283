/*
 * A HashMap that travels in a Parcel as its entry count followed by each key and value written
 * alternately with writeValue; CREATOR reads the count and the private parcel constructor reads
 * that many key/value pairs back.
 */
package com.elsavia.data.utils.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParcelableHashMap<K, V> extends HashMap<K, V> implements Parcelable, Serializable {
    public static final Creator<ParcelableHashMap> CREATOR = new Creator<ParcelableHashMap>() {
        @Override
        public ParcelableHashMap createFromParcel(Parcel source) {
            return new ParcelableHashMap(source, source.readInt());
        }

        @Override
        public ParcelableHashMap[] newArray(int size) {
            return new ParcelableHashMap[size];
        }
    };

    public ParcelableHashMap() {
        super();
    }

    public ParcelableHashMap(Map<? extends K, ? extends V> m) {
        super(m);
    }

    public ParcelableHashMap(int initialCapacity) {
        super(initialCapacity);
    }

    private ParcelableHashMap(Parcel in, int size) {
        super(size);
        // Each iteration must read the key before the value, mirroring writeToParcel; HashMap
        // iteration order is unspecified, so no entry order is guaranteed across a parcel round
        // trip.
        for (int i=0; i<size; i++)
            this.put((K) in.readValue(ParcelableHashMap.class.getClassLoader()),
                    (V)in.readValue(ParcelableHashMap.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (Entry<K, V> entry : this.entrySet()){
            dest.writeValue(entry.getKey());
            dest.writeValue(entry.getValue());
        }

    }
}
