/*
 * Supplies default values for many call sites through one ValueProducer, with kind choosing what
 * invoke returns. Most kinds return a state wrapper around false or null. Others return an empty
 * container or holder, a navigation serializer or destination entry, or Unit after a side effect
 * such as a log line. The SettingsState, map holder, set and number holder kinds construct a new
 * object on every call, so no two callers share one.
 */
package unnamed;

import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity;
import com.zenratia.irecordscreen.ui.video.RecordingCompletionPreviewActivity;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class FallbackValueFactory implements ValueProducer {
    public final int kind;

    public FallbackValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is fixed for each instance. The default branch covers 29 and any value not listed,
        // and it also returns a false state.
        switch (this.kind) {
            case 0: {
                int marker = RecordingCompletionPreviewActivity.initMarker;
                return Unit.INSTANCE;
            }
            case 1:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 4:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 5:
                return StateFactory.wrapValue(null);
            case 6:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 7:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 8:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 9:
                return StateFactory.wrapValue(null);
            case 10:
                // Kind 10 records that recording setup was dismissed, then returns Unit.
                AppLog.log("RecordingStartFlow", "recordingSetup: dismissed");
                return Unit.INSTANCE;
            case 11:
                return StateFactory.wrapValue(null);
            case 12:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 13:
                return new SettingsState();
            case 14:
                return new SettingsMapHolder(new LinkedHashMap());
            case 15:
                // Kinds 15 and 21 return null itself, not a state that holds null.
                return null;
            case 16:
                return new HashSet();
            case 17: {
                int marker = ScreenshotCompletionPreviewActivity.initMarker;
                return Unit.INSTANCE;
            }
            case 18:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 19:
                return new IntHolder(0);
            case 20:
                // The long holder starts at 1, while the int holder above starts at 0.
                return new LongHolder(1L);
            case 21:
                return null;
            case 22:
                // The entry pairs the settings destination name with its serializer and an empty
                // annotation array.
                return new NavDestinationEntry("com.zenratia.irecordscreen.navigation.SettingsDestination", DestinationSerializer.INSTANCE, new Annotation[0]);
            case 23:
                return SettingsDetailType.Companion.serializer();
            case 24:
                // values() lists the enum constants in declaration order, and the serializer is
                // built from that list.
                SettingsDetailType[] entries = SettingsDetailType.values();
                return new EnumSerializer("com.zenratia.irecordscreen.navigation.SettingsDetailType", entries);
            case 25:
            case 26:
                return Unit.INSTANCE;
            case 27:
                return StateFactory.wrapValue(Boolean.FALSE);
            case 28:
                return StateFactory.wrapValue(Boolean.FALSE);
            default:
                return StateFactory.wrapValue(Boolean.FALSE);
        }
    }
}
