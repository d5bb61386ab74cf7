/*
 * Serves as one Parcelable.Creator for many parcelable types, picked by the kind number fixed at
 * construction. createFromParcel reads that kind's fields in a fixed order that the writing side
 * must match, and newArray allocates an array of the matching element type. Kinds 0 to 18 each map
 * to one type, and any other kind falls back to FallbackPayload in both methods. Some kinds hand
 * reading to the type's own Parcel constructor, while others read each field inline here.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

public final class ParcelableFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableFactory(int kind){
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // isSyntheticField starts true, and only kind 1 uses it.
        int kind = this.kind;
        boolean isSyntheticField = true;
        switch (kind) {
            case 0:
                parcel.getClass();
                // Kind 0 reads the int code first, then a presence flag: a nonzero int means an
                // Intent follows, and zero leaves the intent null.
                int i = parcel.readInt();
                Intent intent2 = null;
                if (parcel.readInt() != 0) {
                    intent2 = Intent.CREATOR.createFromParcel(parcel);
                }
                return new IntentWithCode(intent2, i);
            case 1:
                // Kind 1 lets BoolPayload's constructor read its own fields first, then reads one
                // more byte: 0 gives false, and any other byte gives true.
                BoolPayload payload=  new BoolPayload(parcel);
                if (parcel.readByte() == 0) {
                    isSyntheticField = false;
                }

                payload.value=isSyntheticField;
                return payload;
            case 2:
                return new ParcelableItem(parcel);
            case 3:
                return new ParcelableTag(parcel);
            case 4:
                int intValue = parcel.readInt();
                return new IntPayload(intValue);
            case 5:
                return new DrmInitData(parcel);
            case 6:
                return new ParcelableEntry(parcel);
            case 7:
                // Kind 7 reads the name string before the count; swapping them would misread both.
                NamedCount namedCount= new NamedCount();
                namedCount.name=parcel.readString();
                namedCount.count=parcel.readInt();
                return namedCount;
            case 8:
                // Kind 8 first fills name, tags and tagList with placeholders, then overwrites
                // them in stream order. The order is two string lists for keys and values, a typed
                // item array, an int version, the name, a string list, and then typed lists of
                // ParcelableTag and NamedCount.
                CollectionState collectionState= new CollectionState();
                collectionState.name=null;
                collectionState.tags = new ArrayList();
                collectionState.tagList = new ArrayList();
                collectionState.keys=parcel.createStringArrayList();
                collectionState.values=parcel.createStringArrayList();
                collectionState.items=parcel.createTypedArray(ParcelableItem.CREATOR);
                collectionState.version=parcel.readInt();
                collectionState.name=parcel.readString();
                collectionState.tags=parcel.createStringArrayList();
                collectionState.tagList=parcel.createTypedArrayList(ParcelableTag.CREATOR);
                collectionState.counts=parcel.createTypedArrayList(NamedCount.CREATOR);
                return collectionState;
            case 9:
                return new ParcelableBundle(parcel);
            case 10:
                parcel.getClass();
                // Kind 10 reads a required IntentSender, which fails through getClass if it is
                // null. It then reads an optional fill-in Intent that may be null, followed by the
                // flag mask and flag values as two ints.
                Parcelable readParcelable=parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                IntentSender intentSender= (IntentSender) readParcelable;
                Intent fillInIntent= parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask= parcel.readInt();
                int flagsValues= parcel.readInt();
                return new IntentRequest(intentSender,fillInIntent,flagsMask,flagsValues);
            case 11:
                FlagState flagState= new FlagState();
                // Kind 11 reads flags, then mask, then an int where only 1 means enabled; 0, 2 or
                // any other value reads as false.
                flagState.flags=parcel.readInt();
                flagState.mask=parcel.readInt();
                flagState.enabled=parcel.readInt()==1;
                return flagState;
            case 12:
                // Kind 12 reads the index after IndexedPayload's own constructor has read its
                // fields.
                IndexedPayload payload2=  new IndexedPayload(parcel);
                payload2.index=parcel.readInt();
                return payload2;
            case 13:
                return new ParcelImpl(parcel);
            case 14:
                float floatValue= parcel.readFloat();
                return new MutableFloatState(floatValue);
            case 15:
                int initialValue = parcel.readInt();
                return new Scroller(initialValue);
            case 16:
                long longValue = parcel.readLong();
                return new LongPayload(longValue);
            case 17:
                IntArrayState intArrayState= new IntArrayState();
                intArrayState.width=parcel.readInt();
                intArrayState.height=parcel.readInt();
                intArrayState.enabled=parcel.readInt()==1;
                // Kind 17 reads and stores ints only for a positive length; for zero or a negative
                // length, no ints are read and data is left untouched.
                int length= parcel.readInt();
                if (length > 0) {
                    intArrayState.data = new int[length];
                    parcel.readIntArray(intArrayState.data);
                }
                return intArrayState;
            case 18:
                ExtendedState extendedState= new ExtendedState();
                extendedState.first=parcel.readInt();
                extendedState.second=parcel.readInt();
                 length= parcel.readInt();
                // Kind 18 stores each count even when no array is read, so a count of 0 leaves the
                // matching array untouched; each of the two arrays has its own preceding length.
                extendedState.firstCount=length;
                if (length > 0) {
                    extendedState.firstArray = new int[length];
                    parcel.readIntArray(extendedState.firstArray);
                }
                 length= parcel.readInt();
                extendedState.secondCount=length;
                if (length > 0) {
                     extendedState.secondArray = new int[length];
                     parcel.readIntArray(extendedState.secondArray);
                }
                // Three booleans follow, each true only for the int 1, and then a list read with
                // IntArrayState's class loader.
                extendedState.checked=parcel.readInt()==1;
                extendedState.selected=parcel.readInt()==1;
                extendedState.active=parcel.readInt()==1;
                extendedState.values=parcel.readArrayList(IntArrayState.class.getClassLoader());
                return extendedState;
            // Any kind outside 0 to 18 reads through FallbackPayload's constructor.
            default:
                return new FallbackPayload(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This method must pair kinds with the same types as createFromParcel so that arrays hold
        // the types it creates.
        switch (kind) {
            case 0:
                return new IntentWithCode[size];
            case 1:
                return new BoolPayload[size];
            case 2:
                return new ParcelableItem[size];
            case 3:
                return new ParcelableTag[size];
            case 4:
                return new IntPayload[size];
            case 5:
                return new DrmInitData[size];
            case 6:
                return new ParcelableEntry[size];
            case 7:
                return new NamedCount[size];
            case 8:
                return new CollectionState[size];
            case 9:
                return new ParcelableBundle[size];
            case 10:
                return new IntentRequest[size];
            case 11:
                return new FlagState[size];
            case 12:
                return new IndexedPayload[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new MutableFloatState[size];
            case 15:
                return new Scroller[size];
            case 16:
                return new LongPayload[size];
            case 17:
                return new IntArrayState[size];
            case 18:
                return new ExtendedState[size];
            default:
                return new FallbackPayload[size];
        }
    }
}
