/*
 * A Callback that performs one of many small conversions, chosen by the kind set at construction,
 * with each case casting the argument to the type it expects. The cases box ints and longs into
 * small wrapper types, rebuild saved index pairs from lists, create an image view, and pack or
 * unpack two floats in one long. Others set receiver properties, apply application locales, read
 * night mode from resources and compute delete ranges around a text cursor. Several cases only
 * cast or null-check their argument and return UnitValue.INSTANCE. An argument of the wrong type
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import java.util.List;
import java.util.Objects;

public final class ValueConverter2 implements Callback {
   public final int kind;

   public ValueConverter2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Boolean flag = null;
      Object result = null;
      switch(kind) {
      case 0: {
         // getClass acts as a null check, throwing NullPointerException before the unboxing cast.
         value.getClass();
         int intValue = (Integer)value;
         return new IndexKey(intValue);
      }
      case 1: {
         value.getClass();
         List list = (List)value;
         // The list holds the saved index at position 0 and the flag at position 1. A false or
         // null first element yields no index.
         Object first = list.get(0);
         StateSaver saver = CoroutineConstants.indexSaver;
         SavedIndex index;
         if(MediaHelpers.objectsEqual(first, Boolean.FALSE) || first == null) {
            index = null;
         } else {
            // A present first element is turned back into a SavedIndex by the index saver's
            // restore callback.
            index = (SavedIndex)((Callback)saver.restore).invoke(first);
         }
         index.getClass();
         int indexValue = index.value;
         Object second = list.get(1);
         if(second != null) {
            flag = (Boolean)second;
            result = flag;
         }
         result.getClass();
         boolean booleanValue = flag;
         return new SavedIndexFlag(indexValue, booleanValue);
      }
      case 2: {
         value.getClass();
         int intValue = (Integer)value;
         return new SavedIndex(intValue);
      }
      case 3: {
         Context context = (Context)value;
         context.getClass();
         ImageView view = new ImageView(context);
         // CENTER_CROP scales the image to fill the view while keeping its aspect ratio, cropping
         // whatever overflows.
         view.setScaleType(ImageView.ScaleType.CENTER_CROP);
         return view;
      }
      case 4: {
         int intValue = (Integer)value;
         return new IndexBox(intValue);
      }
      case 5: {
         StateEvent event = (StateEvent)value;
         // Returns false only for a non-null event whose kind is 2. A null event gives true.
         return !(event != null && event.kind == 2);
      }
      case 6:
         SemanticsHelpers.setIntValue((PropertyReceiver)value, 3);
         return UnitValue.INSTANCE;
      case 7: {
         PropertyReceiver receiver = (PropertyReceiver)value;
         PropertyKey key = PropertyKeys.markerKey;
         UnitValue unit = UnitValue.INSTANCE;
         receiver.set(key, unit);
         return unit;
      }
      case 8: {
         PackedOffset offset = (PackedOffset)value;
         long packed = offset.packed;
         FloatVector2 vector;
         // Unpack the two float halves unless the offset is unspecified
         if((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
            // The high 32 bits hold x and the low 32 bits hold y. The mask above clears each
            // half's sign bit, so the sign does not affect the unspecified check.
            float x = Float.intBitsToFloat((int)(packed >> 32));
            float y = Float.intBitsToFloat((int)(offset.packed & 0xffffffffL));
            vector = new FloatVector2(x, y);
         } else {
            vector = VectorDefaults.unspecified;
         }
         return vector;
      }
      case 9: {
         FloatVector2 vector = (FloatVector2)value;
         float x = vector.x;
         float y = vector.y;
         long xBits = Float.floatToRawIntBits(x);
         // This is the inverse of case 8, with x in the high half and y in the low half. Masking y
         // to 32 bits stops its sign from filling the high half, so x = 1.0f and y = 0.0f give
         // 0x3F80000000000000.
         long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
         return new PackedOffset(packed);
      }
      case 10: {
         long longValue = (Long)value;
         return new LongBox(longValue);
      }
      case 11: {
         ItemSequence sequence = (ItemSequence)value;
         sequence.getClass();
         return sequence.iterator();
      }
      case 12: {
         ValueHolder holder = (ValueHolder)value;
         holder.getClass();
         // Returns the held value after getClass rejects a null holder.
         return holder.value;
      }
      case 13: {
         ((ActionScope)value).getClass();
         return UnitValue.INSTANCE;
      }
      case 14: {
         Integer integer = (Integer)value;
         // intValue is called only so that a null argument fails, before the same Integer is
         // returned.
         integer.intValue();
         return integer;
      }
      case 15: {
         String tags = (String)value;
         tags.getClass();
         AppLocales locales;
         // An empty tag string maps to AppLocales.EMPTY; any other string is parsed as language
         // tags.
         if(tags.length() == 0) {
            locales = AppLocales.EMPTY;
         } else {
            locales = AppLocales.fromTags(tags);
         }
         Objects.requireNonNull(locales);
         // From API 33 the locales go to the platform LocaleManager as a language-tag list.
         // Earlier versions store them in LocaleSettings under its lock and apply them only when
         // they differ from the locales already requested.
         if(Build.VERSION.SDK_INT >= 33) {
            Object localeManager = LocaleSettings.getLocaleManager();
            if(localeManager != null) {
               LocaleManagerApi.setApplicationLocales(localeManager, LocaleListApi.forLanguageTags(locales.impl.localeList.toLanguageTags()));
            }
         } else if(!locales.equals(LocaleSettings.requestedLocales)) {
            synchronized(LocaleSettings.lock) {
               LocaleSettings.requestedLocales = locales;
               LocaleSettings.applyLocales();
            }
         }
         return UnitValue.INSTANCE;
      }
      case 16: {
         ((PropertyReceiver)value).getClass();
         return UnitValue.INSTANCE;
      }
      case 17: {
         // Cases 17, 18, 20 and 23 ignore their event and just return UnitValue.INSTANCE.
         TextChange change = (TextChange)value;
         return UnitValue.INSTANCE;
      }
      case 18: {
         LayoutEvent event = (LayoutEvent)value;
         return UnitValue.INSTANCE;
      }
      case 19: {
         PropertyReceiver receiver = (PropertyReceiver)value;
         PropertyKey key = PropertyKeys.flagKey;
         receiver.set(key, Boolean.TRUE);
         return UnitValue.INSTANCE;
      }
      case 20: {
         AnimationEvent event = (AnimationEvent)value;
         return UnitValue.INSTANCE;
      }
      case 21: {
         Resources resources = (Resources)value;
         resources.getClass();
         // Masking uiMode with 0x30 keeps the night-mode bits, and 32 is UI_MODE_NIGHT_YES, so
         // this returns true in dark mode.
         return (resources.getConfiguration().uiMode & 0x30) == 32;
      }
      case 22: {
         PlayerView view = (PlayerView)value;
         view.getClass();
         // Setting null detaches the current player from the view.
         view.setPlayer(null);
         return UnitValue.INSTANCE;
      }
      case 23: {
         LayoutEvent event = (LayoutEvent)value;
         return UnitValue.INSTANCE;
      }
      case 24: {
         ((Float)value).getClass();
         return UnitValue.INSTANCE;
      }
      case 25: {
         EditingState state = (EditingState)value;
         String text = state.buffer.text;
         long selection = state.selection;
         // The low 32 bits of selection are taken as the cursor position.
         int end = (int)(selection & 0xffffffffL);
         int offsetByCodePoints;
         // Offset of the character boundary before the cursor
         if(end > 0) {
            GraphemeFinder finder = TextBreaks.graphemeFinder();
            // Without a grapheme finder, or when the finder reports no break, the fallback steps
            // back one code point, so a surrogate pair is removed as a whole.
            if(finder == null) {
               if(end > 0) {
                  offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
               } else {
                  offsetByCodePoints = -1;
               }
            } else {
               offsetByCodePoints = finder.precedingBreak(text, end - 1);
               if(offsetByCodePoints < 0) {
                  if(end > 0) {
                     offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                  } else {
                     offsetByCodePoints = -1;
                  }
               }
            }
         } else {
            offsetByCodePoints = -1;
         }
         if(offsetByCodePoints != -1) {
            // The range removes the characters between the boundary and the cursor, and none after
            // it: a cursor at 5 with a boundary at 3 gives DeleteRange(2, 0). A cursor at 0 yields
            // null.
            int length = (int)(state.selection & 0xffffffffL) - offsetByCodePoints;
            result = new DeleteRange(length, 0);
         }
         return result;
      }
      case 26: {
         EditingState state = (EditingState)value;
         String text = state.buffer.text;
         long selection = state.selection;
         // Deletes forward from the cursor to the following break. A result of -1 means there is
         // nothing to delete and the case returns null.
         int next = TextBreaks.findFollowingBreak((int)(selection & 0xffffffffL), text);
         if(next != -1) {
            int length = next - (int)(state.selection & 0xffffffffL);
            result = new DeleteRange(0, length);
         }
         return result;
      }
      case 27: {
         EditingState state = (EditingState)value;
         // Deletes back to the previous word boundary: a cursor at 10 with a boundary at 6 gives
         // DeleteRange(4, 0). A null boundary yields null.
         Number number = state.previousWordBoundary();
         if(number != null) {
            int intValue = number.intValue();
            long selection = state.selection;
            result = new DeleteRange((int)(selection & 0xffffffffL) - intValue, 0);
         }
         return result;
      }
      case 28: {
         EditingState state = (EditingState)value;
         // Deletes forward to the next word boundary: a cursor at 4 with a boundary at 9 gives
         // DeleteRange(0, 5).
         Number number = state.nextWordBoundary();
         if(number != null) {
            int intValue = number.intValue();
            long selection = state.selection;
            result = new DeleteRange(0, intValue - (int)(selection & 0xffffffffL));
         }
         return result;
      }
      default: {
         EditingState state = (EditingState)value;
         // Any other kind deletes back to the previous line boundary in the same way, returning
         // null when there is none.
         Number number = state.previousLineBoundary();
         if(number != null) {
            int intValue = number.intValue();
            long selection = state.selection;
            result = new DeleteRange((int)(selection & 0xffffffffL) - intValue, 0);
         }
         return result;
      }
      }
   }
}
