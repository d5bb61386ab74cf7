/*
 * Packs many small, unrelated functions into one Callback. The kind set at construction picks a
 * branch of the switch in invoke, and that branch casts the single argument to the type it
 * expects. Cases 0 to 28 each handle one kind, and any other kind falls to the default. Many
 * branches only check the argument and return UnitValue.instance. Others build result objects,
 * filter installed activities, fill a keyframe timeline, draw through a clipped canvas or decode
 * stored lists through shared codecs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements Callback {
    /**
     * Set once per instance and read on every call, so an instance always runs the same branch.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        String selectedId = null;
        // Stays null unless case 27 decodes the fourth list element.
        TextSpanStyle nullIfFalse = null;
        UnitValue unit = UnitValue.instance;
        // The casts throw ClassCastException when the argument has another type, and the
        // getClass() calls throw NullPointerException on null, so those branches act as argument
        // checks.
        switch (kind) {
            case 0: {
                EventData it = (EventData) value;
                return unit;
            }
            case 1: {
                ObserverAction action = ((ActionHolder) value).action;
                if (action != null) action.invoke();
                return unit;
            }
            case 2:
                ((Long) value).getClass();
                return unit;
            case 3: {
                Long id = (Long) value;
                id.longValue();
                return id;
            }
            case 4: {
                EventData ed = (EventData) value;
                return unit;
            }
            case 5: {
                EventData ac = (EventData) value;
                ac.getClass();
                return unit;
            }
            case 6: {
                ContentState state = (ContentState) value;
                int marker = KeysInit.marker;
                CoroutineScopeImpl scopeOwner = LocalKeys.context;
                state.getClass();
                // Reads the current Context, density converter and state holder from state under
                // three keys; with no holder the branch returns null instead of a
                // ContextDensityState.
                Context context = (Context) Action.currentValue(state, scopeOwner);
                DensityConverter density = (DensityConverter) Action.currentValue(state, DensityKeys.density);
                DefaultStateHolder holder = (DefaultStateHolder) Action.currentValue(state, StateHolderKeys.holder);
                if (holder != null) {
                    return new ContextDensityState(context, density, holder.packedValue, holder.config);
                }
                return null;
            }
            case 7: {
                LayoutScope it = (LayoutScope) value;
                return unit;
            }
            case 8: {
                EventData ed = (EventData) value;
                ed.getClass();
                SemanticsHelper.setIntProperty(ed, 0);
                return unit;
            }
            case 9:
                ((Long) value).getClass();
                return unit;
            case 10:
                ((Long) value).getClass();
                return unit;
            case 11:
                ((View) value).getClass();
                return unit;
            case 12:
                ((View) value).getClass();
                return unit;
            case 13: {
                Void it = (Void) value;
                return ResultValues.empty;
            }
            case 14: {
                Context ctx = (Context) value;
                // Asks the package manager for every activity that handles PROCESS_TEXT with
                // plain-text type, then keeps a subset in their original order.
                List all = ctx.getPackageManager().queryIntentActivities(
                    new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                );
                int n = all.size();
                ArrayList filtered = new ArrayList(n);
                int n2 = all.size();
                for (int j = 0; j < n2; j++) {
                    Object item = all.get(j);
                    ResolveInfo info = (ResolveInfo) item;
                    boolean keep;
                    // Activities in this app's own package are always kept. Any other activity
                    // must be exported, and if it declares a permission, checkSelfPermission must
                    // return 0 (granted) for it.
                    if (ctx.getPackageName().equals(info.activityInfo.packageName)) {
                        keep = true;
                    } else {
                        ActivityInfo ai = info.activityInfo;
                        if (!ai.exported) {
                            keep = false;
                        } else {
                            String perm = ai.permission;
                            if (perm == null) {
                                keep = true;
                            } else {
                                keep = ctx.checkSelfPermission(perm) == 0;
                            }
                        }
                    }
                    if (keep) filtered.add(item);
                }
                return filtered;
            }
            case 15: {
                KeyframeTimeline lut = (KeyframeTimeline) value;
                // Fills a 6000 ms timeline with pairs of entries that give the same angle at two
                // times: 90 at 300 and 1500, 180 at 1800 and 3000, and so on up to 360 at 6000;
                // only the first entry gets an easing curve.
                lut.durationMillis = 6000;
                lut.at(90.0f, 300).easing = ColorPalette.curve;
                lut.at(90.0f, 1500);
                lut.at(180.0f, 1800);
                lut.at(180.0f, 3000);
                lut.at(270.0f, 3300);
                lut.at(270.0f, 4500);
                lut.at(360.0f, 4800);
                lut.at(360.0f, 6000);
                return unit;
            }
            case 16:
                SemanticsHelper.setProperty((EventData) value, PropertyValue.preset);
                return unit;
            case 17:
                ((Long) value).getClass();
                return unit;
            case 18:
                ((List) value).getClass();
                return unit;
            case 19: {
                DrawContentScope scope = (DrawContentScope) value;
                CacheResolver origin = scope.host.resolver;
                // Saves the canvas before clipping; the finally block calls restore with the saved
                // size even if drawContent throws.
                long saved = origin.packedSize();
                origin.canvas().save();
                try {
                    ((CacheResolver) ((DrawContextHolder) origin.owner).target).canvas()
                        .clipRect(-3.4028235E38F, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    scope.drawContent();
                } finally {
                    MessageBuilder.restore(origin, saved);
                }
                return unit;
            }
            case 20: {
                Float value_ = (Float) value;
                value_.getClass();
                AnimationSpecValue spec = DefaultStyle.defaultSpec;
                // Builds an animated state that starts from the given float with the shared
                // default spec and returns it wrapped in an ErrorState.
                AnimatedBoundsState anim_state = new AnimatedBoundsState(value_, spec, null, 12);
                return new ErrorState(anim_state);
            }
            case 21: {
                DrawHelper hs = (DrawHelper) value;
                hs.getClass();
                long color = ColorConstants.outline;
                float cr = hs.toPx(1.0f);
                float cy = hs.toPx(1.0f);
                // Packs two floats into one long, with the raw bits of the first in the high 32
                // bits and the second in the low 32; getSize is unpacked the same way below. If
                // toPx(1.0f) returns 2 and the size is 100 by 40, the outline starts at (2, 2)
                // with size 98 by 38.
                long topLeft = ((long) Float.floatToRawIntBits(cr)) << 32 | ((long) Float.floatToRawIntBits(cy)) & 0xFFFFFFFFL;
                float szw = Float.intBitsToFloat((int) (hs.getSize() >> 32)) - hs.toPx(1.0f);
                float szh = Float.intBitsToFloat((int) (hs.getSize() & 0xFFFFFFFFL)) - hs.toPx(1.0f);
                long size = ((long) Float.floatToRawIntBits(szw)) << 32 | ((long) Float.floatToRawIntBits(szh)) & 0xFFFFFFFFL;
                float rad = hs.toPx(1.25f);
                DrawHelper.drawOutline(hs, color, topLeft, size, rad, 0, 496);
                return unit;
            }
            case 22:
                ((UnitValue) value).getClass();
                return Boolean.TRUE;
            case 23: {
                Map groups = (Map) value;
                return new GroupedValues(groups);
            }
            case 24: {
                List groups24 = (List) value;
                groups24.getClass();
                // Wraps the list's first element as a BundleTypeAdapter; case 25 does the same but
                // passes 1 instead of 0.
                return new AdapterSelection((BundleTypeAdapter) CollectionHelpers.first(groups24), 0);
            }
            case 25: {
                List groups25 = (List) value;
                groups25.getClass();
                return new AdapterSelection((BundleTypeAdapter) CollectionHelpers.first(groups25), 1);
            }
            case 26:
                // Returns the argument unchanged, including null.
                return value;
            case 27: {
                value.getClass();
                List map = (List) value;
                // The list must hold at least four elements. Each element that is neither null nor
                // Boolean.FALSE is decoded by the style codec and the others become null, so
                // [FALSE, s, null, t] gives a track with only its second and fourth styles set.
                Object first = map.get(0);
                Callback codec = (Callback) FieldCodecs.styleCodec.decoder;
                TextSpanStyle subtitle = (!MediaHelpers.objectsEqual(first, Boolean.FALSE) && first != null) ? (TextSpanStyle) codec.invoke(first) : null;
                Object second = map.get(1);
                TextSpanStyle subtitle_music = (!MediaHelpers.objectsEqual(second, Boolean.FALSE) && second != null) ? (TextSpanStyle) codec.invoke(second) : null;
                Object third = map.get(2);
                TextSpanStyle thumbnailRef = (!MediaHelpers.objectsEqual(third, Boolean.FALSE) && third != null) ? (TextSpanStyle) codec.invoke(third) : null;
                Object fourth = map.get(3);
                if (!MediaHelpers.objectsEqual(fourth, Boolean.FALSE) && fourth != null) nullIfFalse = (TextSpanStyle) codec.invoke(fourth);
                return new AudioTrack2(subtitle, subtitle_music, thumbnailRef, nullIfFalse);
            }
            case 28: {
                value.getClass();
                List arr = (List) value;
                // Element 1 goes through the list codec unless it is null or Boolean.FALSE.
                // Element 0 is cast to String and must not be null, since getClass() is called on
                // it.
                Object rawRuns = arr.get(1);
                List subtitleRuns = (!MediaHelpers.objectsEqual(rawRuns, Boolean.FALSE) && rawRuns != null)
                    ? (List) ((Callback) FieldCodecs.listCodec.decoder).invoke(rawRuns)
                    : null;
                Object rawText = arr.get(0);
                if (rawText != null) selectedId = (String) rawText;
                selectedId.getClass();
                return new MessageText(subtitleRuns, selectedId);
            }
            default: {
                value.getClass();
                // Any kind outside 0 to 28 lands here and unboxes an Integer, so a null or
                // non-Integer argument throws.
                int idx = (Integer) value;
                return new IntValueHolder(idx);
            }
        }
    }
}
