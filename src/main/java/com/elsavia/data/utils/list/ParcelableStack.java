/*
 * A Stack that travels in a Parcel as its size followed by each element from bottom to top via
 * writeValue; CREATOR reads the size and the parcel constructor pushes that many values back.
 */
package com.elsavia.data.utils.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Stack;

/**
 * Parcelable {@link Stack}.
 *
 * @param <V> content type
 */
public class ParcelableStack<V> extends Stack<V> implements Parcelable, Serializable {
    public static final Creator<ParcelableStack> CREATOR = new Creator<ParcelableStack>() {
        @Override
        public ParcelableStack createFromParcel(Parcel source) {
            return new ParcelableStack(source, source.readInt());
        }

        @Override
        public ParcelableStack[] newArray(int size) {
            return new ParcelableStack[size];
        }
    };

    public ParcelableStack(){
        super();
    }

    protected ParcelableStack(Parcel in, int size) {
        super();
        // add appends at the end, so elements return bottom to top and the same element stays on
        // top after a round trip.
        for (int i=0; i<size; i++){
            this.add((V)in.readValue(ParcelableStack.class.getClassLoader()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for(V elt : this)
            dest.writeValue(elt);
    }
}
