/*
 * Hands a File back as its own decoded result by wrapping it in Glide's FileResource, without
 * reading it.
 */
package app.jalnetec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.file.FileResource;
import engine.Resource;

import java.io.File;

/**
 * Decodes from a {@link File} to a {@link Resource&lt;File&gt;}.
 */
public class FileResourceDecoder implements ResourceDecoder<File, File> {
    @Override
    public boolean handles(File source, Options options) {
        // Claims every file source, whatever the options.
        return true;
    }

    @Override
    public Resource<File> decode(File source, int width, int height,
                                 Options options) {
        return new FileResource(source);
    }
}
