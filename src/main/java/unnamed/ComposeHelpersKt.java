/*
 * Collects static helpers of four kinds: composable text and surface functions that compute change
 * flags, reuse remembered slot values and emit layout nodes; a Bundle builder over key/value
 * pairs; lifecycle-bound state collection and an activity result launcher; and MP4 box parsing
 * over a RandomAccessFile. The text path runs from renderInlineContent or loadAsyncText into
 * buildTextContent, and renderInlineContent hands text that has inline-content annotations or
 * links to renderLayoutWithInlineContent instead. findBox, readTrackInfo and detectFragmentation
 * all read headers through readBoxHeader, so its size and completeness rules bound every box walk.
 * Most composable helpers take a composer plus one or two int change words, whose 3-bit slots hold
 * a per-parameter comparison state. The static fields are the only shared state, and currentSpec
 * is the only one that can be reassigned.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Holds no instance state; the class is abstract and every member is static, so it is used only
 * through the class name.
 */
public abstract class ComposeHelpersKt {
   public static final int DEFAULT_MODE;
   public static final int NO_FLAGS = 0;
   /**
    * The only static field that is not final, so any assignment to it is seen by every reader of
    * this class; it has the same type as EMPTY_SPEC.
    */
   public static bg3 currentSpec;
   public static final tp FIRST_POLICY;
   public static final tp SECOND_POLICY;
   public static final wo0 LAMBDA_1;
   public static final wo0 LAMBDA_2;
   public static final wo0 LAMBDA_3;
   public static final wo0 LAMBDA_4;
   public static final wo0 LAMBDA_5;
   public static final wo0 LAMBDA_6;
   public static final wo0 LAMBDA_7;
   public static final wo0 LAMBDA_8;
   public static final wo0 LAMBDA_9;
   public static final wo0 LAMBDA_10;
   public static final wo0 LAMBDA_11;
   public static final wo0 LAMBDA_12;
   public static final wo0 LAMBDA_13;
   public static final wo0 LAMBDA_14;
   public static final u00 SENTINEL;
   public static final kl0 SECONDARY_CONTAINER_COLOR;
   public static final kl0 ON_SURFACE_COLOR;
   public static final kl0 SUPPORTING_TEXT_COLOR;
   public static final float FULL_ALPHA;
   public static final kl0 ON_SECONDARY_CONTAINER_COLOR;
   public static final sv0 SHARED_HOLDER;
   public static final bg3 EMPTY_SPEC;
   public static final kl0 INVERSE_SURFACE_COLOR;
   public static final b95 EXTRA_SMALL_SHAPE;
   public static final kl0 INVERSE_ON_SURFACE_COLOR;
   public static final w46 BODY_SMALL_TYPOGRAPHY;
   public static final bj0 DEFAULT_SPEC;
   public static final kl0 PRIMARY_COLOR;
   public static final kl0 DISABLED_TEXT_COLOR;
   public static final float DISABLED_TEXT_OPACITY;
   public static final kl0 DISABLED_ICON_COLOR;
   public static final float DISABLED_ICON_OPACITY;
   public static final kl0 DISABLED_OUTLINE_COLOR;
   public static final float DISABLED_OUTLINE_OPACITY;
   public static final kl0 FOCUS_COLOR;
   public static final float TARGET_SIZE;
   public static final b95 FULL_SHAPE;
   public static final float SMALL_PADDING;
   public static final kl0 CONTAINER_COLOR;
   public static final float HORIZONTAL_PADDING;
   public static final float VERTICAL_PADDING;
   public static final Object MARKER_1;
   public static final Object MARKER_2;
   public static final Object MARKER_3;
   public static final Object MARKER_4;
   public static final Object MARKER_5;
   public static final jx1 DEFAULT_INSETS;

   static {
      // Each final field is assigned once in this block, in source order, so an assignment can
      // only read fields set above it; SUPPORTING_TEXT_COLOR, for one, needs ON_SURFACE_COLOR to
      // be set first.
      DEFAULT_MODE = 0;
      FIRST_POLICY = new tp(0);
      SECOND_POLICY = new tp(1);
      // Each LAMBDA field is built once here and shared by all readers; the third constructor
      // argument is different for each of the fourteen.
      LAMBDA_1 = new wo0(new pp0(9), false, -778765225);
      LAMBDA_2 = new wo0(new dp0(6), false, -326397116);
      LAMBDA_3 = new wo0(new dp0(7), false, -780745193);
      LAMBDA_4 = new wo0(new ep0(7), false, 1138362461);
      LAMBDA_5 = new wo0(new ep0(8), false, 1813015485);
      LAMBDA_6 = new wo0(new dp0(26), false, 544185777);
      LAMBDA_7 = new wo0(new dp0(27), false, 1016525423);
      LAMBDA_8 = new wo0(new jp0(3), false, -235435574);
      LAMBDA_9 = new wo0(new tp0(2), false, 2019885553);
      LAMBDA_10 = new wo0(new tp0(3), false, -413528012);
      LAMBDA_11 = new wo0(new sp0(11), false, 1360999731);
      LAMBDA_12 = new wo0(new sp0(12), false, -2052520892);
      LAMBDA_13 = new wo0(new sp0(13), false, 103131146);
      LAMBDA_14 = new wo0(new sp0(14), false, 70959556);
      SENTINEL = new u00(21);
      SECONDARY_CONTAINER_COLOR = kl0.SecondaryContainer;
      ON_SURFACE_COLOR = kl0.OnSurface;
      // Aliases ON_SURFACE_COLOR rather than reading kl0 again, so both fields hold the same
      // constant; the disabled colors further down chain off this one.
      SUPPORTING_TEXT_COLOR = ON_SURFACE_COLOR;
      FULL_ALPHA = 1.0F;
      ON_SECONDARY_CONTAINER_COLOR = kl0.OnSecondaryContainer;
      SHARED_HOLDER = new sv0(25, new br2(4));
      EMPTY_SPEC = new bg3(null, null, null, 1);
      INVERSE_SURFACE_COLOR = kl0.InverseSurface;
      EXTRA_SMALL_SHAPE = b95.CornerExtraSmall;
      INVERSE_ON_SURFACE_COLOR = kl0.InverseOnSurface;
      BODY_SMALL_TYPOGRAPHY = w46.BodySmall;
      DEFAULT_SPEC = new bj0(3);
      PRIMARY_COLOR = kl0.Primary;
      // DISABLED_TEXT_COLOR, DISABLED_ICON_COLOR and DISABLED_OUTLINE_COLOR each copy the field
      // before them, so all three equal ON_SURFACE_COLOR and differ only through their opacity
      // fields: 0.38 for text and icon, 0.12 for the outline.
      DISABLED_TEXT_COLOR = SUPPORTING_TEXT_COLOR;
      DISABLED_TEXT_OPACITY = 0.38F;
      DISABLED_ICON_COLOR = DISABLED_TEXT_COLOR;
      DISABLED_ICON_OPACITY = 0.38F;
      DISABLED_OUTLINE_COLOR = DISABLED_ICON_COLOR;
      DISABLED_OUTLINE_OPACITY = 0.12F;
      // FOCUS_COLOR is the same constant as PRIMARY_COLOR, and CONTAINER_COLOR below repeats
      // SECONDARY_CONTAINER_COLOR in the same way.
      FOCUS_COLOR = PRIMARY_COLOR;
      // These sizes are bare floats with no unit attached: the target size is 44, the small and
      // vertical paddings are 4 and the horizontal padding is 16.
      TARGET_SIZE = 44.0F;
      FULL_SHAPE = b95.CornerFull;
      SMALL_PADDING = 4.0F;
      CONTAINER_COLOR = SECONDARY_CONTAINER_COLOR;
      HORIZONTAL_PADDING = 16.0F;
      VERTICAL_PADDING = 4.0F;
      // Each MARKER is a distinct new Object, equal only to itself, so none of the five can match
      // another marker or any other value under reference or equals comparison.
      MARKER_1 = new Object();
      MARKER_2 = new Object();
      MARKER_3 = new Object();
      MARKER_4 = new Object();
      MARKER_5 = new Object();
      DEFAULT_INSETS = new jx1(0);
   }

