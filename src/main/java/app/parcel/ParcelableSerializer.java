/*
 * Converts SafeParcelable objects to byte arrays by writing them into an Android Parcel and
 * marshalling it. It converts them back by unmarshalling the bytes into a fresh Parcel and calling
 * the supplied Creator. Single objects go through toBytes and fromBytes, and lists go through
 * marshallList and unmarshallList as one typed-list parcel. The Intent and Bundle helpers store or
 * fetch those bytes under a key the caller chooses, and toEncodedString and fromEncodedString add
 * URL-safe Base64. The deprecated Serializable variants instead store an ArrayList of per-item
 * byte arrays, so a value written in one form must be read with the matching reader.
 */
package app.parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.Base64Utils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

/**
 * Contains helpful methods for working with {@link Parcelable}s.
 */
@VisibleForTesting
@KeepForSdk
public final class ParcelableSerializer {

    /**
     * Private constructor, since the class holds only static helpers.
     */
    private ParcelableSerializer() {
    }

    @NonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T fromBytes(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        // Only creator is checked; a null bytes array fails at bytes.length with a
        // NullPointerException.
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshalling leaves the read position at the end of the data, so it is rewound to 0 for
        // the creator to read from the first byte.
        parcel.setDataPosition(0);
        T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putInIntent(@NonNull T parcelable, @NonNull Intent intent, @NonNull String intentExtra) {
        // Stores the toBytes form, which fromIntentBytes reads back with the matching creator.
        intent.putExtra(intentExtra, toBytes(parcelable));
    }

    @KeepForSdk
    @Nullable
    public static <T extends SafeParcelable> T fromIntentBytes(@NonNull Intent intent, @NonNull String intentExtra, @NonNull Parcelable.Creator<T> creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(intentExtra);
        // A missing extra yields null rather than an exception; any non-null array goes to
        // fromBytes.
        if (byteArrayExtra == null) {
            return null;
        }
        return fromBytes(byteArrayExtra, creator);
    }

    @Deprecated
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundleSerializable(@NonNull Bundle bundle, @NonNull String containerBundleExtra, @NonNull Parcelable.Creator<T> creator) {
        // Expects an ArrayList of per-item byte arrays as written by putListInBundleSerializable;
        // any other stored type fails this cast.
        ArrayList arrayList = (ArrayList) bundle.getSerializable(containerBundleExtra);
        if (arrayList == null) {
            return null;
        }
        // Each element is decoded on its own, so the result keeps the stored size and order; an
        // empty stored list gives an empty result.
        ArrayList result = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; size > i; i++) {
            result.add(fromBytes((byte[]) arrayList.get(i), creator));
        }
        return result;
    }

    @KeepForSdk
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundleBytes(@NonNull Bundle bundle, @NonNull String containerBundleExtra, @NonNull Parcelable.Creator<T> creator) {
        // Reads the single blob written by putListInBundle; a missing key gives a null array,
        // which unmarshallList turns into null.
        return unmarshallList(bundle.getByteArray(containerBundleExtra), creator);
    }

    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> unmarshallList(@Nullable byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        ArrayList<T> arrayList = null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, length);
        // Rewinds after unmarshall so that readTypedList starts at the list's count prefix.
        parcel.setDataPosition(0);
        try {
            // Creating the list inside the try means the result is non-null whenever the method
            // returns normally; an encoded empty list yields an empty ArrayList.
            arrayList = new ArrayList();
            parcel.readTypedList(arrayList, creator);
        } finally {
            parcel.recycle();
        }
        return arrayList;
    }

    @Deprecated
    @KeepForSdk
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntentSerializable(@NonNull Intent intent, @NonNull String containerIntentExtra,
                                                                                        @NonNull Parcelable.Creator<T> creator) {
        // Mirrors readListFromBundleSerializable for Intent extras written by
        // putListInIntentSerializable.
        ArrayList arrayList = (ArrayList) intent.getSerializableExtra(containerIntentExtra);
        if (arrayList == null) {
            return null;
        }
        ArrayList result = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; size > i; i++) {
            result.add(fromBytes((byte[]) arrayList.get(i), creator));
        }
        return result;
    }

    @KeepForSdk
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntentBytes(@NonNull Intent intent, @NonNull String containerIntentExtra, @NonNull Parcelable.Creator<T> creator) {
        // Counterpart of putListInIntent; it reads the one typed-list blob stored under the key.
        return unmarshallList(intent.getByteArrayExtra(containerIntentExtra), creator);
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntent(@NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String containerIntentExtra) {
        intent.putExtra(containerIntentExtra, marshallList(iterable));
    }

    public static <T extends SafeParcelable> void putListInBundle(@NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String containerBundleExtra) {
        // Stores the whole list as one byte array, which readListFromBundleBytes reads back.
        bundle.putByteArray(containerBundleExtra, marshallList(iterable));
    }

    @Deprecated
    @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntentSerializable(@NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String containerIntentExtra) {
        // Marshals each element on its own, giving a list of byte arrays that
        // readListFromIntentSerializable can read but readListFromIntentBytes cannot.
        ArrayList arrayList = new ArrayList();
        for (T t : iterable) {
            arrayList.add(toBytes(t));
        }
        intent.putExtra(containerIntentExtra, arrayList);
    }

    @Deprecated
    public static <T extends SafeParcelable> void putListInBundleSerializable(@NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String containerBundleExtra) {
        ArrayList arrayList = new ArrayList();
        for (T t : iterable) {
            arrayList.add(toBytes(t));
        }
        // Stored as a Serializable rather than as a byte array, so only
        // readListFromBundleSerializable can decode it.
        bundle.putSerializable(containerBundleExtra, arrayList);
    }


    /**
     * The string form is the marshalled bytes passed through Base64Utils.encodeUrlSafe; fromEncodedString reverses
     * it with Base64Utils.decodeUrlSafe.
     */
    @KeepForSdk
    @NonNull
    public static <T extends SafeParcelable> String toEncodedString(@NonNull T t) {
        return Base64Utils.encodeUrlSafe(toBytes(t));
    }

    @KeepForSdk
    @NonNull
    public static <T extends SafeParcelable> T fromEncodedString(@NonNull String encoded, @NonNull Parcelable.Creator<T> creator) {
        // Decoding and parsing share fromBytes, so the creator must match the type that was
        // encoded.
        return fromBytes(Base64Utils.decodeUrlSafe(encoded), creator);
    }

    @KeepForSdk
    @NonNull
    public static <T extends SafeParcelable> byte[] toBytes(@NonNull T t) {
        Parcel parcel = Parcel.obtain();
        // Writes the object with no write flags.
        t.writeToParcel(parcel, 0);
        // The bytes are taken before recycle, because the parcel's contents are gone once it goes
        // back to the pool.
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        return marshall;
    }

    private static byte[] marshallList(Iterable iterable) {
        Parcel parcel = Parcel.obtain();
        try {
            // writeTypedList needs a List, so the Iterable is turned into one first; three items,
            // for example, are written as a count of 3 followed by each item.
            parcel.writeTypedList(CollectionsKt.toList(iterable));
            return parcel.marshall();
        } finally {
            // Recycles the parcel after marshall has produced the returned array, and also when
            // writing throws.
            parcel.recycle();
        }
    }
}
