/*
 * Value record for a post's image: post id, image URL, width, height, an optional local cache path
 * and a createdAt value. equals, hashCode and toString cover all six fields, so two instances are
 * equal only when every field matches.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class ImageEntity {
   private final String postId;
   private final String imageUrl;
   private final int width;
   private final int height;
   /**
    * The only field that may be null; equals and hashCode both accept a null here.
    */
   private final String localCacheFilePath;
   private final long createdAt;

   public ImageEntity(String postId, String imageUrl, int width, int height, String localCacheFilePath, long createdAt) {
      super();
      Intrinsics.checkNotNullParameter(postId, "postId");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      this.postId = postId;
      this.imageUrl = imageUrl;
      this.width = width;
      this.height = height;
      this.localCacheFilePath = localCacheFilePath;
      this.createdAt = createdAt;
   }

   public final String getPostId() {
      return this.postId;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getLocalCacheFilePath() {
      return this.localCacheFilePath;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageEntity)) {
         return false;
      } else {
         ImageEntity that = (ImageEntity)other;
         if (!Intrinsics.areEqual(this.postId, that.postId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else if (!Intrinsics.areEqual(this.localCacheFilePath, that.localCacheFilePath)) {
            return false;
         } else {
            return this.createdAt == that.createdAt;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.postId.hashCode();
      // Fields are folded in declaration order with multiplier 31: result = ((((postIdHash*31 +
      // urlHash)*31 + width)*31 + height)*31 + pathHash)*31 + timeHash, with int overflow
      // wrapping.
      result = (result * 31 + this.imageUrl.hashCode()) * 31 + this.width;
      result = result * 31 + this.height;
      String path = this.localCacheFilePath;
      // A null path contributes 0, which agrees with equals treating two null paths as equal.
      result = result * 31 + (path == null ? 0 : path.hashCode());
      // Long.hashCode folds the 64-bit value as (int)(v ^ (v >>> 32)), so createdAt 1 contributes
      // 1.
      result = result * 31 + Long.hashCode(this.createdAt);
      return result;
   }

   @Override
   public String toString() {
      return "ImageEntity(postId=" + this.postId + ", imageUrl=" + this.imageUrl + ", width=" + this.width + ", height=" + this.height + ", localCacheFilePath=" + this.localCacheFilePath + ", createdAt=" + this.createdAt + ")";
   }
}