   /**
    * Appends two elements to modifier, chosen by whether the d35 argument is null; the callers in
    * this class pass their selection controller in that position. When it is present, the chain
    * gets inlineContent.f and then an o25 that also receives inlineContent but not onInlineDrawn.
    * When it is null, the chain gets mh3.a and then an ms5 that receives onInlineDrawn instead. In
    * both branches the prefix element goes on before the text element, and the remaining arguments
    * are passed in the same order.
    */
   public static final ph3 buildTextContent(ph3 modifier, ui messageText, iw5 textStyle,
      p62 onClick, int maxWidth, boolean expandWidth, int maxLines, int minLines, c32 fontFamilyResolver,
      List inlineSpans, p62 onClickedIndex, d35 inlineContent, p62 onInlineDrawn) {

      if (inlineContent != null) {
         o25 element = new o25(messageText, textStyle, fontFamilyResolver, onClick, maxWidth, expandWidth, maxLines, minLines, inlineSpans, onClickedIndex, inlineContent);
         return modifier.d(inlineContent.f).d(element);
      } else {
         ms5 element = new ms5(messageText, textStyle, fontFamilyResolver, onClick, maxWidth, expandWidth, maxLines, minLines, inlineSpans, onClickedIndex, onInlineDrawn);
         return modifier.d(mh3.a).d(element);
      }
   }

