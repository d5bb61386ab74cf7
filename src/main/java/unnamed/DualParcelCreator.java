/*
 * Parcelable creator for two types chosen by kind: 0 reads a ParcelList and any other value a
 * ParcelBundle, with newArray sizing arrays of the matching type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DualParcelCreator implements Parcelable.ClassLoaderCreator {
   public final int kind;

   public DualParcelCreator(int kind) {
      this.kind = kind;
   }

   public static ParcelList readFromParcel(Parcel parcel, ClassLoader loader) {
      // A null loader, which the one-argument createFromParcel always passes, falls back to this
      // class's loader.
      if (loader == null) {
         loader = DualParcelCreator.class.getClassLoader();
      }

      int count = parcel.readInt();
      // The list is stored as a count followed by that many values; zero skips the builder, and a
      // negative count skips the loop and also yields an empty list.
      if (count == 0) {
         return new ParcelList();
      } else {
         Builder builder = PersistentArrayList.EMPTY.builder();

         for (int index = 0; index < count; index++) {
            builder.add(parcel.readValue(loader));
         }

         return new ParcelList(builder.build());
      }
   }

   @Override
   public Object createFromParcel(Parcel parcel, ClassLoader loader) {
      return switch (this.kind) {
         case 0:
            yield readFromParcel(parcel, loader);
         default:
            yield new ParcelBundle(parcel, loader);
      };
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      return switch (this.kind) {
         case 0 -> readFromParcel(parcel, null);
         default -> new ParcelBundle(parcel, null);
      };
   }

   @Override
   public Object[] newArray(int size) {
      return switch (this.kind) {
         case 0 -> new ParcelList[size];
         default -> new ParcelBundle[size];
      };
   }
}
