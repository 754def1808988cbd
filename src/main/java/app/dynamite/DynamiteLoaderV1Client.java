package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import wrapper.ObjectHandle;
import wrapper.WrappedObject;

/**
 * Binder proxy for the loader interface; each method sends a fixed transaction code.
 */
public final class DynamiteLoaderV1Client extends zza {
    public DynamiteLoaderV1Client(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Arguments are written in the order the remote side reads them; reordering corrupts the call.
     */
    public final ObjectHandle loadModule(WrappedObject context, String moduleName, int version) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        // Code 2 here; the reply is unwrapped into an object handle.
        return com.google.i18n.phonenumbers.b_2.v(zzB(2, data));
    }

    public final ObjectHandle loadModuleWithFallback(WrappedObject context, String moduleName, int version, WrappedObject fallback) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        zzc.zze(data, fallback);
        // Code 8 adds the fallback object after the version.
        return com.google.i18n.phonenumbers.b_2.v(zzB(8, data));
    }

    public final ObjectHandle getModuleVersion(WrappedObject context, String moduleName, int version) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        // Code 4, same layout as loadModule.
        return com.google.i18n.phonenumbers.b_2.v(zzB(4, data));
    }

    public final ObjectHandle loadModuleWithDelay(WrappedObject context, String moduleName, boolean flag, long delay) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        // Booleans go as int 1 or 0, then the delay as a long, under code 7.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(delay);
        return com.google.i18n.phonenumbers.b_2.v(zzB(7, data));
    }
}
