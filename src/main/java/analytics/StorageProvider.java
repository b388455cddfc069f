/*
 * Supplies a Storage for an Amplitude instance, optionally under a given name.
 */
package analytics;

import com.amplitude.core.Amplitude;
import com.amplitude.core.Storage;

public interface StorageProvider {
    public abstract Storage getStorage(Amplitude amplitude, String identifyInterceptInstanceName);

    abstract class DefaultImpls {
        /**
         * Bit 2 in mask drops str and passes null; a non-null marker throws. Example: mask 2 gives
         * getStorage(amplitude, null).
         */
        public static Storage getStorage(StorageProvider storageProvider, Amplitude amplitude, String str, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStorage");
            }
            return storageProvider.getStorage(amplitude, (mask & 2) != 0 ? null : str);
        }
    }
}
