/*
 * A multi-role holder whose kind tag decides what value holds. Each interface method casts value
 * to the type its role needs: platform content info or its builder, menu views, presenters and
 * dispatchers, a matrix resolver, a protobuf writer, a popup offset source, or a path-segment
 * table. A method whose cast does not match the current value fails at that cast. The int
 * constructor builds value for kinds 2, 9, 10, 13, 17, 22 and 26, and builds a composite
 * message-info factory for every other kind. The remaining constructors fix kinds 8, 23, 24, 27
 * and 28, or take kind and value as given.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class TaggedValueHolder
   implements MenuPresenterCallback,
   MenuItemCallback,
   TransformListener,
   MenuItemListener,
   SessionListener,
   ContentBuilder,
   ContentInfoSource,
   OffsetProvider {
   public static final FactoryHolder instanceFactory = new FactoryHolder(1);
   // selects which role this holder plays and how value is interpreted
   public final int kind;
   public final Object value;

   public TaggedValueHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 2:
            // On API 26 and above value is a ContentApi26, below it a ContentLegacy; both receive
            // this holder.
            if (Build.VERSION.SDK_INT >= 26) {
               value = new ContentApi26(this);
            } else {
               value = new ContentLegacy(this);
            }
            return;
         case 9:
            value = new AtomicInteger(0);
            return;
         case 10:
            value = new AtomicReference<>(null);
            return;
         case 13:
            value = new CopyOnWriteArrayList<>();
            return;
         case 17:
            {
               DefaultElement element = DefaultElement.INSTANCE;
               value = element;
               return;
            }
         case 22:
            {
               Quirks quirks = DeviceQuirks.quirks;
               // Stores the entry registered for this quirk class in the device quirk collection.
               value = (CloseCameraDeviceOnCameraGraphCloseQuirk) DeviceQuirks.all()
                  .get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
               return;
            }
         case 26:
            {
               TimeUnit.MINUTES.getClass();
               SystemTimeSource source = SystemTimeSource.INSTANCE;
               TimeCache cache = new TimeCache(source);
               value = cache;
               return;
            }
         default:
            {
               Class memoryClass = AndroidPlatform.memoryClass;
               MessageInfoFactory descriptorFactory;
               // Loads the protobuf descriptor factory by calling its static getInstance through
               // reflection. Any exception, such as the class being absent, falls back to
               // instanceFactory.
               try {
                  descriptorFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                     .getDeclaredMethod("getInstance", null).invoke(null, null);
               } catch (Exception e) {
                  descriptorFactory = TaggedValueHolder.instanceFactory;
               }
               // FactoryHolder.instance comes first in the composite, followed by the descriptor
               // factory or its fallback.
               MessageInfoFactory[] factories = {FactoryHolder.instance, descriptorFactory};
               CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
               composite.factories = factories;
               byte[] emptyBytes = ByteUtils.EMPTY_BYTES;
               value = composite;
               return;
            }
      }
   }

   @Override
   public int getFlags() {
      return ((ContentInfo) this.value).getFlags();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo) this.value;
   }

   @Override
   public void setMenu(MenuBuilder menu) {
      // The menu is forwarded only when the view has a builder callback set.
      ToolbarMenuCallback callback = ((ActionMenuView) this.value).mMenuBuilderCallback;
      if (callback != null) {
         callback.setMenu(menu);
      }
   }

   @Override
   public void onAnimationChanged(int state) {
   }

   @Override
   public int getSource() {
      return ((ContentInfo) this.value).getSource();
   }

   @Override
   public void onScrollChanged(int position, float offset) {
   }

   @Override
   public boolean isItemShown(MenuBuilder menu) {
      NestedMenuPresenter presenter = (NestedMenuPresenter) this.value;
      // For the presenter's own menu the answer is false. Any other menu is cast to a submenu and
      // answered by the presenter's callback, or false when no callback is set.
      if (menu != presenter.menu) {
         MenuEntry item = ((SubMenuBuilder) menu).item;
         MenuPresenterCallback callback = presenter.callback;
         if (callback != null) {
            return callback.isItemShown(menu);
         }
      }

      return false;
   }

   public void onSessionEvent(int id, NodeInfoCompat info, String action, Bundle extras) {
   }

   public NodeInfoCompat getChildSession(int id) {
      return null;
   }

   public void onSessionReleased() {
      ((SessionHolder) this.value).getClass();
   }

   public NodeInfoCompat getSessionAt(int id) {
      return null;
   }

   public void adjustSize(float left, float top, float right, float bottom) {
      CacheResolver resolver = (CacheResolver) this.value;
      MatrixTransform matrix = resolver.getMatrix();
      // The resolver packs its size as two float bit patterns, width high and height low, and the
      // insets are subtracted from it. For example, width 100 with left 10 and right 20 becomes
      // 70.
      float width = Float.intBitsToFloat((int) (resolver.getPackedSize() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int) (resolver.getPackedSize() & 0xffffffffL)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      // width in the high 32 bits, height in the low 32 bits
      long packedSize = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
      // A negative or NaN result only triggers a warning. The size is stored anyway, and the
      // matrix is then translated by left and top.
      if (!(Float.intBitsToFloat((int) (packedSize >> 32)) >= 0.0F)
         || !(Float.intBitsToFloat((int) (packedSize & 0xffffffffL)) >= 0.0F)) {
         Preconditions.warn("Width and height must be greater than or equal to zero");
      }
      resolver.setPackedSize(packedSize);
      matrix.translate(left, top);
   }

   public boolean performAction(int id, int action, Bundle arguments) {
      return false;
   }

   /**
    * Rotates by degrees about the pivot by translating to it, rotating, and translating back. The
    * pivot packs x in the high 32 bits and y in the low 32 bits as float bits.
    */
   public void scaleAt(float degrees, long pivot) {
      MatrixTransform matrix = ((CacheResolver) this.value).getMatrix();
      int pivotXBits = (int) (pivot >> 32);
      float pivotX = Float.intBitsToFloat(pivotXBits);
      int pivotYBits = (int) (pivot & 0xffffffffL);
      matrix.translate(pivotX, Float.intBitsToFloat(pivotYBits));
      matrix.rotate(degrees);
      matrix.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
   }

   /**
    * The same translate-apply-translate-back sequence as above, with a scale in place of the
    * rotation, so the pivot point maps to itself.
    */
   public void transformAt(float scaleX, float scaleY, long pivot) {
      MatrixTransform matrix = ((CacheResolver) this.value).getMatrix();
      int pivotXBits = (int) (pivot >> 32);
      float pivotX = Float.intBitsToFloat(pivotXBits);
      int pivotYBits = (int) (pivot & 0xffffffffL);
      matrix.translate(pivotX, Float.intBitsToFloat(pivotYBits));
      matrix.scale(scaleX, scaleY);
      matrix.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
   }

   public void translateBy(float dx, float dy) {
      ((CacheResolver) this.value).getMatrix().translate(dx, dy);
   }

   /**
    * Group encoding: a start-group tag (wire type 3) precedes the nested fields, and an end-group
    * tag (wire type 4) with the same field number follows. The schema writes those fields back
    * through this holder.
    */
   public void writeGroupField(int fieldNumber, Object obj, ProtoSchema schema) {
      Message message = (Message) obj;
      ProtoWriter writer = (ProtoWriter) this.value;
      writer.writeTag(fieldNumber, 3);
      schema.writeTo(message, this);
      writer.writeTag(fieldNumber, 4);
   }

   /**
    * Length-delimited encoding writes a tag with wire type 2, then the message's serialized size,
    * then its fields. The size reported by the schema must match what writeTo emits.
    */
   public void writeMessageField(int fieldNumber, Object obj, ProtoSchema schema) {
      Message message = (Message) obj;
      ProtoWriter writer = (ProtoWriter) this.value;
      writer.writeTag(fieldNumber, 2);
      writer.writeUInt32(message.getSerializedSize(schema));
      schema.writeTo(message, this);
   }

   /**
    * A ByteString is written as a bytes field, and anything else must be a MessageLite and is
    * written as a message.
    */
   public void writeBytesField(int fieldNumber, Object obj) {
      boolean isBytes = obj instanceof ByteString;
      ProtoWriter writer = (ProtoWriter) this.value;
      if (isBytes) {
         writer.writeBytes(fieldNumber, (ByteString) obj);
         return;
      }
      writer.writeMessage(fieldNumber, (MessageLite) obj);
   }

   @Override
   public ContentInfoCompat build() {
      // Builds the platform ContentInfo and returns it wrapped in a kind-28 holder inside
      // ContentInfoCompat.
      return new ContentInfoCompat(new TaggedValueHolder(((ContentInfo.Builder) this.value).build()));
   }

   @Override
   public void setItemShown(MenuBuilder menu, boolean allMenus) {
      // For a submenu, close(false) is called on the root of its parent menu before the callback
      // is told.
      if (menu instanceof SubMenuBuilder) {
         ((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
      }

      MenuPresenterCallback callback = ((NestedMenuPresenter) this.value).callback;
      if (callback != null) {
         callback.setItemShown(menu, allMenus);
      }
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo) this.value).getClip();
   }

   @Override
   public boolean onMenuItemClick(MenuBuilder menu, MenuItem item) {
      // When a click listener is set, the host's popups are dismissed. The click is always
      // reported as not handled.
      MenuItemClickListener listener = ((ActionMenuView) this.value).mOnMenuItemClickListener;
      if (listener != null) {
         ((ToolbarMenuCallback) listener).host.menuHost.dismissPopups();
      }

      return false;
   }

   /**
    * Removes pending handler work that was posted with this menu as its token, which cancels the
    * delayed runnable from onItemHoverEnter.
    */
   @Override
   public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
      ((MenuDispatcher) this.value).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public SessionState getState() {
      return (SessionState) this.value;
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.value, uri);
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoBuilders.setFlags((ContentInfo.Builder) this.value, flags);
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoBuilders.setExtras((ContentInfo.Builder) this.value, extras);
   }

   @Override
   public String toString() {
      int kind = this.kind;
      Object value = this.value;
      // Only kinds 1 and 28 have their own text, and kind 1 expects value to be a LinkedHashSet.
      switch (kind) {
         case 1:
            return "ResolvedFeatureGroup(features=" + (LinkedHashSet) value + ")";
         case 28:
            return "ContentInfoCompat{" + (ContentInfo) value + "}";
         default:
            return super.toString();
      }
   }

   @Override
   public long calculateOffset(PeriodInfo anchor, long windowSize, LayoutDirection direction, long popupSize) {
      // value yields a packed offset (x high, y low) that is added to the anchor's offset. Each
      // axis then goes to PopupAlignment.align with the popup and window extents on that axis. x
      // passes whether the layout is left-to-right, and y always passes true.
      long offset = ((CachedOffset) ((ValueProducer) this.value).invoke()).packedOffset;
      int x = anchor.offsetX + (int) (offset >> 32);
      int alignedX = PopupAlignment.align(direction == LayoutDirection.Ltr, x, (int) (popupSize >> 32), (int) (windowSize >> 32));
      // The aligned y is masked to the low 32 bits so a negative value cannot overwrite the x half
      // shifted above it.
      return PopupAlignment.align(true, anchor.offsetY + (int) (offset & 0xffffffffL), (int) (popupSize & 0xffffffffL), (int) (windowSize & 0xffffffffL))
         & 0xffffffffL | (long) alignedX << 32;
   }

   @Override
   public void onModeChanged(int mode) {
   }

   @Override
   public void onItemHoverEnter(MenuBuilder menu, MenuEntry item) {
      MenuDispatcher dispatcher = (MenuDispatcher) this.value;
      Handler handler = dispatcher.handler;
      MenuEntryHolder none = null;
      // All pending posts are cleared first, and then the entry holding this menu is searched for.
      // If the menu is not in the list, nothing is posted.
      handler.removeCallbacksAndMessages(null);
      ArrayList entries = dispatcher.entries;
      int size = entries.size();
      int index = 0;
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }
         if (menu == ((MenuEntryHolder) entries.get(index)).menu) {
            break;
         }
         index++;
      }
      if (index == -1) {
         return;
      }
      index++;
      MenuEntryHolder next = index < entries.size() ? (MenuEntryHolder) entries.get(index) : none;
      // Posts the runnable 200 ms ahead on the uptime clock with the menu as its token. A null
      // next entry means this menu was the last one.
      handler.postAtTime(new DeferredAnimationRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
   }

   public TaggedValueHolder(Method first, Method second, Method third) {
      this.kind = 23;
      this.value = third;
   }

   public TaggedValueHolder(ProtoWriter output) {
      this.kind = 24;
      byte[] emptyBytes = ByteUtils.EMPTY_BYTES;
      if (output == null) {
         NullChecks.reportNull("output");
         throw null;
      }
      this.value = output;
      // The writer is linked back to this holder through its owner field, so each refers to the
      // other.
      output.owner = this;
   }

   /**
    * Builds one row of PathSegments for each interval between consecutive times. There are
    * times.length - 1 rows, and values needs one array per time.
    */
   public TaggedValueHolder(int[] modes, float[] times, float[][] values) {
      this.kind = 8;
      int segmentCount = times.length - 1;
      PathSegment[][] segments = new PathSegment[segmentCount][];
      int lastMode = 1;
      int mode = 1;
      int next;
      for (int index = 0; index < segmentCount; index = next) {
         // Mode mapping: type 0 gives 3, 1 gives 1, 2 gives 2, 4 gives 4 and 5 gives 5. Type 3
         // flips the last 1-or-2 mode, which starts at 1, so the first type 3 gives 2. Any other
         // type keeps the previous segment's mode.
         int type = modes[index];
         int candidate = 3;
         if (type != 0) {
            if (type != 1) {
               if (type != 2) {
                  if (type != 3) {
                     candidate = 4;
                     if (type != 4) {
                        candidate = 5;
                        if (type == 5) {
                           mode = candidate;
                        }
                     } else {
                        mode = candidate;
                     }
                  } else {
                     // alternates between the two modes on consecutive segments
                     if (lastMode != 1) {
                        lastMode = 1;
                     } else {
                        lastMode = 2;
                     }
                     mode = lastMode;
                  }
               } else {
                  lastMode = 2;
                  mode = lastMode;
               }
            } else {
               lastMode = 1;
               mode = lastMode;
            }
         } else {
            mode = candidate;
         }
         float[] startValues = values[index];
         next = index + 1;
         float[] endValues = values[next];
         float startTime = times[index];
         float endTime = times[next];
         // Values are taken as x,y pairs, and each pair becomes one segment from this row's point
         // to the next row's point over startTime to endTime. For example, 4 values give 2
         // segments per interval.
         int half = startValues.length / 2;
         int count = startValues.length % 2 + half;
         PathSegment[] row = new PathSegment[count];
         for (int j = 0; j < count; j++) {
            int xIndex = j * 2;
            int yIndex = xIndex + 1;
            row[j] = new PathSegment(mode, startTime, endTime, startValues[xIndex], startValues[yIndex], endValues[xIndex], endValues[yIndex]);
         }
         segments[index] = row;
      }
      this.value = segments;
   }

   public TaggedValueHolder(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   public TaggedValueHolder(ContentInfo info) {
      this.kind = 28;
      info.getClass();
      this.value = info;
   }

   /**
    * value is a platform content builder for the clip and source, which setLinkUri, setFlags,
    * setExtras and build then cast to.
    */
   public TaggedValueHolder(ClipData data, int source) {
      this.kind = 27;
      this.value = ContentInfoBuilders.create(data, source);
   }
}
