/*
 * Carries a NativeKV store's ashmem-backed identity across a Parcel: its mmap id, its data and
 * metadata descriptors, and its crypt key. A handle built from a NativeKV is written by
 * writeToParcel, rebuilt by CREATOR reading the same fields in the same order, and turned back
 * into a store by openKv.
 */
package app.storage2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.nativekv.NativeKV;

import java.io.IOException;

public final class KvHandle implements Parcelable {
    public final String mmapId;

    /**
     * -1 marks a descriptor as absent, and openKv returns null while either one is negative.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    public NativeKV openKv() {
        if (ashmemFd < 0 || ashmemMetaFd < 0) {
            return null;
        }
        NativeKV kv = NativeKV.mmkvWithAshmemFD(mmapId, ashmemFd, ashmemMetaFd, cryptKey);
        return kv;
    }

    public static final Creator<KvHandle> CREATOR = new Creator<KvHandle>() {
        @Override
        public KvHandle[] newArray(int size) {
            return new KvHandle[size];
        }
        @Override
        public KvHandle createFromParcel(Parcel source) {
            String mmapId = source.readString();
            ParcelFileDescriptor ashmemFd = ParcelFileDescriptor.CREATOR.createFromParcel(source);
            ParcelFileDescriptor ashmemMetaFd = ParcelFileDescriptor.CREATOR.createFromParcel(source);
            String cryptKey = source.readString();
            // Both descriptors are read first; if either is missing, the whole read yields null
            // instead of a handle.
            if (ashmemFd == null || ashmemMetaFd == null) {
                return null;
            }
            // detachFd gives the raw descriptors to the handle, so the ParcelFileDescriptor
            // wrappers no longer own or close them.
            KvHandle kvHandle = new KvHandle(mmapId, ashmemFd.detachFd(), ashmemMetaFd.detachFd(), cryptKey);
            return kvHandle;
        }
    };

    public KvHandle(String _mmapId, int _ashmemFd, int _ashmemMetaFd, String _cryptKey) {
        mmapId = _mmapId;
        ashmemFd = _ashmemFd;
        ashmemMetaFd = _ashmemMetaFd;
        cryptKey = _cryptKey;
    }

    public KvHandle(NativeKV kv) {
        mmapId = kv.mmapID();
        ashmemFd = kv.ashmemFD();
        ashmemMetaFd = kv.ashmemMetaFD();
        cryptKey = kv.cryptKey();
    }

    @Override
    public int describeContents() {
        // Tells the system that the parcel carries file descriptors, which writeToParcel adds.
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(mmapId);

            // The duplicated descriptors close themselves once written with PARCELABLE_WRITE_RETURN_VALUE.
            ParcelFileDescriptor ashmemPFD = ParcelFileDescriptor.fromFd(ashmemFd);
            // fromFd can throw IOException, which the catch below prints instead of passing on.
            ParcelFileDescriptor ashmemMetaPFD = ParcelFileDescriptor.fromFd(ashmemMetaFd);
            ashmemPFD.writeToParcel(dest, flags| Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            ashmemMetaPFD.writeToParcel(dest, flags| Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            // Always written, also when null, so createFromParcel reads the same layout.
            dest.writeString(cryptKey);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
