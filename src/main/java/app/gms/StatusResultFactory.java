package app.gms;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultFactory {
   /**
    * Picks g3.g_2 when status.n() is true, otherwise g3.b_2.
    */
   public static g3.b_2 fromStatus(Status status) {
      g3.b_2 exception;
      if (status.n()) {
         exception = new g3.g_2(status);
      } else {
         exception = new g3.b_2(status);
      }

      return exception;
   }
}