   /**
    * Formats the color as an rgba string with integer channels and an alpha scaled to 0..1 with
    * three decimals; Locale.US keeps the decimal separator a dot on any device locale. Example:
    * 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128/255 = 0.50196, so the result is
    * "rgba(255,0,0,0.502)".
    */
   public static String toRgbaString(int colorInt) {
      // Dividing by 255.0 rather than 255 keeps the alpha a double; integer division would give
      // only 0 or 1.
      Object[] args = new Object[]{Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt), Color.alpha(colorInt) / 255.0};
      String constant = c96.a;
      return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
   }

   /**
    * Returns null unless node is a zv0 and rateContext has a non-null entry for ne0.c. Otherwise
    * it steps outward through b(), stopping when b() returns null or when the current frame is an
    * od1, and takes the first d66 it reaches. node itself is never tested as a d66, because the
    * first step happens before the first test. A d66 that is found receives rateContext and value
    * through s0 before it is returned.
    */
   public static final d66 findDelegateNode(mu0 node, nv0 rateContext, Object value) {
      d66 found = null;
      if (node instanceof zv0 && rateContext.x(ne0.c) != null) {
         zv0 frame = (zv0) node;
         // The od1 test runs before each step, so a node that is itself an od1 skips the walk and
         // the method returns null.
         while (!(frame instanceof od1)) {
            frame = frame.b();
            if (frame == null) {
               break;
            }
            if (frame instanceof d66) {
               found = (d66) frame;
               break;
            }
         }
         if (found != null) {
            found.s0(rateContext, value);
         }
         return found;
      }
      return found;
   }

   public static final void renderInlineContent(ui text, ph3 modifier, iw5 textStyle,
      p62 onClick, int maxWidth, boolean expandWidth, int maxLines, int minLines,
      Map inlineSpans, i82 composer, int changed, int changed1) {

      composer.f0(-1343466571);
      // Bits of 'changed' mark parameters the caller has already compared.
      int dirty;
      // Each parameter owns a 3-bit slot in the change word, starting at bit 1: text uses bits
      // 1-3, modifier bits 4-6, and so on up to slot 9 at bits 28-30. A slot the caller left at
      // zero is filled here with 4 or 2 from the composer's answer, and a non-zero slot is kept as
      // given. For example, maxWidth is slot 4, so its mask is 0x6000 (24576) and it is set to
      // 16384 or 8192.
      if ((changed & 6) == 0) {
         dirty = (composer.f(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.f(textStyle) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(onClick) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.d(maxWidth) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.g(expandWidth) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composer.d(maxLines) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= composer.d(minLines) ? 8388608 : 4194304;
      }

      // inlineSpans fills slot 8 in the same way, and 0x30000000 is then ORed in unconditionally,
      // setting bits 28 and 29 of slot 9 so that bit 28 is always present for the mask test below.
      int dirtyAll = ((changed & 100663296) == 0 ? dirty | (composer.h(inlineSpans) ? 67108864 : 33554432) : dirty) | 805306368;
      int dirty1;
      if ((changed1 & 6) == 0) {
         // The second word has one slot, filled from a comparison against null; bit 3 of changed1
         // selects whether composer.f or composer.h makes that comparison.
         dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.f(null) : composer.h(null)) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      // 306783379 is 0x12492493: bit 0 plus bit 3k+1 of each of the ten slots, and 306783378 is
      // the same value without bit 0. The first comparison is true when bit 0 is set or any slot
      // lacks that low bit; a slot filled with 2 always has it and one filled with 4 never does.
      // Mask 3 applies the same test to the second word's single slot. When composer.V returns
      // false, the whole body is replaced by composer.Y().
      if (composer.V(dirtyAll & 1, (dirtyAll & 306783379) != 306783378 || (dirty1 & 3) != 2)) {
         au3.Q(minLines, maxLines);
         // The selection controller is derived in two remembered steps. First, vj2.h0 produces a
         // long id from the registrar, using a saver/restorer pair and an initializer built by
         // qz(registrar, 1). Second, a d35 is built from that id, the registrar and the background
         // color. Each remembered value follows the pattern used throughout this class: the result
         // of composer.Q() is kept unless an input check reports a change or the result is the
         // tq0.a marker, in which case a new value is built and passed to composer.n0.
         z35 registrar = (z35) composer.j(a45.a);
         u00 empty = tq0.a;
         d35 selectionController;
         // With no registrar the controller is null, which later selects the mh3.a/ms5 branch of
         // buildTextContent; each branch here is still bracketed by its own e0 key and a q(false).
         if (registrar != null) {
            composer.e0(1588268245);
            long backgroundColor = ((cw5) composer.j(dw5.a)).b;
            Object[] inputs = new Object[]{registrar};
            v saver = new v(5, registrar);
            g4 restorer = new g4(7);
            ex4 stateSaver = new ex4(0, saver, restorer);
            boolean registrarChanged = composer.h(registrar);
            Object rememberedInit = composer.Q();
            if (registrarChanged || rememberedInit == empty) {
               rememberedInit = new qz(registrar, 1);
               composer.n0(rememberedInit);
            }

            long selectableId = ((Number) vj2.h0(inputs, stateSaver, (n62) rememberedInit, composer, 0)).longValue();
            // The three checks are joined with | rather than ||, so all three composer calls run
            // on every pass, whatever the first one returns.
            boolean invalid = composer.e(selectableId) | composer.f(registrar) | composer.e(backgroundColor);
            Object remembered = composer.Q();
            if (invalid || remembered == empty) {
               remembered = new d35(selectableId, registrar, backgroundColor);
               composer.n0(remembered);
            }

            selectionController = (d35) remembered;
            composer.q(false);
         } else {
            composer.e0(1588759409);
            composer.q(false);
            selectionController = null;
         }

         c04 emptyInline = yi.a;
         int length = text.b.length();
         List annotations = text.a;
         boolean hasInlineContent;
         search: {
            // hasInlineContent becomes true only for an annotation whose item is a gl5, whose tag
            // equals the inline-content string and whose start and end pass vi.b against 0 and the
            // text length. A null annotation list, or no match, leaves it false. The labeled block
            // lets the first match leave the loop and skip the false assignment.
            if (annotations != null) {
               int size = annotations.size();
               for (int index = 0; index < size; index++) {
                  ti range = (ti) annotations.get(index);
                  if (range.a instanceof gl5 && "androidx.compose.foundation.text.inlineContent".equals(range.d)
                     && vi.b(0, length, range.b, range.c)) {
                     hasInlineContent = true;
                     break search;
                  }
               }
            }
            hasInlineContent = false;
         }

         // rg2.z(text) is evaluated here and again inside renderLayoutWithInlineContent; text with
         // no inline content and a false rg2.z takes the direct path below.
         boolean hasLinks = rg2.z(text);
         c32 fontFamilyResolver = (c32) composer.j(or0.k);
         if (!hasInlineContent && !hasLinks) {
            composer.e0(1589006262);
            // yz.a gets a null list here, where renderLayoutWithInlineContent passes its
            // placeholder list.
            yz.a(text, textStyle, fontFamilyResolver, null, composer);
            // The direct path passes null for the inline spans, the index callback and the
            // inline-drawn callback, so only the selection controller decides which elements
            // buildTextContent appends.
            ph3 textModifier = buildTextContent(modifier, text, textStyle, onClick, maxWidth, expandWidth, maxLines, minLines, fontFamilyResolver, null, null, selectionController, null);
            fc measurePolicy = fc.f;
            // The node is emitted with the same sequence as in loadAsyncText. The key hash and the
            // local map are read and the modifier goes through ky.B. Then h0 is called, followed
            // by composer.k with the mq0.b factory when composer.S is true, or by q0 otherwise.
            // Five properties are then set through ll2, and q(true) matches the h0.
            int compositeKeyHash = Long.hashCode(composer.T);
            ph3 materialized = ky.B(composer, textModifier);
            n24 localMap = composer.l();
            mr0 factory = mq0.b;
            composer.h0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.q0();
            }

            ll2.H(mq0.f, composer, measurePolicy);
            ll2.H(mq0.e, composer, localMap);
            ll2.F(composer, mq0.h);
            ll2.H(mq0.d, composer, materialized);
            Integer hashKey = compositeKeyHash;
            ll2.H(mq0.g, composer, hashKey);
            composer.q(true);
            // This q(false) closes the e0 group opened for this branch; the other branch closes
            // its own after the call below.
            composer.q(false);
         } else {
            composer.e0(1590022070);
            // textChanged is true only when the text slot (bits 1-3) holds exactly 4; a slot of 2
            // or any other caller-supplied value keeps the stored state.
            int textChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
            Object rememberedState = composer.Q();
            if (textChanged != 0 || rememberedState == empty) {
               // The text is wrapped in a state created through nk2.r. What gets laid out is the
               // value read back from it with getValue, not the text argument, and the wf setter
               // built over the same state is passed down as onTextChanged.
               rememberedState = nk2.r(text);
               composer.n0(rememberedState);
            }

            ql3 displayedState = (ql3) rememberedState;
            ui displayedText = (ui) displayedState.getValue();
            boolean stateChanged = composer.f(displayedState);
            Object rememberedSetter = composer.Q();
            if (stateChanged || rememberedSetter == empty) {
               rememberedSetter = new wf(2, displayedState);
               composer.n0(rememberedSetter);
            }

            p62 onTextChanged = (p62) rememberedSetter;
            // The call below moves each slot to the position the callee uses for the same
            // argument. Example: dirtyAll >> 3 & 0x38e moves modifier from bits 4-6 to bits 1-3
            // and onClick from bits 10-12 to bits 7-9, and shifted moves maxWidth from bits 13-15
            // to bits 19-21. The text slot is not carried over, so the callee compares
            // displayedText itself. The second word places dirty1's slot and slot 9 into the
            // callee's two null-comparison slots.
            int shifted = dirtyAll << 6;
            renderLayoutWithInlineContent(
               modifier,
               displayedText,
               onClick,
               hasInlineContent,
               inlineSpans,
               textStyle,
               maxWidth,
               expandWidth,
               maxLines,
               minLines,
               fontFamilyResolver,
               selectionController,
               onTextChanged,
               composer,
               dirtyAll >> 3 & 0x38e | dirtyAll >> 12 & 0xe000 | dirtyAll << 9 & 0x70000 | 0x380000 & shifted | 0x1c00000 & shifted
                  | 0xe000000 & shifted | shifted & 0x70000000,
               dirty1 << 12 & 0xe000 | dirtyAll >> 21 & 0x380
            );
            composer.q(false);
         }
      } else {
         // When the skip test fails, composer.Y() is the only call made, and none of the
         // remembered values above are read or written on this pass.
         composer.Y();
      }

      // When composer.u() returns a scope, its d field gets a vz built from the original arguments
      // and the caller's own change words, not the computed dirty flags.
      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new vz(text, modifier, textStyle, onClick, maxWidth, expandWidth, maxLines, minLines, inlineSpans, changed, changed1);
      }
   }

   /**
    * Lays out plain String text, optionally after handing a prefetch task to an executor taken
    * from the yz.a local. Bits in changed1 mark defaulted arguments: 8 for the null slot, 16 for
    * maxWidth, 32 for expandWidth, 128 for minLines and 512 for slot 9. A defaulted slot gets both
    * of its bits instead of a comparison. The default values (maxWidth 1, expandWidth true,
    * minLines 1) are substituted only inside the executed branch.
    */
   public static final void loadAsyncText(String text, ph3 modifier, iw5 textStyle, int maxWidth, boolean expandWidth, int maxLines, int minLines, i82 composer, int changed, int changed1) {
      composer.f0(-1040751001);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(modifier) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.f(textStyle) ? 256 : 128;
      }

      if ((changed1 & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composer.h(null) ? 2048 : 1024;
      }

      // Bits of 'changed1' mark parameters left at their defaults.
      int defaultMaxWidth = changed1 & 16;
      // Example: with changed1 = 16, the maxWidth slot becomes 0x6000 without calling composer.d,
      // and maxWidth is then replaced by 1 before use, whatever the caller passed.
      if (defaultMaxWidth != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composer.d(maxWidth) ? 16384 : 8192;
      }

      int defaultExpandWidth = changed1 & 32;
      if (defaultExpandWidth != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= composer.g(expandWidth) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composer.d(maxLines) ? 1048576 : 524288;
      }

      int defaultMinLines = changed1 & 128;
      if (defaultMinLines != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= composer.d(minLines) ? 8388608 : 4194304;
      }

      // Slot 8 gets both bits unconditionally. Slot 9 is compared against null unless bit 512 of
      // changed1 marks it as defaulted, and bit 0x40000000 of changed picks which composer check
      // makes the comparison.
      int dirtyAll = 100663296 | dirty;
      if ((changed1 & 512) != 0) {
         dirtyAll = dirty | 905969664;
      } else if ((changed & 805306368) == 0) {
         dirtyAll |= ((changed & 0x40000000) == 0 ? composer.f(null) : composer.h(null)) ? 536870912 : 268435456;
      }

      // The ten slots are tested with the same 0x12492493 mask as in renderInlineContent; there is
      // no second word here.
      if (composer.V(dirtyAll & 1, (dirtyAll & 306783379) != 306783378)) {
         if (defaultMaxWidth != 0) {
            maxWidth = 1;
         }

         if (defaultExpandWidth != 0) {
            expandWidth = true;
         }

         if (defaultMinLines != 0) {
            minLines = 1;
         }

         au3.Q(minLines, maxLines);
         z35 registrar = (z35) composer.j(a45.a);
         u00 empty = tq0.a;
         d35 selectionController;
         // This is the same two-step controller derivation as in renderInlineContent, except that
         // qz is built with 0 instead of 1 and the group keys differ.
         if (registrar != null) {
            composer.e0(356423075);
            long backgroundColor = ((cw5) composer.j(dw5.a)).b;
            Object[] inputs = new Object[]{registrar};
            v saver = new v(5, registrar);
            g4 restorer = new g4(7);
            ex4 stateSaver = new ex4(0, saver, restorer);
            boolean registrarChanged = composer.h(registrar);
            Object rememberedInit = composer.Q();
            if (registrarChanged || rememberedInit == empty) {
               rememberedInit = new qz(registrar, 0);
               composer.n0(rememberedInit);
            }

            long selectableId = ((Number) vj2.h0(inputs, stateSaver, (n62) rememberedInit, composer, 0)).longValue();
            boolean invalid = composer.e(selectableId) | composer.f(registrar) | composer.e(backgroundColor);
            Object remembered = composer.Q();
            if (invalid || remembered == empty) {
               remembered = new d35(selectableId, registrar, backgroundColor);
               composer.n0(remembered);
            }

            selectionController = (d35) remembered;
            composer.q(false);
         } else {
            composer.e0(356914239);
            composer.q(false);
            selectionController = null;
         }

         c32 fontFamilyResolver = (c32) composer.j(or0.k);
         Executor executor = (Executor) composer.j(yz.a);
         // The prefetch runs only when an executor is present and yz.b accepts the text length. It
         // reads the locale-list and font-loader locals and submits a wz task; the code below uses
         // no result from that task.
         if (executor != null && yz.b(text.length())) {
            composer.e0(1254298614);
            ss2 localeList = (ss2) composer.j(or0.n);
            l91 fontLoader = (l91) composer.j(or0.h);

            // Only RejectedExecutionException is caught; any other exception thrown by execute
            // leaves this method.
            try {
               executor.execute(new wz(textStyle, localeList, text, fontLoader, fontFamilyResolver, 0));
            } catch (RejectedExecutionException e) {
               // Prefetching is optional; a busy executor is ignored.
            }

            composer.q(false);
         } else {
            composer.e0(1255914055);
            composer.q(false);
         }

         ph3 textModifier;
         // Without a selection controller, a single ew5 element carrying the raw String is
         // appended. With one, the String is wrapped in a ui and sent through buildTextContent
         // with null click and span arguments, taking its controller branch; the font resolver is
         // looked up again there rather than reusing fontFamilyResolver.
         if (selectionController == null) {
            composer.e0(357875859);
            composer.q(false);
            textModifier = modifier.d(new ew5(text, textStyle, fontFamilyResolver, maxWidth, expandWidth, maxLines, minLines));
         } else {
            composer.e0(357232113);
            textModifier = buildTextContent(
               modifier,
               new ui(text),
               textStyle,
               null,
               maxWidth,
               expandWidth,
               maxLines,
               minLines,
               (c32) composer.j(or0.k),
               null,
               null,
               selectionController,
               null
            );
            composer.q(false);
         }

         // This emission matches the direct path of renderInlineContent, but it ends with q(true)
         // alone because no e0 group is open around it.
         fc measurePolicy = fc.f;
         int compositeKeyHash = Long.hashCode(composer.T);
         ph3 materialized = ky.B(composer, textModifier);
         n24 localMap = composer.l();
         mr0 factory = mq0.b;
         composer.h0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.q0();
         }

         ll2.H(mq0.f, composer, measurePolicy);
         ll2.H(mq0.e, composer, localMap);
         ll2.F(composer, mq0.h);
         ll2.H(mq0.d, composer, materialized);
         Integer hashKey = compositeKeyHash;
         ll2.H(mq0.g, composer, hashKey);
         composer.q(true);
      } else {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new uz(text, modifier, textStyle, maxWidth, expandWidth, maxLines, minLines, changed, changed1);
      }
   }

   /**
    * Wraps modifier and content with ip2.p and passes the result to ll2.l. Unlike the other
    * helpers, the modifier slot is always filled from composer.f, even when the caller already set
    * bits 1-2. The skip test uses 19 (bits 0, 1 and 4) against 18, the two-slot form of the mask.
    */
   public static final void provideContent(ph3 modifier, p62 content, i82 composer, int changed) {
      composer.f0(-932836462);
      int dirty = (composer.f(modifier) ? 4 : 2) | changed;
      if ((changed & 48) == 0) {
         dirty |= composer.h(content) ? 32 : 16;
      }

      if (composer.V(dirty & 1, (dirty & 19) != 18)) {
         ll2.l(composer, ip2.p(modifier, content));
      } else {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new wi(modifier, content, changed, 3);
      }
   }

   /**
    * Passes bit 0 of changed to composer.V as both arguments and calls composer.Y() when V returns
    * false; valueProducer and changed are handed only to the mj2 placed in the scope.
    */
   public static final void runEffect(n62 valueProducer, i82 composer, int changed) {
      composer.f0(-660072714);
      int force = changed & 1;
      if (!composer.V(force, force != 0)) {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new mj2(changed, 13, valueProducer);
      }
   }

   /**
    * Lays out annotated text that has links or inline content. It remembers a tv5 over the text
    * when rg2.z is true, a provider that yields the text, an optional placeholder state with its
    * setter, a click handler and a measure policy. It then emits the node, followed by the link
    * content and the inline composables. The first change word holds ten slots and the second
    * holds five, in parameter order, with fontFamilyResolver as the first slot of the second word.
    */
   public static final void renderLayoutWithInlineContent(ph3 modifier, ui text, p62 onClick, boolean hasInlineContent, Map inlineContent, iw5 textStyle,
      int maxWidth, boolean expandWidth, int maxLines, int minLines, c32 fontFamilyResolver, d35 selectionController, p62 onTextChanged,
      i82 composer, int changed, int changed1) {
      composer.f0(-2118572703);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.f(text) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(onClick) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.g(hasInlineContent) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(inlineContent) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.f(textStyle) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composer.d(maxWidth) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= composer.g(expandWidth) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         dirty |= composer.d(maxLines) ? 67108864 : 33554432;
      }

      if ((changed & 805306368) == 0) {
         dirty |= composer.d(minLines) ? 536870912 : 268435456;
      }

      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.h(fontFamilyResolver) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 48) == 0) {
         dirty1 |= composer.h(selectionController) ? 32 : 16;
      }

      if ((changed1 & 384) == 0) {
         dirty1 |= composer.h(null) ? 256 : 128;
      }

      if ((changed1 & 3072) == 0) {
         dirty1 |= composer.h(onTextChanged) ? 2048 : 1024;
      }

      int dirtyAll1 = (changed1 & 24576) == 0
         ? dirty1 | (((changed1 & 32768) == 0 ? composer.f(null) : composer.h(null)) ? 16384 : 8192)
         : dirty1;
      // 9363 is 0x2493: bit 0 plus the low bits of the five slots in the second word. A slot that
      // lacks its low bit in either word therefore makes the condition true.
      if (composer.V(dirty & 1, (dirty & 306783379) != 306783378 || (dirtyAll1 & 9363) != 9362)) {
         boolean hasLinks = rg2.z(text);
         u00 empty = tq0.a;
         tv5 textLinks;
         if (hasLinks) {
            composer.e0(145641571);
            // (dirty & 112) == 32 holds only when the text slot is exactly 32, so the tv5 is
            // rebuilt only then, or when no value has been stored yet.
            int textChanged = (dirty & 112) == 32 ? 1 : 0;
            Object remembered = composer.Q();
            if (textChanged != 0 || remembered == empty) {
               remembered = new tv5(text);
               composer.n0(remembered);
            }

            textLinks = (tv5) remembered;
            composer.q(false);
         } else {
            composer.e0(145707228);
            composer.q(false);
            textLinks = null;
         }

         n62 textProvider;
         // rg2.z is called a second time here. With links, the provider s(12, ...) holds both
         // textLinks and text and is rebuilt when either changes; otherwise b7(4, text) depends on
         // the text alone.
         if (rg2.z(text)) {
            composer.e0(145905443);
            boolean invalid = (dirty & 112) == 32 | composer.f(textLinks);
            Object remembered = composer.Q();
            if (invalid || remembered == empty) {
               remembered = new s(12, textLinks, text);
               composer.n0(remembered);
            }

            textProvider = (n62) remembered;
            composer.q(false);
         } else {
            composer.e0(146002721);
            int textChanged = (dirty & 112) == 32 ? 1 : 0;
            Object remembered = composer.Q();
            if (textChanged != 0 || remembered == empty) {
               remembered = new b7(4, text);
               composer.n0(remembered);
            }

            textProvider = (n62) remembered;
            composer.q(false);
         }

         c04 inlineResult;
         p62 onPlaceholderLayout;
         // Inline ranges are gathered only when hasInlineContent is true and inlineContent is
         // non-null and non-empty. Each kept range replaces its gl5 item with that item's a value,
         // which is then the key looked up in inlineContent. A null or empty map yields the shared
         // yi.a pair, and text without inline content gets a pair of two nulls.
         if (hasInlineContent) {
            if (inlineContent != null) {
               c04 emptyInline = yi.a;
               if (!inlineContent.isEmpty()) {
                  int length = text.b.length();
                  List annotations = text.a;
                  List inlineRanges;
                  if (annotations != null) {
                     int capacity = annotations.size();
                     ArrayList collected = new ArrayList<>(capacity);
                     inlineRanges = collected;
                     int count = annotations.size();
                     for (int index = 0; index < count; index++) {
                        ti range = (ti) annotations.get(index);
                        Object item = range.a;
                        int end = range.c;
                        int start = range.b;
                        String tag = range.d;
                        if (item instanceof gl5 && "androidx.compose.foundation.text.inlineContent".equals(tag)
                           && vi.b(0, length, start, end)) {
                           String alternateText = ((gl5) range.a).a;
                           collected.add(new ti(alternateText, start, end, tag));
                        }
                     }
                  } else {
                     inlineRanges = eo1.a;
                  }

                  ArrayList placeholders = new ArrayList<>();
                  ArrayList inlineComposables = new ArrayList<>();
                  int size = inlineRanges.size();
                  // A range whose key is present in inlineContent ends the method through ew6.a();
                  // only when no key matches is the pair built from the two lists created above.
                  for (int index = 0; index < size; index++) {
                     if (inlineContent.get(((ti) inlineRanges.get(index)).a) != null) {
                        ew6.a();
                        return;
                     }
                  }

                  inlineResult = new c04(placeholders, inlineComposables);
               } else {
                  inlineResult = yi.a;
               }
            } else {
               inlineResult = yi.a;
            }

            onPlaceholderLayout = null;
         } else {
            onPlaceholderLayout = null;
            inlineResult = new c04(null, null);
         }

         // The null lists from the no-inline pair are passed on as null; a null composable list
         // means the yi.a call at the end is not made.
         List placeholderList = (List) inlineResult.a;
         List inlineComposableList = (List) inlineResult.b;
         ql3 placeholderState;
         // The placeholder state starts at null and is created once with no keys, so it is kept
         // across text changes. The wf(3, ...) setter built over it becomes onPlaceholderLayout,
         // while text without inline content passes null for it.
         if (hasInlineContent) {
            composer.e0(146318828);
            Object remembered = composer.Q();
            if (remembered == empty) {
               remembered = nk2.r(null);
               composer.n0(remembered);
            }

            placeholderState = (ql3) remembered;
            composer.q(false);
         } else {
            composer.e0(146406588);
            composer.q(false);
            placeholderState = null;
         }

         if (hasInlineContent) {
            composer.e0(146499837);
            boolean stateChanged = composer.f(placeholderState);
            Object remembered = composer.Q();
            if (stateChanged || remembered == empty) {
               remembered = new wf(3, placeholderState);
               composer.n0(remembered);
            }

            onPlaceholderLayout = (p62) remembered;
            composer.q(false);
         } else {
            composer.e0(146571260);
            composer.q(false);
         }

         // textFlags moves the text slot from bits 4-6 to bits 1-3 for the later yi.a call; for
         // example, a text slot of 32 becomes 32 >> 3 = 4.
         int textFlags = dirty >> 3 & 14;
         yz.a(text, textStyle, fontFamilyResolver, placeholderList, composer);
         // The text given to buildTextContent comes from textProvider, not from the text argument,
         // so with links it comes from the s lambda that also holds textLinks.
         ui displayedText = (ui) textProvider.invoke();
         // The rz(textLinks, onClick, 0) handler is rebuilt when the onClick slot is exactly 256
         // or textLinks changes, and it is what buildTextContent receives as its onClick.
         boolean layoutInvalid = (dirty & 896) == 256 | composer.h(textLinks);
         Object rememberedLayout = composer.Q();
         if (layoutInvalid || rememberedLayout == empty) {
            rememberedLayout = new rz(textLinks, onClick, 0);
            composer.n0(rememberedLayout);
         }

         ph3 textModifier = buildTextContent(modifier, displayedText, textStyle, (p62) rememberedLayout, maxWidth, expandWidth, maxLines, minLines,
            fontFamilyResolver, placeholderList, onPlaceholderLayout, selectionController, onTextChanged);
         Object measurePolicy;
         // Without inline content, the measure policy is a y03 around sz(textLinks, 0). With
         // inline content, it is a we that also receives a vf(4, ...) provider over the same
         // placeholder state that onPlaceholderLayout writes through.
         if (!hasInlineContent) {
            composer.e0(147750935);
            boolean linksChanged = composer.h(textLinks);
            Object remembered = composer.Q();
            if (linksChanged || remembered == empty) {
               remembered = new sz(textLinks, 0);
               composer.n0(remembered);
            }

            n62 shouldMeasureLinks = (n62) remembered;
            measurePolicy = new y03(0, shouldMeasureLinks);
            composer.q(false);
         } else {
            composer.e0(147927697);
            boolean linksChanged = composer.h(textLinks);
            Object remembered = composer.Q();
            if (linksChanged || remembered == empty) {
               remembered = new sz(textLinks, 1);
               composer.n0(remembered);
            }

            n62 shouldMeasureLinks = (n62) remembered;
            boolean stateChanged = composer.f(placeholderState);
            Object rememberedPlaceholders = composer.Q();
            if (stateChanged || rememberedPlaceholders == empty) {
               rememberedPlaceholders = new vf(4, placeholderState);
               composer.n0(rememberedPlaceholders);
            }

            n62 placeholderProvider = (n62) rememberedPlaceholders;
            measurePolicy = new we(1, shouldMeasureLinks, placeholderProvider);
            composer.q(false);
         }

         // Unlike the other two emission sequences, here the local map is read before the modifier
         // is materialized, and the hash key is set before ll2.F and the modifier property.
         int compositeKeyHash = Long.hashCode(composer.T);
         n24 localMap = composer.l();
         ph3 materialized = ky.B(composer, textModifier);
         mr0 factory = mq0.b;
         composer.h0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.q0();
         }

         ll2.H(mq0.f, composer, measurePolicy);
         ll2.H(mq0.e, composer, localMap);
         Integer hashKey = compositeKeyHash;
         ll2.H(mq0.g, composer, hashKey);
         ll2.F(composer, mq0.h);
         ll2.H(mq0.d, composer, materialized);
         // The link content is emitted through textLinks.a inside a group that q(false) closes on
         // both paths. The inline composables follow in their own group, and the final q(true)
         // matches the h0 call above.
         if (textLinks == null) {
            composer.e0(-433557001);
         } else {
            composer.e0(-291080374);
            textLinks.a(0, composer);
         }

         composer.q(false);
         if (inlineComposableList == null) {
            composer.e0(-433506223);
            composer.q(false);
         } else {
            composer.e0(-433506222);
            yi.a(text, inlineComposableList, composer, textFlags);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new tz(modifier, text, onClick, hasInlineContent, inlineContent, textStyle, maxWidth, expandWidth, maxLines, minLines,
            fontFamilyResolver, selectionController, onTextChanged, changed, changed1);
      }
   }

   /**
    * Computes two slots and delegates to renderSurfaceInner, whose three parameters are modifier,
    * a null middle slot and the content. dirty & 14 keeps modifier in slot 0, 48 gives the inner
    * null slot both bits, and dirty << 3 & 896 moves content from bits 4-6 to bits 7-9. For
    * example, a content slot of 32 becomes 256.
    */
   public static final void renderSurface(ph3 modifier, wo0 content, i82 composer, int changed) {
      composer.f0(2064964257);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(content) ? 32 : 16;
      }

      if (composer.V(dirty & 1, (dirty & 19) != 18)) {
         renderSurfaceInner(modifier, content, composer, dirty << 3 & 896 | (dirty & 14 | 48));
      } else {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new uf(modifier, content, changed, 0);
      }
   }

   /**
    * Creates a state from null and uh3.h, plus a vf(0, ...) provider over it, each only when no
    * value is stored, so later passes keep the same pair. The provider feeds rememberViewHolder,
    * and the resulting holder goes through et5.b.a into az0.b together with a g46.N lambda that
    * captures modifier, the state and updatedContent. The skip test uses 147 against 146, the
    * three-slot form of the mask.
    */
   public static final void renderSurfaceInner(ph3 modifier, wo0 updatedContent, i82 composer, int changed) {
      composer.f0(771959668);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(null) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(updatedContent) ? 256 : 128;
      }

      if (composer.V(dirty & 1, (dirty & 147) != 146)) {
         Object remembered = composer.Q();
         u00 empty = tq0.a;
         if (remembered == empty) {
            uh3 policy = uh3.h;
            r04 state = new r04(null, policy);
            composer.n0(state);
            remembered = state;
         }

         ql3 holderState = (ql3) remembered;
         Object rememberedProvider = composer.Q();
         if (rememberedProvider == empty) {
            rememberedProvider = new vf(0, holderState);
            composer.n0(rememberedProvider);
         }

         tf viewHolder = rememberViewHolder((n62) rememberedProvider, composer, 0);
         az0.b(et5.b.a(viewHolder), g46.N(-291176396, new mi4(modifier, holderState, updatedContent, 2), composer), composer, 56);
      } else {
         composer.Y();
      }

      ai4 scope = composer.u();
      if (scope != null) {
         scope.d = new uf(modifier, updatedContent, changed, 1);
      }
   }

   /**
    * Builds a new jx1(0) on every call, so each caller gets its own instance, unlike the single
    * DEFAULT_INSETS shared by all readers.
    */
   public static final jx1 createEmptyLayout() {
      return new jx1(0);
   }

   /**
    * Builds a Bundle sized to the number of pairs. Each pair's a is read as the String key and b
    * as the value, and the typed put method is chosen by the value's runtime class. A null value
    * is stored with putString, and a later pair with the same key replaces an earlier one. An
    * unsupported value or array type stops the build: b.m receives a message naming the type and
    * key, and null is returned instead of a partial bundle.
    */
   public static final Bundle bundleOf(c04... pairs) {
      Bundle bundle = new Bundle(pairs.length);
      for (c04 pair : pairs) {
         String name = (String) pair.a;
         Object value = pair.b;
         if (value == null) {
            bundle.putString(name, null);
         } else if (value instanceof Boolean) {
            bundle.putBoolean(name, (Boolean) value);
         } else if (value instanceof Byte) {
            bundle.putByte(name, ((Number) value).byteValue());
         } else if (value instanceof Character) {
            bundle.putChar(name, (Character) value);
         } else if (value instanceof Double) {
            bundle.putDouble(name, ((Number) value).doubleValue());
         } else if (value instanceof Float) {
            bundle.putFloat(name, ((Number) value).floatValue());
         } else if (value instanceof Integer) {
            bundle.putInt(name, ((Number) value).intValue());
         } else if (value instanceof Long) {
            bundle.putLong(name, ((Number) value).longValue());
         } else if (value instanceof Short) {
            bundle.putShort(name, ((Number) value).shortValue());
         } else if (value instanceof Bundle) {
            bundle.putBundle(name, (Bundle) value);
         } else if (value instanceof CharSequence) {
            bundle.putCharSequence(name, (CharSequence) value);
         } else if (value instanceof Parcelable) {
            bundle.putParcelable(name, (Parcelable) value);
         } else if (value instanceof boolean[]) {
            bundle.putBooleanArray(name, (boolean[]) value);
         } else if (value instanceof byte[]) {
            bundle.putByteArray(name, (byte[]) value);
         } else if (value instanceof char[]) {
            bundle.putCharArray(name, (char[]) value);
         } else if (value instanceof double[]) {
            bundle.putDoubleArray(name, (double[]) value);
         } else if (value instanceof float[]) {
            bundle.putFloatArray(name, (float[]) value);
         } else if (value instanceof int[]) {
            bundle.putIntArray(name, (int[]) value);
         } else if (value instanceof long[]) {
            bundle.putLongArray(name, (long[]) value);
         } else if (value instanceof short[]) {
            bundle.putShortArray(name, (short[]) value);
         } else if (value instanceof Object[]) {
            Class componentType = value.getClass().getComponentType();
            if (Parcelable.class.isAssignableFrom(componentType)) {
               bundle.putParcelableArray(name, (Parcelable[]) value);
            } else if (String.class.isAssignableFrom(componentType)) {
               bundle.putStringArray(name, (String[]) value);
            } else if (CharSequence.class.isAssignableFrom(componentType)) {
               bundle.putCharSequenceArray(name, (CharSequence[]) value);
            } else {
               if (!Serializable.class.isAssignableFrom(componentType)) {
                  b.m(kv0.j("Illegal value array type ", componentType.getCanonicalName(), " for key \"", name, "\""));
                  return null;
               }

               bundle.putSerializable(name, (Serializable) value);
            }
         } else if (value instanceof Serializable) {
            bundle.putSerializable(name, (Serializable) value);
         } else if (value instanceof IBinder) {
            bundle.putBinder(name, (IBinder) value);
         } else if (value instanceof Size) {
            bundle.putSize(name, (Size) value);
         } else {
            if (!(value instanceof SizeF)) {
               b.m(kv0.j("Illegal value type ", value.getClass().getCanonicalName(), " for key \"", name, "\""));
               return null;
            }

            bundle.putSizeF(name, (SizeF) value);
         }
      }

      return bundle;
   }

   /**
    * Appends one wi0 element built around a new g4(13) and returns the chain that d produces.
    */
   public static ph3 wrapWithPadding(ph3 it) {
      g4 factory = new g4(13);
      return it.d(new wi0(factory));
   }

   /**
    * Reads the lifecycle from the owner supplied through the j33.a local and forwards to
    * rememberStateFlow with a change word of 0, so every input check there is made.
    */
   public static final ql3 collectStateWithLifecycle(q02 flow, Object initialState, i82 composer) {
      return rememberStateFlow(flow, initialState, ((qz2) composer.j(j33.a)).j(), composer, 0);
   }

   /**
    * Returns one state, created once from initialState, together with a producer i0 and an effect
    * jg5 that are rebuilt whenever their inputs change. The producer depends on lifecycle, flow,
    * the minimum state STARTED and the empty context bo1.a, and these four values are also the
    * keys handed to q73.n with the effect. initialState matters only on the first pass; later
    * passes return the stored state even if a different initial value is passed.
    */
   public static final ql3 rememberStateFlow(q02 flow, Object initialState, uz2 lifecycle, i82 composer, int changed) {
      Object[] keys = new Object[4];
      keys[0] = flow;
      keys[1] = lifecycle;
      az2 minActiveState = az2.STARTED;
      keys[2] = minActiveState;
      bo1 context = (bo1) (keys[3] = bo1.a);
      boolean lifecycleChanged = composer.h(lifecycle);
      // Bits 10-12 (mask 7168) form the slot for the minimum state. With a slot of 0 the XOR gives
      // 3072, which is above 2048, so composer.d is asked about the ordinal. A slot of 2048 counts
      // as changed without asking, and slots of 1024 or 3072 count as unchanged. All checks joined
      // by | run every time.
      boolean invalid = ((changed & 7168 ^ 3072) > 2048 && composer.d(minActiveState.ordinal()) || (changed & 3072) == 2048)
         | lifecycleChanged | composer.h(context) | composer.h(flow);
      Object remembered = composer.Q();
      u00 empty = tq0.a;
      if (invalid || remembered == empty) {
         remembered = new i0(lifecycle, flow, null, 26);
         composer.n0(remembered);
      }

      d72 producer = (d72) remembered;
      Object rememberedState = composer.Q();
      if (rememberedState == empty) {
         rememberedState = nk2.r(initialState);
         composer.n0(rememberedState);
      }

      ql3 state = (ql3) rememberedState;
      // Arrays.copyOf gives the effect its own four-element array holding the same keys.
      Object[] effectKeys = Arrays.copyOf(keys, 4);
      boolean producerChanged = composer.h(producer);
      Object rememberedEffect = composer.Q();
      if (producerChanged || rememberedEffect == empty) {
         rememberedEffect = new jg5(producer, state, null, 3);
         composer.n0(rememberedEffect);
      }

      q73.n(effectKeys, (d72) rememberedEffect, composer);
      return state;
   }

   /**
    * Works like collectStateWithLifecycle but reads the initial value from flow.getValue(); only
    * the value read on the first pass is stored in the state.
    */
   public static final ql3 collectAsStateWithLifecycle(uj5 flow, i82 composer) {
      qz2 owner = (qz2) composer.j(j33.a);
      return rememberStateFlow(flow, flow.getValue(), owner.j(), composer, 0);
   }

   // Returns the first complete box of the given type between start and end.
   public static RangeBox findBox(RandomAccessFile file, long start, long end, String type) throws IOException {
      // Scans sibling boxes in order from start. An unreadable or incomplete header ends the
      // search with null, even if the wanted box comes later. Each step moves to box.end, which
      // readBoxHeader keeps at least 8 bytes past the box start, so the loop always advances; a
      // box whose size field is 0 ends exactly at end and finishes the scan.
      while (start < end) {
         RangeBox box = readBoxHeader(file, start, end);
         if (box == null || !box.complete) {
            return null;
         }

         if (box.type.equals(type)) {
            return box;
         }

         start = box.end;
      }

      return null;
   }

   public static final nv0 mergeSemantics(nv0 context, nv0 other, boolean ignorePresence) {
      Object otherValue = other;
      Boolean initial = Boolean.FALSE;
      boolean hasCopyable = (Boolean) context.m(new up0(13), initial);
      boolean otherHasCopyable = (Boolean) other.m(new up0(13), initial);
      if (!hasCopyable && !otherHasCopyable) {
         return context.r(other);
      }

      up0 folder = new up0(11);
      bo1 emptyContext = bo1.a;
      return ((nv0) context.m(folder, emptyContext)).r((nv0) (otherHasCopyable ? other.m(new up0(12), emptyContext) : otherValue));
   }

   public static Object unwrapComponent(Object holder, Class type) {
      if (holder instanceof r82) {
         return type.cast(holder);
      } else if (holder instanceof s82) {
         return unwrapComponent(((s82) holder).c(), type);
      } else {
         throw new IllegalStateException("Given component holder " + holder.getClass() + " does not implement " + r82.class + " or " + s82.class);
      }
   }

   public static final int composerHashCode(i82 composer) {
      return Long.hashCode(composer.T);
   }

   public static final long composerKey(i82 composer) {
      return composer.T;
   }

   // Reports whether the movie box holds a video and an audio track.
   public static TrackInfo readTrackInfo(File file) throws IOException {
      // Requires a regular file of at least 8 bytes, the size of the smallest box header; anything
      // else reaches b.n with a message and returns null. All direct children of the moov box are
      // collected before any track is read, so a single unreadable or incomplete child fails the
      // whole call with IllegalStateException. Each trak is then searched for an mdia and its
      // hdlr, and tracks lacking either are skipped rather than rejected.
      if (file.isFile() && file.length() >= 8L) {
         RandomAccessFile input = new RandomAccessFile(file, "r");

         TrackInfo info;
         try {
            // An incomplete moov is treated as not found, because findBox returns null for it.
            RangeBox movie = findBox(input, 0L, input.length(), "moov");
            if (movie == null) {
               throw new IllegalStateException("Fragmented MP4 source has no movie box.");
            }

            long position = movie.dataStart;
            long end = movie.end;
            a13 children = tk0.E();
            RangeBox child;
            for (; position < end; position = child.end) {
               child = readBoxHeader(input, position, end);
               if (child == null) {
                  throw new IllegalStateException("Invalid fragmented MP4 child box.");
               }

               if (!child.complete) {
                  throw new IllegalStateException("Incomplete fragmented MP4 child box.");
               }

               children.add(child);
            }

            // tk0.r turns the collected children into the a13 that is walked next; only trak
            // children are kept, in file order.
            a13 builtChildren = tk0.r(children);
            ArrayList tracks = new ArrayList<>();
            boolean hasVideo = false;
            ListIterator iterator = builtChildren.listIterator(0);
            while (true) {
               yd2 cursor = (yd2) iterator;
               if (!cursor.hasNext()) {
                  break;
               }

               Object element = cursor.next();
               if (((RangeBox) element).type.equals("trak")) {
                  tracks.add(element);
               }
            }

            int size = tracks.size();
            int index = 0;
            boolean hasAudio = false;
            while (index < size) {
               Object element = tracks.get(index);
               index++;
               RangeBox track = (RangeBox) element;
               RangeBox media = findBox(input, track.dataStart, track.end, "mdia");
               if (media != null) {
                  RangeBox handler = findBox(input, media.dataStart, media.end, "hdlr");
                  if (handler != null) {
                     long handlerStart = handler.dataStart;
                     // The handler type follows the version/flags and pre-defined fields.
                     long typeOffset = handlerStart + 8L;
                     // The four type bytes must end inside the box. Example: a hdlr at offset 100
                     // with an 8-byte header has dataStart 108, its type is read from bytes
                     // 116-119, and the box must end at 120 or later.
                     if (handlerStart + 12L > handler.end) {
                        throw new IllegalStateException("Invalid fragmented MP4 handler box.");
                     }

                     input.seek(typeOffset);
                     byte[] bytes = new byte[4];
                     input.readFully(bytes);
                     Charset charset = StandardCharsets.US_ASCII;
                     String handlerType = new String(bytes, charset);
                     // Only "vide" and "soun" count, and any other handler type is ignored;
                     // several video tracks still produce the single value true.
                     if (handlerType.equals("vide")) {
                        hasVideo = true;
                     } else if (handlerType.equals("soun")) {
                        hasAudio = true;
                     }
                  }
               }
            }

            info = new TrackInfo(hasVideo, hasAudio);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               ky.k(input, e);
            }
         }

         input.close();
         return info;
      } else {
         b.n("Fragmented MP4 source is empty.");
         return null;
      }
   }

   /**
    * Returns null without reading the measurables when shouldMeasure returns false. Otherwise each
    * measurable's parent data must be an aw5 whose a is a jf0 carrying the tv5 in b and the range
    * in c. A null layout, or a range that tv5.c cannot place, yields a zero-sized l96; a placed
    * range uses the rounded bounds of layout.i(start, end). Each measurable is measured with ip2.v
    * given the width twice and the height twice, and each result pairs the placeable with the
    * l96's d.
    */
   public static final ArrayList buildMeasuredItems(List measurables, n62 shouldMeasure) {
      if ((Boolean) shouldMeasure.invoke()) {
         ArrayList result = new ArrayList<>(measurables.size());
         int size = measurables.size();
         for (int index = 0; index < size; index++) {
            z73 measurable = (z73) measurables.get(index);
            Object parentData = measurable.z();
            jf0 linkData = ((aw5) parentData).a;
            tv5 textLinks = (tv5) linkData.b;
            ti range = (ti) linkData.c;
            pv5 layout = (pv5) textLinks.a.getValue();
            l96 measured;
            if (layout == null) {
               j75 placeholder = new j75(16);
               measured = new l96(placeholder, 0, 0, 5);
            } else {
               ti visibleRange = tv5.c(range, layout);
               if (visibleRange == null) {
                  j75 placeholder = new j75(17);
                  measured = new l96(placeholder, 0, 0, 5);
               } else {
                  // Example: if bounds.d() returns 120 and bounds.b() returns 40, ip2.v receives
                  // 120, 120, 40, 40, and the paired lambda is the zq4 holding those bounds.
                  on2 bounds = bf2.P(layout.i(visibleRange.b, visibleRange.c).c());
                  int boundsWidth = bounds.d();
                  int boundsHeight = bounds.b();
                  zq4 placement = new zq4(20, bounds);
                  measured = new l96(placement, boundsWidth, boundsHeight, 5);
               }
            }

            int width = measured.b_3;
            int height = measured.c;
            m34 placeable = measurable.x(ip2.v(width, width, height, height));
            result.add(new c04(placeable, (n62) measured.d));
         }

         return result;
      }

      return null;
   }

   /**
    * Merges xv.q() into context through mergeSemantics, then appends rd1.a unless the merged
    * result already is that value or already has an entry for c.C, so rd1.a is added at most once.
    */
   public static final nv0 mergeWithDefaultSemantics(xv0 xv, nv0 context) {
      nv0 combined = mergeSemantics(xv.q(), context, true);
      o31 defaultDispatcher = rd1.a;
      return combined != defaultDispatcher && combined.x(c.C) == null ? combined.r(defaultDispatcher) : combined;
   }

   /**
    * Builds a tf from the View in the mb.f local, the textMeasurer provider and null, and rebuilds
    * it whenever the view changes. It registers an of(holder, 3) effect through q73.h keyed on the
    * holder, so the returned holder and its effect stay the same until the view changes.
    */
   public static final tf rememberViewHolder(n62 textMeasurer, i82 composer, int changed) {
      View view = (View) composer.j(mb.f);
      boolean viewChanged = composer.f(view);
      Object remembered = composer.Q();
      u00 empty = tq0.a;
      if (viewChanged || remembered == empty) {
         remembered = new tf(view, null, textMeasurer);
         composer.n0(remembered);
      }

      tf holder = (tf) remembered;
      boolean holderChanged = composer.h(holder);
      Object rememberedEffect = composer.Q();
      if (holderChanged || rememberedEffect == empty) {
         rememberedEffect = new of(holder, 3);
         composer.n0(rememberedEffect);
      }

      q73.h(holder, (p62) rememberedEffect, composer);
      return holder;
   }

   // Reads one MP4 box header; a size of 1 means a 64-bit size follows, 0 means the box runs to the end.
   public static RangeBox readBoxHeader(RandomAccessFile file, long start, long end) throws IOException {
      // Needs at least 8 bytes between start and end, or it returns null. Example: at offset 0 of
      // a 1000-byte file, the bytes 00 00 00 18 followed by "ftyp" give size 24 and RangeBox(8,
      // 24, "ftyp", true), where dataStart 8 is just past the header.
      long boxSize = end - start;
      long headerSize = 8L;
      if (boxSize >= 8L) {
         file.seek(start);
         // readInt reads four big-endian bytes, and masking with 0xffffffffL keeps sizes of 2^31
         // and above positive instead of negative.
         long declaredSize = file.readInt() & 0xffffffffL;
         byte[] bytes = new byte[4];
         file.readFully(bytes);
         Charset charset = StandardCharsets.US_ASCII;
         String type = new String(bytes, charset);
         // For a 64-bit size the header grows to 16 bytes. Because readLong is signed, a negative
         // or tiny size fails the 16-byte check and gives null; declared sizes 2 through 7 are too
         // small to hold a header and also give null.
         if (declaredSize == 1L) {
            headerSize = 16L;
            if (boxSize < 16L) {
               return null;
            }

            boxSize = file.readLong();
            if (boxSize < 16L) {
               return null;
            }
         } else if (declaredSize != 0L) {
            if (declaredSize < 8L) {
               return null;
            }

            boxSize = declaredSize;
         }

         // A box that reaches past end is still returned, marked incomplete, so callers can tell a
         // cut-off box from a bad header. A boxEnd below start means start + boxSize overflowed,
         // and the method gives null.
         long boxEnd = start + boxSize;
         if (boxEnd >= start) {
            return new RangeBox(start + headerSize, boxEnd, type, boxEnd <= end);
         }
      }

      return null;
   }

   // Walks the top-level boxes; a file ending inside a fragment is cut back to the end of the last complete one.
   public static FileKind detectFragmentation(RandomAccessFile file) throws IOException {
      // Classifies the file by its top-level boxes. The result is INVALID without both ftyp and
      // moov, NOT_FRAGMENTED when the moov has no mvex child, and NO_COMPLETE_FRAGMENT when no
      // complete mdat arrived while a moof was open. It is COMPLETE when the walk reached the file
      // end outside a fragment, and TRUNCATED otherwise. The TRUNCATED case calls setLength, which
      // needs the RandomAccessFile opened for writing.
      long length = file.length();
      long position = 0L;
      long lastFragmentEnd = -1L;
      boolean hasFileType = false;
      boolean hasMovie = false;
      boolean fragmented = false;
      boolean inFragment = false;
      boolean stoppedEarly;

      while (true) {
         if (position >= length) {
            stoppedEarly = false;
            break;
         }

         // An unreadable header or an incomplete box sets stoppedEarly, which later rules out
         // COMPLETE.
         RangeBox box = readBoxHeader(file, position, length);
         if (box != null) {
            position = box.end;
            if (box.complete) {
               switch (box.type) {
                  case "ftyp":
                     hasFileType = true;
                     continue;
                  // An mdat inside an open fragment records its own end as the last good cut
                  // point; that mdat, and any other complete box met while a fragment is open,
                  // then closes the fragment.
                  case "mdat":
                     if (inFragment) {
                        lastFragmentEnd = position;
                     }
                     break;
                  case "moof":
                     inFragment = true;
                     continue;
                  case "moov":
                     scan: {
                        // Once fragmented is true, later moov boxes are not scanned again. The
                        // child scan stops at the first incomplete or unreadable child and then
                        // treats the moov as not fragmented, even if an mvex would follow.
                        if (!fragmented) {
                           long childPosition = box.dataStart;
                           while (true) {
                              if (childPosition < position) {
                                 RangeBox child = readBoxHeader(file, childPosition, position);
                                 if (child != null && child.complete) {
                                    if (child.type.equals("mvex")) {
                                       break;
                                    }

                                    childPosition = child.end;
                                    continue;
                                 }
                              }

                              fragmented = false;
                              break scan;
                           }
                        }

                        fragmented = true;
                     }

                     hasMovie = true;
                     continue;
                  default:
                     // Outside a fragment, box types not listed above are passed over with no
                     // change to any flag.
                     if (!inFragment) {
                        continue;
                     }
                     break;
               }

               inFragment = false;
               continue;
            }
         }

         stoppedEarly = true;
         break;
      }

      if (hasFileType && hasMovie) {
         if (!fragmented) {
            return FileKind.NOT_FRAGMENTED;
         }

         if (lastFragmentEnd == -1L) {
            return FileKind.NO_COMPLETE_FRAGMENT;
         }

         // Example: ftyp, a moov holding mvex, a moof and a complete mdat ending at 2000, then a
         // second moof and an mdat declared past the file end. The last mdat is incomplete, so
         // stoppedEarly is true with lastFragmentEnd 2000, and the file is cut to 2000 bytes. A
         // trailing complete moof with no mdat leaves inFragment true and is cut back the same
         // way.
         if (!stoppedEarly && !inFragment) {
            return FileKind.COMPLETE;
         }

         file.setLength(lastFragmentEnd);
         return FileKind.TRUNCATED;
      }

      return FileKind.INVALID;
   }

   public static final g82 rememberSubcomposeState(i82 composer) {
      composer.b0(206, vq0.e);
      if (composer.S) {
         qe5.y(composer.I);
      }

      Object slot = composer.I();
      m82 holder;
      if (slot instanceof m82) {
         holder = (m82) slot;
      } else {
         holder = null;
      }

      if (holder == null) {
         holder = new vt4(new f82(new g82(composer, composer.T, composer.q, composer.C, composer.h.t)), -1);
         composer.o0(holder);
      }

      g82 state = ((f82) holder.a).a;
      n24 localMap = composer.l();
      state.f.setValue(localMap);
      composer.q(false);
      return state;
   }

   /**
    * Once created, returns the same k63 launcher on every pass, backed by a v5 holder. The a6
    * registration is rebuilt when the holder, registry, key, contract or current result callback
    * changes. The key comes from vj2.f0 with an n(4) initializer and no inputs. The registry owner
    * comes from the h33.a local or, when that is null, from the Context; with no owner, b.n
    * receives a message and null is returned.
    */
   public static final k63 rememberActivityResultLauncher(ek4 contract, p62 onResult, i82 composer) {
      nk2.x(contract, composer);
      // Both contract and onResult go through nk2.x, but only the result for onResult is kept and
      // passed to the a6 registration.
      ql3 currentOnResult = nk2.x(onResult, composer);
      Object[] inputs = new Object[0];
      Object remembered = composer.Q();
      u00 empty = tq0.a;
      if (remembered == empty) {
         remembered = new n(4);
         composer.n0(remembered);
      }

      String key = (String) vj2.f0(inputs, (n62) remembered, composer, 48);
      c6 registryOwner = (c6) composer.j(h33.a);
      if (registryOwner == null) {
         composer.e0(1213380307);
         Context context = (Context) composer.j(mb.b);
         // Unwrap the context until an activity result registry owner is found.
         while (true) {
            // The loop follows getBaseContext through ContextWrapper layers until it meets a c6. A
            // context that is not a ContextWrapper ends the loop with null, so a c6 is found only
            // if it is also a ContextWrapper.
            if (context instanceof ContextWrapper) {
               if (!(context instanceof c6)) {
                  context = ((ContextWrapper) context).getBaseContext();
                  continue;
               }
            } else {
               context = null;
            }

            registryOwner = (c6) context;
            break;
         }
      } else {
         composer.e0(1213379439);
      }

      composer.q(false);
      if (registryOwner != null) {
         oo0 registry = registryOwner.f();
         Object rememberedHolder = composer.Q();
         if (rememberedHolder == empty) {
            rememberedHolder = new v5();
            composer.n0(rememberedHolder);
         }

         v5 launcherHolder = (v5) rememberedHolder;
         Object rememberedLauncher = composer.Q();
         if (rememberedLauncher == empty) {
            rememberedLauncher = new k63(launcherHolder);
            composer.n0(rememberedLauncher);
         }

         k63 launcher = (k63) rememberedLauncher;
         // The a6 is keyed on five checks, but the yd1 below is keyed only on registry, key and
         // contract, so the yd1 is rebuilt less often than the a6 it wraps.
         boolean invalid = composer.h(launcherHolder) | composer.h(registry) | composer.f(key) | composer.h(contract) | composer.f(currentOnResult);
         Object rememberedEffect = composer.Q();
         if (invalid || rememberedEffect == empty) {
            rememberedEffect = new a6(launcherHolder, registry, key, contract, currentOnResult, 0);
            composer.n0(rememberedEffect);
         }

         p62 registration = (p62) rememberedEffect;
         boolean keysChanged = composer.f(registry) | composer.f(key) | composer.f(contract);
         Object rememberedDisposable = composer.Q();
         if (keysChanged || rememberedDisposable == empty) {
            rememberedDisposable = new yd1(registration);
            composer.n0(rememberedDisposable);
         }

         yd1 disposable = (yd1) rememberedDisposable;
         return launcher;
      }

      b.n("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
      return null;
   }
}
