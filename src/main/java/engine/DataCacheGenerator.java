/*
 * Looks for a cached copy of the requested data on disk and starts a fetcher for it. For each
 * source key it tries each registered resource class, builds a DataCacheKey from that pair plus
 * the request settings, and asks the disk cache for a file. On a hit, the model loaders for that
 * file are tried in order until one yields load data whose data class has a load path, and that
 * fetcher is started. The search indices live in fields, so a later startNext call resumes where
 * the last one stopped. The fetcher reports back through onDataReady or onLoadFailed, which
 * forward to the given callback.
 */
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

/** Generates {@link DataFetcher DataFetchers} from cache files. */
class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback {

    /** Event Callback *. */
    private final DataFetcherGenerator.FetcherReadyCallback callback;

    /**
     * Supplies the source keys, resource classes, disk cache, model loaders and request size and
     * options used by every lookup.
     */
    private final DecodeHelper helper;

    /**
     * Index of the next loader in cacheFiles to try for the current cache file.
     */
    private int cacheFileIndex;

    /**
     * Model loaders for the current cache file; null until the first cache hit.
     */
    private List cacheFiles;

    /**
     * Source id that produced the current cache hit, passed on in onDataReady.
     */
    private Key sourceKey;

    /**
     * Volatile because cancel reads it, possibly from another thread than startNext.
     */
    private volatile ModelLoader.LoadData loadData;

    private File cacheFile;

    /**
     * Indexes resourceClasses and starts at -1, so the first increment selects index 0.
     */
    private int modelLoaderIndex = -1;

    /**
     * Key of the most recent cache lookup, reported to the callback on success and failure.
     */
    private DataCacheKey originalKey;

    private int sourceIdIndex;

    DataCacheGenerator(DecodeHelper helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    /** 不断获取下一个 DataFetcher，直至 success 或 cacheFiles 使用完。 */
    @Override
    public boolean startNext() {
        List sourceIds = helper.getSourceKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }

        List resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File transcode target just reports that nothing was
            // found instead of failing.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException(
                    "Failed to find any load path from "
                            + helper.getModelClass()
                            + " to "
                            + helper.getTranscodeClass());
        }

        // Runs until a cache hit has left loaders that have not been tried yet.
        while (cacheFiles == null || !hasNextModelLoader()) {

            // 修改 ResourceClass 的索引
            modelLoaderIndex++;
            // With 2 source ids and 3 resource classes, the pairs tried are (0,0), (0,1), (0,2),
            // (1,0), (1,1), (1,2); the next increment then returns false.
            if (modelLoaderIndex >= resourceClasses.size()) {
                // ResourceClass 已遍历完，数据 id 列表到头则说明数据均不在缓存中
                sourceIdIndex++;
                if (sourceIdIndex >= sourceIds.size()) {
                    return false;
                }
                // modelLoaderIndex 循环到尾，则切换到下一个数据源
                modelLoaderIndex = 0;
            }

            Key sourceId = (Key) sourceIds.get(sourceIdIndex);
            Class resourceClass = (Class)resourceClasses.get(modelLoaderIndex);
            Transformation transformation = helper.getTransformation(resourceClass);
            // A hit needs signature, source id, size, options, transformation, resource class and
            // decode options all to match.
            originalKey =
                    new DataCacheKey(
                            helper.getSignature(),
                            sourceId,
                            helper.getWidth(),
                            helper.getHeight(),
                            helper.getOptions(),
                            transformation,
                            resourceClass,
                            helper.getDecodeOptions());

            // 与请求一致的数据缓存文件至少有一个才会继续进行
            cacheFile = helper.getDiskCache().get(originalKey);
            // A miss leaves the old, used-up cacheFiles in place, so the loop goes on to the next
            // pair.
            if (cacheFile != null) {
                this.sourceKey = sourceId;
                cacheFiles = helper.getModelLoaders(cacheFile);
                cacheFileIndex = 0;
            }
        }

        boolean started = false;
        // while 循环找到匹配的ModelLoader
        loadData = null;
        // Skips loaders that return null or whose data class has no load path; cacheFileIndex
        // moves past each one tried.
        while (!started && hasNextModelLoader()) {
            ModelLoader modelLoader = (ModelLoader) cacheFiles.get(cacheFileIndex++);
            loadData = modelLoader.buildLoadData(cacheFile,
                            helper.getWidth(),
                            helper.getHeight(),
                            helper.getOptions(),
                            helper.getDecodeOptions());
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                // Loading goes on asynchronously, and its result arrives through onDataReady or
                // onLoadFailed.
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        // False if every remaining loader for this file was skipped; the next call moves on to the
        // next resource class.
        return started;
    }

    private boolean hasNextModelLoader() {
        return cacheFileIndex < cacheFiles.size();
    }

    /** 加载失败时通知回调。 */
    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(originalKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Reads the field once so a concurrent change cannot cause a null dereference between the
        // check and the call.
        ModelLoader.LoadData local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // sourceKey identifies the source data, while originalKey is the full cache key that
        // matched.
        callback.onDataFetcherReady(sourceKey,
                        data,
                        loadData.fetcher,
                        DataSource.RESOURCE_DISK_CACHE,
                        originalKey);
    }
}
