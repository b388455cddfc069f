package app.gms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends v3.a_2 implements CertData {
   CertDataProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int getCertCode() throws RemoteException {
      // Transaction code 2 fetches the int and 1 the wrapper; these must match CertDataStub's
      // dispatch.
      Parcel reply = this.A(2, this.F());
      int value = reply.readInt();
      // Recycle only after the value is read.
      reply.recycle();
      return value;
   }

   @Override
   public final p3.a_2 getCertWrapper() throws RemoteException {
      Parcel reply = this.A(1, this.F());
      p3.a_2 wrapper = p3.a_2.a_3.F(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }
}
