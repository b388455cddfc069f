/*
 * Immutable record for one font: id, name and the two URLs map to JSON keys through Gson's
 * SerializedName, while three flags describe its local download and selection state. Changed
 * versions come from copy() or copy$default(), never by mutation. equals() and hashCode() cover
 * all seven fields, which the adapter's diff relies on to spot flag changes. DEFAULT is one shared
 * built-in entry.
 */
package app.fontedit;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FontTypeEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Marked downloaded, not downloading and not selected, with no URLs; getDefault() returns this
     * same instance each time.
     */
    private static final FontTypeEntity DEFAULT = new FontTypeEntity("default", "기본 글꼴", (String) null, (String) null, true, false, false);

    /**
     * The JSON key names given here, not the field names, are what Gson reads and writes.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("preview_url")
    private final String previewUrl;

    @SerializedName("download_url")
    private final String downloadUrl;

    /**
     * Unannotated local state; any difference here makes two entities with the same id unequal.
     */
    private final boolean isDownloaded;
    private final boolean isDownloading;
    private final boolean isSelected;

    /**
     * id and name must be non-null or the checks throw; the URLs may be null.
     */
    public FontTypeEntity(String id, String name, String previewUrl, String downloadUrl, boolean isDownloaded, boolean isDownloading, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.previewUrl = previewUrl;
        this.downloadUrl = downloadUrl;
        this.isDownloaded = isDownloaded;
        this.isDownloading = isDownloading;
        this.isSelected = isSelected;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPreviewUrl() {
        return this.previewUrl;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final boolean isDownloaded() {
        return this.isDownloaded;
    }

    public final boolean isDownloading() {
        return this.isDownloading;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FontTypeEntity getDefault() {
            return FontTypeEntity.DEFAULT;
        }

        private Companion() {
        }
    }

    /**
     * Each of bits 4, 8, 16, 32 and 64 swaps one of the last five arguments for its default; mask
     * 68 (4 + 64) gives previewUrl null and isSelected false, the rest as passed.
     */
    public /* synthetic */ FontTypeEntity(String id, String name, String previewUrl, String downloadUrl, boolean isDownloaded, boolean isDownloading, boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this(id, name, (mask & 4) != 0 ? null : previewUrl, (mask & 8) != 0 ? null : downloadUrl, (mask & 16) != 0 ? false : isDownloaded, (mask & 32) != 0 ? false : isDownloading, (mask & 64) != 0 ? false : isSelected);
    }

    /**
     * Always returns a new instance, even when every value matches this one.
     */
    public final FontTypeEntity copy(String id, String name, String previewUrl, String downloadUrl, boolean isDownloaded, boolean isDownloading, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        return new FontTypeEntity(id, name, previewUrl, downloadUrl, isDownloaded, isDownloading, isSelected);
    }

    /**
     * Each set bit keeps the receiver's field instead of the argument; mask 63 keeps the first six
     * fields and takes isSelected from the argument, for example to mark a font selected.
     */
    public static /* synthetic */ FontTypeEntity copy$default(FontTypeEntity fontTypeEntity, String id, String name, String previewUrl, String downloadUrl, boolean isDownloaded, boolean isDownloading, boolean isSelected, int mask, Object unused) {
        if ((mask & 1) != 0) {
            id = fontTypeEntity.id;
        }
        if ((mask & 2) != 0) {
            name = fontTypeEntity.name;
        }
        if ((mask & 4) != 0) {
            previewUrl = fontTypeEntity.previewUrl;
        }
        if ((mask & 8) != 0) {
            downloadUrl = fontTypeEntity.downloadUrl;
        }
        if ((mask & 16) != 0) {
            isDownloaded = fontTypeEntity.isDownloaded;
        }
        if ((mask & 32) != 0) {
            isDownloading = fontTypeEntity.isDownloading;
        }
        if ((mask & 64) != 0) {
            isSelected = fontTypeEntity.isSelected;
        }
        return fontTypeEntity.copy(id, name, previewUrl, downloadUrl, isDownloaded, isDownloading, isSelected);
    }

    public String toString() {
        return "FontTypeEntity(id=" + this.id + ", name=" + this.name + ", previewUrl=" + this.previewUrl + ", downloadUrl=" + this.downloadUrl + ", isDownloaded=" + this.isDownloaded + ", isDownloading=" + this.isDownloading + ", isSelected=" + this.isSelected + ")";
    }

    /**
     * Multiplies by 31 at each step, with null URLs adding 0 and flags adding 1 or 0; two entities
     * that differ only in isSelected have hashes that differ by 1.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        int result2 = ((result * 31) + this.name.hashCode()) * 31;
        String preview = this.previewUrl;
        int result3 = (result2 + (preview == null ? 0 : preview.hashCode())) * 31;
        String download = this.downloadUrl;
        int result4 = download != null ? download.hashCode() : 0;
        int result5 = this.isDownloaded ? 1 : 0;
        int result7 = this.isDownloading ? 1 : 0;
        int result8 = this.isSelected ? 1 : 0;
        return ((((result3 + result4) * 31 + result5) * 31 + result7) * 31) + result8;
    }

    /**
     * The same reference is equal at once; areEqual() compares the nullable URLs so two nulls
     * match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FontTypeEntity)) {
                return false;
            }
            FontTypeEntity fontTypeEntity = (FontTypeEntity) other;
            if (!Intrinsics.areEqual(this.id, fontTypeEntity.id) || !Intrinsics.areEqual(this.name, fontTypeEntity.name) || !Intrinsics.areEqual(this.previewUrl, fontTypeEntity.previewUrl) || !Intrinsics.areEqual(this.downloadUrl, fontTypeEntity.downloadUrl) || this.isDownloaded != fontTypeEntity.isDownloaded || this.isDownloading != fontTypeEntity.isDownloading || this.isSelected != fontTypeEntity.isSelected) {
                return false;
            }
        }
        return true;
    }
}
