/*
 * Wraps a parent Parcelable state for saving and restoring across a Parcel, using the shared
 * EMPTY_STATE object to stand for "no parent state" in memory while a null is what actually goes
 * into the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final DefaultState EMPTY_STATE = new DefaultState();
    public static final Creator<BaseSavedState> CREATOR = new ParcelableCreator(1);
    public final Parcelable superState;

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read back from the parcel becomes EMPTY_STATE, so a parcel-built instance never
        // holds a null superState.
        if (superState == null) {
            superState = EMPTY_STATE;
        }

        this.superState = superState;
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            ErrorReporter.throwIllegalArgumentMessage("superState must not be null");
            // throwIllegalArgumentMessage always throws; the unreachable throw null ends this
            // branch so the final field is definitely assigned on every path.
            throw null;
        } else {
            // EMPTY_STATE is stored as null, so writeToParcel writes a null for it and the parcel
            // constructor turns that back into EMPTY_STATE.
            this.superState = superState == EMPTY_STATE ? null : superState;
        }
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
