package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import wrapper.ObjectHandle;
import wrapper.WrappedObject;

/**
 * Proxy for the V2 loader interface; its codes differ from the first version.
 */
public final class DynamiteLoaderV2Client extends zza {
    public DynamiteLoaderV2Client(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final ObjectHandle loadModuleV2(WrappedObject context, String moduleName, int version, WrappedObject fallback) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        zzc.zze(data, fallback);
        // Code 2 with the fallback written last.
        return com.google.i18n.phonenumbers.b_2.v(zzB(2, data));
    }

    public final ObjectHandle loadModuleWithFallbackV2(WrappedObject context, String moduleName, int version, WrappedObject fallback) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(moduleName);
        data.writeInt(version);
        zzc.zze(data, fallback);
        // Same layout as above, sent under code 3.
        return com.google.i18n.phonenumbers.b_2.v(zzB(3, data));
    }
}
