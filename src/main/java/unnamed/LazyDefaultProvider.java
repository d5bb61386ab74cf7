/*
 * Returns a default value for one of many slots, picked by the integer kind. Kinds that construct
 * objects (state holders, navigation entries, brushes, serializers) build a new one on every
 * invoke call; the others return shared singletons, Unit or null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class LazyDefaultProvider implements Action {
    public final int kind;

    public LazyDefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.AboutDestination", AboutDestination.INSTANCE, new Annotation[0]);
            case 1:
                return StateFactory.create(0);
            case 2:
                return StateFactory.create(0L);
            case 3:
                // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 therefore gives a value
                // from 65536 up to Integer.MAX_VALUE (2147483647) without overflow.
                return CALHash.Companion.random().nextInt(2147418112) + 65536;
            case 4:
                return UUID.randomUUID().toString();
            case 5:
                return DefaultScope.INSTANCE;
            case 6:
                return EmptyStore.INSTANCE;
            case 7:
                return StoreDefaults.DEFAULT;
            case 8:
                return unit;
            case 9:
                return StateFactory.create(Boolean.FALSE);
            case 10:
                return new SolidColorBrush(ColorUtils.fromArgb(1308617531));
            case 11:
                return unit;
            case 12:
                return new QuirkConfigFactory();
            case 13:
                return null;
            case 14:
                return new Placeholder();
            case 15:
                return LongBits.of(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 16:
                IssueCategory[] values = IssueCategory.values();
                return new EnumTypeSerializer("com.zenratia.irecordscreen.navigation.CommonIssueCategory", values);
            case 17:
                return IssueCategory.Companion.serializer();
            case 18:
                return StateFactory.create(EmptyList.INSTANCE);
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return unit;
            case 24:
                return unit;
            case 25:
                return null;
            case 26:
                ErrorLog.error("Unexpected call to default provider");
                // This slot has no usable default. Reaching it logs an error and throws a
                // ProviderException to the caller.
                throw new ProviderException();
            case 27:
                return Float.valueOf(1.0f);
            case 28:
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.DeveloperToolsDestination", DeveloperToolsDestination.INSTANCE, new Annotation[0]);
            default:
                // Every kind outside 0 to 28 lands here, so an out-of-range kind returns a new
                // false boolean state instead of failing.
                return StateFactory.create(Boolean.FALSE);
        }
    }
}
