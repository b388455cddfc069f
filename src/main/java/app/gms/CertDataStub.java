/*
 * Service-side counterpart of CertDataProxy for the same ICertData descriptor. asInterface returns
 * the local object when the binder lives in this process and otherwise wraps it in a
 * CertDataProxy. The transaction handler sends codes 1 and 2 to the abstract getters and writes
 * their results into the reply.
 */
package app.gms;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public abstract class CertDataStub extends zzb implements CertData {
   public CertDataStub() {
      super("com.google.android.gms.common.internal.ICertData");
   }

   public static CertData asInterface(IBinder binder) {
      // A binder in the same process returns its own interface, so calls skip parceling; a remote
      // binder returns null and falls through to the proxy.
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
      CertData certData;
      if (localInterface instanceof CertData) {
         certData = (CertData)localInterface;
      } else {
         certData = new CertDataProxy(binder);
      }

      return certData;
   }

   @Override
   protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code != 1) {
         if (code != 2) {
            // Codes other than 1 and 2 return false, reporting the transaction as not handled
            // here.
            return false;
         } else {
            int certCode = this.getCertCode();
            reply.writeNoException();
            reply.writeInt(certCode);
            return true;
         }
      } else {
         IObjectWrapper wrapper = this.getCertWrapper();
         reply.writeNoException();
         zzc.zzf(reply, wrapper);
         return true;
      }
   }
}
