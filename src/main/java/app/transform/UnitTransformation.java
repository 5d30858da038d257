/*
 * Provides a shared Transformation that changes nothing: transform returns the same resource
 * whatever the context or size, and nothing is added to the disk cache key.
 */
package app.transform;

import android.content.Context;

import java.security.MessageDigest;

import transformation.Transformation;
import resource.Resource;

// Transformation that returns the resource unchanged.
public final class UnitTransformation implements Transformation {
   public static final Transformation INSTANCE = new UnitTransformation();

   /**
    * The cast always succeeds because INSTANCE is constructed as a UnitTransformation.
    */
   public static UnitTransformation getInstance() {
      return (UnitTransformation)INSTANCE;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest messageDigest) {
   }

   @Override
   public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
      return resource;
   }
}
