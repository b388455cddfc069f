/*
 * Client-side binder proxy for the ICertData interface: each getter sends one transaction to the
 * remote binder and reads the reply. Transaction 2 yields an int and transaction 1 a strong binder
 * wrapped as IObjectWrapper; each reply parcel is recycled once its value is read.
 */
package app.gms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

public final class CertDataProxy extends zza implements CertData {
   CertDataProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int getCertCode() throws RemoteException {
      Parcel reply = this.zzB(2, this.zza());
      int value = reply.readInt();
      reply.recycle();
      return value;
   }

   @Override
   public final IObjectWrapper getCertWrapper() throws RemoteException {
      Parcel reply = this.zzB(1, this.zza());
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }
}
