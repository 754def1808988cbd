/*
 * Binder stub that receives IResultReceiver calls and hands each decoded result code and Bundle to
 * the wrapped ResultReceiver. The constructor registers this object as the local interface, so a
 * caller in the same process can get it back instead of a proxy. Remote calls arrive through
 * onTransact, which delegates to handleTransaction, which decodes the parcel and calls send.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverBinder extends Binder implements IResultReceiver {
   public static final int NO_FLAGS = 0;
   private static final int SEND_TRANSACTION = 1;
   public final ResultReceiver receiver;

   public ResultReceiverBinder(ResultReceiver receiver) {
      this.receiver = receiver;
      this.attachInterface(this, IResultReceiver.DESCRIPTOR);
   }

   public IBinder asBinder() {
      return this;
   }

   // Dispatches incoming binder calls to send().
   public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String _descriptor = IResultReceiver.DESCRIPTOR;
      // Only codes in the user range, 1 through 16777215, carry an interface token to check;
      // INTERFACE_TRANSACTION and other system codes skip the check.
      if (code >= SEND_TRANSACTION && code <= 16777215) {
         data.enforceInterface(_descriptor);
      }

      if(code == IBinder.INTERFACE_TRANSACTION) {
         reply.writeString(_descriptor);
         return true;
      } else if(code == SEND_TRANSACTION) {
         code = data.readInt();
         Bundle bundle;
         // A zero flag int means the caller sent no Bundle, so send receives null.
         if(data.readInt() != 0) {
            bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
         } else {
            bundle = null;
         }

         this.send(code, bundle);
         return true;
      } else {
         return super.onTransact(code, data, reply, flags);
      }
   }

   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return this.handleTransaction(code, data, reply, flags);
   }

   public void send(int resultCode, Bundle resultData) {
      this.receiver.a(resultCode, resultData);
   }
}
