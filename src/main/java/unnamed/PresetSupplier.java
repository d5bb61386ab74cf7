/*
 * Factory that returns one preset value chosen by the variant fixed at construction: string or
 * boolean state holders, navigation destination entries, fixed constants, a scroller, a size
 * value, a device-brand flag and two lists of surface combinations. The switch runs on every
 * invoke, so cases that use new return a new object each time. Variants outside 0 to 28 return
 * null, and variant 20 always throws.
 */
package unnamed;

import android.os.Build;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public final class PresetSupplier implements ValueProducer {
    public final int variant;

    public PresetSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Every surface configuration built in variants 18 and 19 uses this configuration type
        // except one YUV entry in variant 19.
        ConfigType priv = ConfigType.PRIV;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                // Variant 0 is the only string state; variants 1, 3 to 5, 7 to 11, 17 and 26 all
                // yield false-valued boolean state.
                return Assertions.mutableStateOf("");
            case 1:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 2:
                // Variants 2 and 28 both build navigation entries from a class name, a singleton
                // destination and an empty annotation array.
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.DiagnosticInformationDestination", DiagnosticInformationDestination.INSTANCE, new Annotation[0]);
            case 3:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 4:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 5:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 6:
                return new Scroller(0);
            case 7:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 8:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 9:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 10:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 11:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 12:
                // Variant 12 returns the shared Boolean.TRUE rather than a state holder.
                return Boolean.TRUE;
            case 13:
            case 14:
            case 15:
            case 16:
                // Variants 13 to 16 and 21 all return Unit.
                return unit;
            case 17:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 18: {
                LibraryHandle libraryHandle = ImageCodecs.lazyPrimary;
                // List order follows the call order: two single-surface combinations first, then
                // pairs for each size combination.
                ArrayList list = new ArrayList();
                SurfaceCombination combination = new SurfaceCombination();
                SurfaceSize size1080 = SurfaceSize.S1080P_16_9;
                StreamUseCase useCase = SurfaceConfig.defaultUseCase;
                // First two combinations hold a single surface each, at 1080p and then 720p, both
                // 16:9.
                combination.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, size1080, useCase));
                list.add(combination);
                SurfaceCombination combination2 = new SurfaceCombination();
                SurfaceSize size720 = SurfaceSize.S720P_16_9;
                combination2.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, size720, useCase));
                list.add(combination2);
                SurfaceSize maximum = SurfaceSize.MAXIMUM_16_9;
                // Each createImageFormatPairs result is appended whole; the 1080p 16:9 size is
                // paired with the maximum, UHD, 1440p and 1080p sizes, then 720p with maximum, UHD
                // and 1080p.
                list.addAll(ImageCodecs.createImageFormatPairs(size1080, maximum));
                SurfaceSize uhd = SurfaceSize.UHD;
                list.addAll(ImageCodecs.createImageFormatPairs(size1080, uhd));
                list.addAll(ImageCodecs.createImageFormatPairs(size1080, SurfaceSize.S1440P_16_9));
                list.addAll(ImageCodecs.createImageFormatPairs(size1080, size1080));
                list.addAll(ImageCodecs.createImageFormatPairs(size720, maximum));
                list.addAll(ImageCodecs.createImageFormatPairs(size720, uhd));
                list.addAll(ImageCodecs.createImageFormatPairs(size720, size1080));
                SurfaceSize xVga = SurfaceSize.X_VGA;
                SurfaceSize maximum43 = SurfaceSize.MAXIMUM_4_3;
                // Two final pairs use 4:3 sizes, each against the 4:3 maximum.
                list.addAll(ImageCodecs.createImageFormatPairs(xVga, maximum43));
                list.addAll(ImageCodecs.createImageFormatPairs(SurfaceSize.S1080P_4_3, maximum43));
                return list;
            }
            case 19: {
                ArrayList list = new ArrayList();
                SurfaceCombination combination = new SurfaceCombination();
                SurfaceSize size1080 = SurfaceSize.S1080P_16_9;
                StreamUseCase useCase = SurfaceConfig.defaultUseCase;
                // The first combination is filled through registerSources with a 1080p surface,
                // then handed to addAndCreate together with the list.
                TextHelpers.registerSources(combination, ControlShakeType.surfaceConfig(priv, size1080, useCase), priv, size1080, useCase);
                SurfaceCombination combination2 = TextHelpers.addAndCreate(list, combination);
                // The combination returned by addAndCreate gets 1080p and 1440p surfaces before it
                // is added.
                combination2.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, size1080, useCase));
                combination2.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, SurfaceSize.S1440P_16_9, useCase));
                list.add(combination2);
                SurfaceCombination combination3 = new SurfaceCombination();
                combination3.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, size1080, useCase));
                // Third combination pairs 1080p with UHD, all using the same configuration type.
                combination3.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, SurfaceSize.UHD, useCase));
                list.add(combination3);
                SurfaceCombination combination4 = new SurfaceCombination();
                combination4.addSurfaceConfig(ControlShakeType.surfaceConfig(priv, size1080, useCase));
                // The last combination starts with a 1080p surface and is then passed to
                // registerSources with a YUV 1080p configuration.
                TextHelpers.registerSources(combination4, ControlShakeType.surfaceConfig(ConfigType.YUV, size1080, useCase), priv, size1080, useCase);
                list.add(combination4);
                return list;
            }
            case 20:
                // Always fails, so a caller reaching variant 20 gets an IllegalStateException
                // instead of a value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 21:
                return unit;
            case 22: {
                CoroutineScopeImpl scope = ScopeHolder.defaultScope;
                return FallbackValue.INSTANCE;
            }
            case 23:
                return null;
            case 24:
                return new DpValue(48.0F);
            case 25:
                // True only when Build.BRAND equals the fixed string exactly; the comparison is
                // case-sensitive.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 26:
                return Assertions.mutableStateOf(Boolean.valueOf(false));
            case 27:
                return new SessionOwner(0, 0);
            case 28:
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.LibraryDestination", LibraryDestination.INSTANCE, new Annotation[0]);
            default:
                return null;
        }
    }
}
