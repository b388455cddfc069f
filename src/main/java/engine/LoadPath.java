/*
 * Decodes data by trying each DecodePath in order and returning the first resource any of them
 * produces. The GlideExceptions thrown by failing paths are gathered in a list borrowed from a
 * pool. If no path yields a resource, one GlideException is thrown that names the data, resource
 * and transcode classes and carries copies of those causes.
 */
package engine;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath {
    private final Class dataClass;
    private final Pool listPool;
    private final List decodePaths;
    private final String failureMessage;

    /**
     * Constructor for a LoadPath.
     *
     * @param dataClass      type of the input data.
     * @param resourceClass  type of the decoded resource.
     * @param transcodeClass type of the transcoded result.
     * @param decodePaths    The list of {@link DecodePath} objects that are tried in order.
     * @param listPool       Pool for list of throwables.
     */
    public LoadPath(Class dataClass, Class resourceClass,
                    Class transcodeClass,
                    List decodePaths,
                    Pool listPool) {
        this.dataClass = dataClass;
        this.listPool = listPool;
        // An empty path list is rejected here, so the decode loop always has at least one path.
        this.decodePaths =
                (List) Preconditions.checkNotEmpty(decodePaths);
        // Built once in the constructor and reused for every failed load.
        failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + resourceClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    private Resource tryDecodePaths(
            DataRewinder fetcher,
            Options options,
            int width,
            int height,
            DecodePath.DecodeCallback decodeCallback,
            List throwables)
            throws GlideException {

        int size = decodePaths.size();
        Resource result = null;
        // A path that returns null without throwing adds nothing to throwables. Example: A throws,
        // B returns null and C decodes; the result is C's resource and only A's exception was
        // recorded.
        for (int i = 0; i < size; i++) {
            DecodePath path = (DecodePath) decodePaths.get(i);
            try {
                result = path.decode(fetcher, width, height, options, decodeCallback);
            } catch (GlideException e) {
                throwables.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // Copies the causes because the pooled list goes back to the pool once load returns.
            throw new GlideException(failureMessage, new ArrayList<Throwable>(throwables));
        }

        return result;
    }

    /**
     * Tries each decode path in turn and returns the first decoded resource.
     */
    public Resource load(
            DataRewinder fetcher,
            Options options,
            int width,
            int height,
            DecodePath.DecodeCallback decodeCallback)
            throws GlideException {
        // The pool must hand back a list; a null from acquire fails here.
        List throwables = (List) Preconditions.checkNotNull(listPool.acquire());
        try {
            return tryDecodePaths(fetcher, options, width, height, decodeCallback, throwables);
        } finally {
            // Returns the list to the pool on success and when the decode throws alike.
            listPool.release(throwables);
        }
    }

    @Override
    public String toString() {
        return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }
}
