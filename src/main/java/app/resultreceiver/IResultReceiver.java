/*
 * Binder interface for passing an int result code and an optional Bundle between processes, keyed
 * by DESCRIPTOR.
 */
package app.resultreceiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   void send(int resultCode, Bundle resultData) throws RemoteException;
}
