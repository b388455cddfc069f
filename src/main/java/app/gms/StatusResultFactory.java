/*
 * Builds, but does not throw, an exception wrapping a Status; callers decide whether to throw it,
 * and the resolvable subtype can still be caught as ApiException.
 */
package app.gms;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public abstract class StatusResultFactory {
   /**
    * Picks ResolvableApiException when status.hasResolution() is true, otherwise ApiException.
    */
   public static ApiException fromStatus(Status status) {
      ApiException exception;
      if (status.hasResolution()) {
         exception = new ResolvableApiException(status);
      } else {
         exception = new ApiException(status);
      }

      return exception;
   }
}
