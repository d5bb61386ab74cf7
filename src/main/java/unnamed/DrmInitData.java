/*
 * Holds a scheme type and an array of scheme entries, and serves as its own Comparator for
 * ordering those entries. The varargs constructor sorts the entries with compare. The Parcel
 * constructor keeps them in the order they were read. Instances can be written to and rebuilt from
 * a Parcel, equality compares the type and the entries in order, and hashCode is cached after its
 * first computation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {

    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelableFactory(5);

    public final String schemeType;

    public final ParcelableEntry[] schemeDatas;

    public int cachedHash;

    public final int schemeDataCount;

    /**
     * Reads the fields in the order writeToParcel writes them: the scheme type string, then the
     * typed entry array. The entries are not sorted again.
     */
    public DrmInitData(Parcel parcel) {
        this.schemeType = parcel.readString();
        ParcelableEntry[] parcelableEntryArr = (ParcelableEntry[]) parcel.createTypedArray(ParcelableEntry.CREATOR);
        String str = SeekUtils.EMPTY;
        this.schemeDatas = parcelableEntryArr;
        this.schemeDataCount = this.schemeDatas.length;
    }

    /**
     * Returns this when the type already matches under Objects.equals, so null matches null.
     * Otherwise it builds a new instance over the same entries array, because passing false skips
     * the clone.
     */
    public final DrmInitData withSchemeType(String str) {
        if (Objects.equals(this.schemeType, str)) {
            return this;
        }
        return new DrmInitData(str, false, this.schemeDatas);
    }

    /**
     * When the first entry carries COMMON_UUID, the result is 0 if the second entry carries it too
     * and 1 otherwise. Every other pair is ordered by UUID.compareTo.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        ParcelableEntry parcelableEntry = (ParcelableEntry) obj;
        ParcelableEntry parcelableEntry2 = (ParcelableEntry) obj2;
        UUID uuid = CommonUuids.COMMON_UUID;
        if (uuid.equals(parcelableEntry.uuid)) {
            return uuid.equals(parcelableEntry2.uuid) ? 0 : 1;
        }
        return parcelableEntry.uuid.compareTo(parcelableEntry2.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || DrmInitData.class != obj.getClass()) {
                return false;
            }
            DrmInitData drmInitData = (DrmInitData) obj;
            // The entry arrays must be equal element by element in the same order, so a different
            // order makes two instances unequal.
            if (!Objects.equals(this.schemeType, drmInitData.schemeType) || !Arrays.equals(this.schemeDatas, drmInitData.schemeDatas)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        // A cached 0 means the hash is not computed yet, so contents that truly hash to 0 are
        // recomputed on every call. For example, a null type contributes 0, which leaves only
        // Arrays.hashCode of the entries.
        if (i == 0) {
            String str = this.schemeType;
            i = Arrays.hashCode(this.schemeDatas) + ((str == null ? 0 : str.hashCode()) * 31);
            this.cachedHash = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public DrmInitData(String str, boolean z, ParcelableEntry... parcelableEntryArr) {
        this.schemeType = str;
        // With z false, the caller's own array is sorted in place below. With z true, only a clone
        // is reordered.
        ParcelableEntry[] parcelableEntryArr2 = z ? (ParcelableEntry[]) parcelableEntryArr.clone() : parcelableEntryArr;
        this.schemeDatas = parcelableEntryArr2;
        this.schemeDataCount = parcelableEntryArr2.length;
        Arrays.sort(parcelableEntryArr2, this);
    }
}
