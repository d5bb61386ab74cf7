/*
 * Produces one value chosen by a case index fixed at construction, and each call to invoke re-runs
 * that branch. Cases 0, 1 and 4 throw IllegalStateException. Others return constants, booleans
 * wrapped by Assertions, navigation destination entries, a random UUID or new state objects. Cases
 * 14 and 15 try to load a native library and return the outcome wrapped in a LoadResult, logging
 * any failure, and any index without its own case falls to the default branch.
 */
package unnamed;

import com.zenratia.irecordscreen.media.editing.NativeVoiceDenoiser;
import com.zenratia.irecordscreen.recording.voice.NativeVoiceChanger;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class SwitchProvider implements ValueProducer {
    /**
     * Set once in the constructor and never changed, so an instance always takes the same branch.
     */
    public final int caseIndex;

    public SwitchProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.caseIndex) {
            // Cases 0, 1 and 4 never return, so every call to invoke with these indices throws.
            case 0 -> throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1 -> throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 2 -> {
                return null;
            }
            case 3 -> {
                // reading the holder makes sure its static state is initialized
                CoroutineScopeImpl scope = ScopeHolder.scope;
                return ConfigKind.Q;
            }
            case 4 -> throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 5 -> {
                return Assertions.wrap(Boolean.FALSE);
            }
            case 6 -> {
                return Boolean.FALSE;
            }
            case 7 -> {
                return UnitValue.INSTANCE;
            }
            case 8 -> {
                return UnitSingleton.INSTANCE;
            }
            case 9 -> {
                // Each destination entry pairs a fully qualified class name with a route singleton
                // and an empty annotation array, and a new entry is built on every call.
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.MemberAccountDestination", MemberAccountRoute.INSTANCE, new Annotation[0]);
            }
            case 10 -> {
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.MemberLoginDestination", MemberLoginRoute.INSTANCE, new Annotation[0]);
            }
            case 11 -> {
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.MemberPaymentResultDestination", MemberPaymentResultRoute.INSTANCE, new Annotation[0]);
            }
            case 12 -> {
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.MembershipDestination", MembershipRoute.INSTANCE, new Annotation[0]);
            }
            case 13 -> {
                // A fresh UUID is made on every call, so repeated invokes on index 13 give
                // different values.
                return UUID.randomUUID();
            }
            case 14 -> {
                LibraryHandle libraryHandle = NativeVoiceChanger.defaultConfig;
                try {
                    // Catching Throwable rather than Exception turns an UnsatisfiedLinkError,
                    // which is an Error, into a FailureResult2 instead of letting it escape
                    // invoke.
                    System.loadLibrary("irecordscreen_voice_changer");
                    obj = UnitSingleton.INSTANCE;
                } catch (Throwable th) {
                    obj = new FailureResult2(th);
                }
                // A non-null cause means the load failed, and only then is it logged under the
                // NativeVoiceChanger tag.
                Throwable exceptionOf = LoadResult.exceptionOf(obj);
                if (exceptionOf != null) {
                    VendorSettingsHelper.logErrorWithCause("NativeVoiceChanger", "loadLibrary: failed", exceptionOf);
                }
                // Success and failure are both returned wrapped, so callers inspect the LoadResult
                // instead of catching.
                return new LoadResult(obj);
            }
            case 15 -> {
                LibraryHandle libraryHandle2 = NativeVoiceDenoiser.sharedPool;
                try {
                    // Case 14 loads the same library name; per System.loadLibrary, later calls
                    // with a name already loaded are ignored, so whichever case runs first does
                    // the real load.
                    System.loadLibrary("irecordscreen_voice_changer");
                    obj = UnitSingleton.INSTANCE;
                } catch (Throwable th2) {
                    obj = new FailureResult2(th2);
                }
                Throwable exceptionOf2 = LoadResult.exceptionOf(obj);
                if (exceptionOf2 != null) {
                    // Same handling as case 14, apart from the log tag.
                    VendorSettingsHelper.logErrorWithCause("NativeVoiceDenoiser", "loadLibrary: failed", exceptionOf2);
                }
                return new LoadResult(obj);
            }
            case 16 -> {
                float f = StatusIconDefaults.DefaultPadding;
                return FloatDefaults.DEFAULT;
            }
            case 17 -> {
                return UnitSingleton.INSTANCE;
            }
            case 18 -> {
                return UnitSingleton.INSTANCE;
            }
            case 19 -> {
                return UnitSingleton.INSTANCE;
            }
            case 20 -> {
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.OpenSourceLicensesDestination", OpenSourceLicensesRoute.INSTANCE, new Annotation[0]);
            }
            case 21 -> {
                return Assertions.wrap(Boolean.FALSE);
            }
            case 22 -> {
                return Assertions.wrap(Boolean.FALSE);
            }
            case 23 -> {
                // Autoboxed to an Integer zero because invoke returns Object.
                return 0;
            }
            case 24 -> {
                return Assertions.wrap(Boolean.FALSE);
            }
            case 25 -> {
                // Unlike the shared singletons returned elsewhere, this builds a new
                // DefaultStateHolder on each call.
                return new DefaultStateHolder();
            }
            case 26 -> {
                DefaultActualScheduler defaultActualScheduler = DispatcherProvider.instance;
                return IoDispatchers.IO;
            }
            case 27 -> {
                return UnitSingleton.INSTANCE;
            }
            case 28 -> {
                return UnitSingleton.INSTANCE;
            }
            default -> {
                // Any unmatched index, including negatives and values above 28, builds a new
                // ErrorState holding a zero float, the default style, null and 12.
                return new ErrorState(new AnimatedBoundsState(Float.valueOf(0.0f), DefaultStyle.DEFAULT, null, 12));
            }
        }
    }
}
