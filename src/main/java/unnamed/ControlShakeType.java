/*
 * Gathers unrelated small behaviours behind one class. The static helpers build camera surface
 * configurations and classify a surface size, create a MediaCodec by name, look up a y85 level and
 * resolve a camera feature group. The interface methods mostly return fixed values. The final
 * variant field is set by the constructors and read only by a and toString; every other method
 * behaves the same for all variants. The codec path runs through b, which calls createCodec, then
 * configures and starts the codec, and releases it if any step fails.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Shared implementation of several small interfaces; the variant selects the behaviour.
public final class ControlShakeType implements yb4, jz4, yh5, o95, xs3, bn5, n83 {
    public final int variant;

    public ControlShakeType() {
        variant = 7;
        new LinkedHashSet<>();
    }

    public static co5 createSurfaceConfig(bo5 type, zn5 sizeClass, dl5 useCase) {
        // sizeClass and useCase are null-checked through getClass(); type is passed on as given.
        sizeClass.getClass();
        useCase.getClass();
        return new co5(type, sizeClass, useCase);
    }

    public static co5 createDefaultSurfaceConfig(bo5 type, zn5 sizeClass) {
        return createSurfaceConfig(type, sizeClass, co5.e);
    }

    public static MediaCodec createCodec(m83 configuration) throws IOException {
        configuration.a.getClass();
        String name = configuration.a.a;
        // The codec is created by its exact name, configuration.a.a, inside a trace section
        // labelled with that name.
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    public static y85 levelForValue(int value) {
        // Searches the y85.f entries in order for the first one whose a field equals value. When
        // none matches, y85.LOW is returned.
        gp1 entries = y85.f;
        entries.getClass();
        l1 iterator = new l1(0, entries);
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((y85) candidate).a != value);
        y85 level = (y85) candidate;
        if (level == null) {
            return y85.LOW;
        }
        return level;
    }

    public static n63 resolveFeatureGroup(ya0 camera, yb1 request) {
        sv0 resolver = new sv0(4, camera);
        List preferred = (List) request.f;
        request.toString();
        camera.l();
        hj2.y("ResolvedFeatureGroup");
        Set required = (Set) request.e;
        // A request with no required and no preferred features resolves to null.
        if (required.isEmpty() && preferred.isEmpty()) {
            return null;
        }
        List useCases = (List) request.g;
        if (((Collection) required).isEmpty() && preferred.isEmpty()) {
            b.m("Must have at least one required or preferred feature");
            return null;
        }
        // The search runs in three stages. A use case whose my5.b result is o86.UNDEFINED stops it
        // with xu1. Otherwise, the first required feature with a non-null sv0.k result stops it
        // with that yu1. Otherwise, the preferred features go to resolver.g.
        Iterator iterator = useCases.iterator();
        Object result;
        search: while (true) {
            if (!iterator.hasNext()) {
                Iterator requiredIterator = ((Iterable) required).iterator();
                yu1 missing;
                do {
                    if (!requiredIterator.hasNext()) {
                        ArrayList remaining = new ArrayList<>();
                        Iterator preferredIterator = preferred.iterator();
                        while (preferredIterator.hasNext()) {
                            Object next;
                            Object feature = next = preferredIterator.next();
                            // A preferred feature whose sv0.k result is non-null is logged and
                            // dropped instead of failing the request. Only features with a null
                            // result reach resolver.g.
                            yu1 unmet = sv0.k((ub2) next, useCases);
                            if (unmet != null) {
                                unmet.toString();
                                hj2.y("DefaultFeatureGroupResolver");
                            } else {
                                unmet = null;
                            }
                            if (unmet == null) {
                                remaining.add(feature);
                            }
                        }
                        remaining.toString();
                        hj2.y("DefaultFeatureGroupResolver");
                        result = resolver.g(request, remaining, 0, eo1.a);
                        break search;
                    }
                    missing = sv0.k((ub2) requiredIterator.next(), useCases);
                } while (missing == null);
                result = missing;
                break;
            }
            f76 useCase = (f76) iterator.next();
            o86.b.getClass();
            if (my5.b(useCase) == o86.UNDEFINED) {
                result = new xu1(useCase);
                break;
            }
        }
        // vu1 carries the resolved group. xu1 and yu1 become IllegalArgumentException messages,
        // wu1 goes to b.m, and any other result goes to i62.f; these last two cases return null.
        if (result instanceof vu1) {
            n63 group = ((vu1) result).a;
            group.toString();
            hj2.y("ResolvedFeatureGroup");
            return group;
        }
        if (!(result instanceof wu1)) {
            if (result instanceof xu1) {
                String message = ((xu1) result).a + " is not supported";
                throw new IllegalArgumentException(message);
            }
            if (!(result instanceof yu1)) {
                i62.f();
                return null;
            }
            yu1 missing = (yu1) result;
            String requirement = missing.a;
            ub2 feature = missing.b;
            // Example: the yu1 requirement text, then " must be added for ", then the feature's
            // string form.
            String message = new StringBuilder(requirement).append(" must be added for ").append(feature).toString();
            throw new IllegalArgumentException(message);
        }
        b.m("Feature group is not supported");
        return null;
    }

    public static co5 surfaceConfigFor(int format, Size size, nw sizes, int mode, ao5 source, dl5 useCase) {
        LinkedHashMap maximumSizes = sizes.f;
        size.getClass();
        source.getClass();
        useCase.getClass();
        // A format missing from co5.h maps to bo5.PRIV.
        bo5 type = (bo5) co5.h.get(format);
        if (type == null) {
            type = bo5.PRIV;
        }
        zn5 sizeClass = zn5.NOT_SUPPORT;
        Size zeroSize = id5.a;
        int width = size.getWidth();
        int area = size.getHeight() * width;
        // Mode 1 compares only against the per-format sizes in sizes.b and sizes.d, through id5.a.
        // An area above both stays NOT_SUPPORT.
        if (mode == 1) {
            if (area <= id5.a((Size) sizes.b.get(format))) {
                sizeClass = zn5.S720P_16_9;
            } else if (area <= id5.a((Size) sizes.d.get(format))) {
                sizeClass = zn5.S1440P_4_3;
            }
        } else if (source == ao5.FEATURE_COMBINATION_TABLE) {
            Size maximumSize = (Size) maximumSizes.get(format);
            for (zn5 candidate : co5.f) {
                if (size.equals(candidate.b)) {
                    sizeClass = candidate;
                    break;
                }
            }
            if (sizeClass == zn5.NOT_SUPPORT && size.equals(maximumSize)) {
                sizeClass = zn5.MAXIMUM;
            }
        } else {
            // The first bound the area fits decides: VGA, then PREVIEW, then RECORD. Example:
            // 1280x720 has area 921600. With sizes.a at 640x480 (307200) and sizes.c at 1920x1080
            // (2073600), it becomes PREVIEW.
            Size vgaSize = sizes.a;
            int vgaWidth = vgaSize.getWidth();
            if (area <= vgaSize.getHeight() * vgaWidth) {
                sizeClass = zn5.VGA;
            } else {
                Size previewSize = sizes.c;
                int previewWidth = previewSize.getWidth();
                if (area <= previewSize.getHeight() * previewWidth) {
                    sizeClass = zn5.PREVIEW;
                } else {
                    Size recordSize = sizes.e;
                    int recordWidth = recordSize.getWidth();
                    if (area <= recordSize.getHeight() * recordWidth) {
                        sizeClass = zn5.RECORD;
                    } else {
                        Size maximumSize = (Size) maximumSizes.get(format);
                        Size ultraMaximumSize = (Size) sizes.i.get(format);
                        // An area within the maximum size, or any area when no maximum is known,
                        // gives MAXIMUM unless mode is 2. Mode 2, or an area above the maximum,
                        // falls through to the ultra-maximum bound. A size beyond that bound, or
                        // with no ultra-maximum known, stays NOT_SUPPORT.
                        aboveMaximum: {
                            if (maximumSize != null) {
                                int maximumWidth = maximumSize.getWidth();
                                if (area > maximumSize.getHeight() * maximumWidth) {
                                    break aboveMaximum;
                                }
                            }
                            if (mode != 2) {
                                sizeClass = zn5.MAXIMUM;
                                return createSurfaceConfig(type, sizeClass, useCase);
                            }
                        }
                        if (ultraMaximumSize != null) {
                            int ultraWidth = ultraMaximumSize.getWidth();
                            if (area <= ultraMaximumSize.getHeight() * ultraWidth) {
                                sizeClass = zn5.ULTRA_MAXIMUM;
                            }
                        }
                    }
                }
            }
        }
        return createSurfaceConfig(type, sizeClass, useCase);
    }

    @Override
    public q02 a(sm5 owner) {
        // Variant 17 yields t02; every other variant yields my0(3, owner).
        switch (variant) {
            case 17:
                return new t02();
            default:
                return new my0(3, owner);
        }
    }

    @Override
    public o83 b(m83 configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface surface = configuration.d;
            // Flag 8 is used only without an output surface on API 35 and up.
            int flags = surface == null && configuration.a.h && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            codec.configure(configuration.b, surface, configuration.e, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new ex4(codec, configuration.f);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public long c(lt1 source) {
        // Returns -1 whatever the source.
        return -1L;
    }

    @Override
    public void d(boolean changed, int first, int second, int third) {}

    @Override
    public dn5 e(i42 format) {
        // Every call throws, whatever the format.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public int f(i42 format) {
        return 1;
    }

    @Override
    public void g(int messageType, Object payload) {
        // Only message types 6, 7 and 8 are looked at. For these the payload must be a Throwable,
        // or the cast throws ClassCastException.
        if (messageType != 6 && messageType != 7 && messageType != 8) {
            return;
        }
        Throwable error = (Throwable) payload;
    }

    @Override
    public long getNextSpeedChangeTimeUs(long timeUs) {
        // Returns Long.MIN_VALUE + 1 for every time; getSpeed always returns 1.0.
        return -9223372036854775807L;
    }

    @Override
    public float getSpeed(long timeUs) {
        return 1.0F;
    }

    @Override
    public e15 h() {
        // The cx is built with the same Long.MIN_VALUE + 1 value.
        return new cx(-9223372036854775807L);
    }

    @Override
    public void j(long timeUs) {}

    @Override
    public void onScrollProgress(int first, int second, int third, int fourth) {}

    @Override
    public boolean supportsFormat(i42 format) {
        return false;
    }

    @Override
    public String toString() {
        // Variants 8, 9 and 10 give "CreationExtras.Key@", then the hash code in hex, then the
        // class name from vp4.a(...).c() in angle brackets; for example, a hash code of 255
        // becomes ff. Variants 17, 18 and 21 give fixed names, and any other variant uses
        // Object.toString.
        switch (variant) {
            case 8:
                {
                    int hashCode = hashCode();
                    au3.j(16);
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return TextHashOutlines.concat("CreationExtras.Key@", hex, "<", vp4.a(zw4.class).c(), ">");
                }
            case 9:
                {
                    int hashCode = hashCode();
                    au3.j(16);
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return TextHashOutlines.concat("CreationExtras.Key@", hex, "<", vp4.a(xm6.class).c(), ">");
                }
            case 10:
                {
                    int hashCode = hashCode();
                    au3.j(16);
                    String hex = Integer.toString(hashCode, 16);
                    hex.getClass();
                    return TextHashOutlines.concat("CreationExtras.Key@", hex, "<", vp4.a(Bundle.class).c(), ">");
                }
            case 17:
                return "SharingStarted.Eagerly";
            case 18:
                return "SharingStarted.Lazily";
            case 21:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    public ControlShakeType(int variant) {
        this.variant = variant;
    }

    public ControlShakeType(oe owner) {
        // The owner argument is ignored, and the variant is fixed at 29.
        variant = 29;
    }
}
