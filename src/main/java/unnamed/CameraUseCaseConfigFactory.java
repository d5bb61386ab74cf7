/*
 * Builds the option snapshot for one use case. getConfig fills a single OptionsBuilder with two
 * capture configs, whose integer template is picked from the UseCaseType ordinal, a quirk lookup
 * and the extra int argument. It then adds a session configurator, a default session config, a
 * preview size for PREVIEW only and the default display's rotation, and freezes the builder with
 * OptionsSnapshot.from. Display data comes from the DisplayInfoHelper fetched once in the
 * constructor and kept for every later call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraUseCaseConfigFactory implements UseCaseConfigProvider {
    public final DisplayInfoHelper displayHelper;

    public CameraUseCaseConfigFactory(Context context) {
        // getClass on the argument throws NullPointerException when context is null, before the
        // helper is looked up.
        context.getClass();
        this.displayHelper = DisplayInfoHelper.holder.getInstance(context);
        if ((context instanceof Application) && CameraLogger.isInfoLoggable()) {
            context.toString();
        }
        CameraLogger.isDebugLoggable("CXCP");
    }

    @Override
    public final ReadableConfig getConfig(UseCaseType useCaseType, int i) {
        int i2;
        ArrayList arrayList;
        // A null type throws NullPointerException here, before any builder is created.
        useCaseType.getClass();
        if (CameraLogger.isDebugLoggable("CXCP")) {
            useCaseType.toString();
        }
        OptionsBuilder create = OptionsBuilder.create();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        HashSet hashSet = new HashSet();
        OptionsBuilder create2 = OptionsBuilder.create();
        ArrayList arrayList2 = new ArrayList();
        ResolveRequest resolveRequest = RegistryHolder.get();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        // First template: ordinals 0, 1, 2, 4 and 5 get 1, and ordinal 3 gets 3 unless
        // PreviewUnderExposureQuirk is registered, in which case it also gets 1. An ordinal
        // outside 0 to 5 ends in UnreachableUtil.fail and a null result.
        switch (useCaseType.ordinal()) {
            case 0:
                i2 = 1;
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                i2 = 1;
                break;
            case 3:
                if (QuirkRegistry.getInstance().get(PreviewUnderExposureQuirk.class) == null) {
                    i2 = 3;
                    break;
                } else {
                    i2 = 1;
                    break;
                }
            default:
                UnreachableUtil.fail();
                return null;
        }
        ConfigOption option = CaptureOptions.PREVIEW_TYPE;
        Object obj = TaskVisitor.DEFAULT;
        // The TaskVisitor and ConfigImpl below receive fresh list copies of the still empty
        // collections, so they share none of the collections made here.
        ArrayList arrayList6 = new ArrayList(linkedHashSet);
        ArrayList arrayList7 = new ArrayList(arrayList3);
        ArrayList arrayList8 = new ArrayList(arrayList4);
        ArrayList arrayList9 = new ArrayList(arrayList5);
        Object obj2 = ConfigImpl.DEFAULT_VALUE;
        ArrayList arrayList10 = new ArrayList(hashSet);
        OptionsSnapshot from = OptionsSnapshot.from(create2);
        ArrayList arrayList11 = new ArrayList(arrayList2);
        ResolveRequest resolveRequest2 = ResolveRequest.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap arrayMap2 = resolveRequest.entries;
        // Copies every registry entry into a new ArrayMap, so the ConfigImpl gets its own map
        // rather than the registry's.
        for (String str : (Set<String>) arrayMap2.keySet()) {
            arrayMap.put(str, arrayMap2.get(str));
        }
        ConfigImpl configImpl = new ConfigImpl(arrayList10, from, i2, arrayList11, new ResolveRequest(arrayMap));
        create.insertOption(option, new TaskVisitor(arrayList6, arrayList7, arrayList8, arrayList9, configImpl, null, null, 0, null));
        HashSet hashSet2 = new HashSet();
        OptionsBuilder create3 = OptionsBuilder.create();
        ArrayList arrayList12 = new ArrayList();
        ArrayMap arrayMap3 = RegistryHolder.get().entries;
        // The second template differs only for ordinal 0: i equal to 2 gives 5 and any other i
        // gives 2, so ordinal 0 with i = 1 stores 2. The other ordinals repeat the first switch.
        switch (useCaseType.ordinal()) {
            case 0:
                arrayList = arrayList12;
                i2 = i == 2 ? 5 : 2;
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                arrayList = arrayList12;
                i2 = 1;
                break;
            case 3:
                if (QuirkRegistry.getInstance().get(PreviewUnderExposureQuirk.class) == null) {
                    arrayList = arrayList12;
                    i2 = 3;
                    break;
                } else {
                    arrayList = arrayList12;
                    i2 = 1;
                    break;
                }
            default:
                UnreachableUtil.fail();
                return null;
        }
        ConfigOption option2 = CaptureOptions.SECOND_TYPE;
        ArrayList arrayList13 = new ArrayList(hashSet2);
        OptionsSnapshot from2 = OptionsSnapshot.from(create3);
        ArrayList arrayList14 = new ArrayList(arrayList);
        ResolveRequest resolveRequest3 = ResolveRequest.EMPTY;
        ArrayMap arrayMap4 = new ArrayMap();
        for (String str2 : (Set<String>) arrayMap3.keySet()) {
            arrayMap4.put(str2, arrayMap3.get(str2));
        }
        // Stored under SECOND_TYPE directly, not wrapped in a TaskVisitor as the first config is.
        create.insertOption(option2, new ConfigImpl(arrayList13, from2, i2, arrayList14, new ResolveRequest(arrayMap4)));
        // Only IMAGE_CAPTURE gets PixelHdrPlusZslQuirkOption.INSTANCE2; every other type gets
        // SessionConfigurator.INSTANCE.
        create.insertOption(CaptureOptions.SESSION_CONFIGURATOR, useCaseType == UseCaseType.IMAGE_CAPTURE ? PixelHdrPlusZslQuirkOption.INSTANCE2 : SessionConfigurator.INSTANCE);
        ConfigOption option3 = CaptureOptions.SESSION_CONFIG_DEFAULT;
        create.insertOption(option3, SingletonHolder.instance);
        if (useCaseType == UseCaseType.PREVIEW) {
            // getPreviewSize computes this once and caches it, so repeated PREVIEW configs reuse
            // the same size.
            Size previewSize = this.displayHelper.getPreviewSize();
            create.insertOption(CameraOptions.PREVIEW_SIZE, previewSize);
        }
        // Rotation is read on every call from the largest display that is not off, or from the
        // largest of all when every display is off.
        create.insertOption(CameraOptions.SENSOR_ROTATION, this.displayHelper.getDefaultDisplay(true).getRotation());
        return OptionsSnapshot.from(create);
    }
}
