/*
 * Saved view state that adds a position and a selected flag to the base state. The Parcel
 * constructor reads them in the same order writeToParcel writes them, after the superclass data,
 * with the flag stored as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedPanelState extends PanelStateBase {
  public int position;
  public boolean selected;

  public static final Parcelable.Creator<SavedPanelState> CREATOR =
          new PanelStateCreator(2);

  public SavedPanelState(Parcelable superState) {
    super(superState);
  }

  public SavedPanelState(Parcel source, ClassLoader loader) {
    super(source, loader);
    position = source.readInt();
    selected = source.readInt() != 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(position);
    out.writeInt(selected ? 1 : 0);
  }
}
