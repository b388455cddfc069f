/*
 * A single Glide Transformation that returns each resource unchanged, whatever the requested width
 * and height.
 */
package app.resource;

import android.content.Context;

import engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class IdentityTransformation implements Transformation {
    private static final Transformation INSTANCE = new IdentityTransformation();

    private IdentityTransformation() {
    }

    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) INSTANCE;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }
    
    @Override
    public Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
