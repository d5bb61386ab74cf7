/*
 * Copies session-related options from an options reader into a builder. When a SessionSettings
 * option is present, it supplies the template, tag options, extras and target entries. A separate
 * option can override the mode, and an optional capture callback is wrapped and added. Finally,
 * every option passes through a collector, and the collected result is attached to the builder as
 * a tagged value. The shared instance has no fields, so calls do not affect each other.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SessionConfigurator {

    public static final SessionConfigurator INSTANCE = new SessionConfigurator();

    public void applyOptions(OptionsReader options, OptionsBuilder builder) {
        SessionSettings settings = (SessionSettings) options.retrieveOption(OptionKeys.SESSION_SETTINGS, null);
        ConfigSet tagSource = ConfigSet.EMPTY;
        tagSource.getClass();
        ConfigOption defaultOption = SessionSettings.DEFAULT_OPTION;
        HashSet set = new HashSet<>();
        MutableOptions mutableOptions = MutableOptions.create();
        ArrayList list = new ArrayList<>();
        OptionMap extrasMap = Extras.empty();
        ArrayList list2 = new ArrayList<>(set);
        ConfigSet of = ConfigSet.of(mutableOptions);
        ArrayList list3 = new ArrayList<>(list);
        OptionMap emptyMap = OptionMap.EMPTY;
        ArrayMap map = new ArrayMap<>();
        ArrayMap values = extrasMap.values;
        for (String key : (Set<String>) values.keySet()) {
            map.put(key, values.get(key));
        }
        OptionMap copiedMap = new OptionMap(map);
        new SessionSettings(list2, of, -1, list3, copiedMap);
        int mode;
        // Without settings, the mode defaults to -1 and the tag source stays ConfigSet.EMPTY.
        if (settings != null) {
            mode = settings.mode;
            builder.setTemplate(settings.template);
            tagSource = settings.options;
            // Extras are merged into the builder's existing extras, and equal keys are
            // overwritten.
            OptionMap extras = settings.extras;
            ((Extras) builder.extras).values.putAll((Map) extras.values);
            Iterable iterable = Collections.unmodifiableList(settings.entries);
            iterable.getClass();
            // Entries go into a HashSet, so an entry already present is not added twice.
            for (OptionEntry entry : (Iterable<OptionEntry>) iterable) {
                ((HashSet) builder.targets).add(entry);
            }
        } else {
            mode = -1;
        }
        builder.tags = MutableOptions.wrap(tagSource);
        Object typeKey = ImageAnalysisType.TYPE_KEY;
        // The TYPE_KEY option wins and the settings mode is only the fallback; for example,
        // settings mode 2 with no TYPE_KEY option gives 2.
        Object modeValue = options.retrieveOption(ImageAnalysisType.TYPE_KEY, mode);
        modeValue.getClass();
        builder.mode = ((Number) modeValue).intValue();
        // A capture callback, if set, is wrapped in a CallbackAdapter so the builder receives it
        // as its own callback type.
        CameraCaptureSession.CaptureCallback callback = (CameraCaptureSession.CaptureCallback) options.retrieveOption(ImageAnalysisType.CALLBACK_KEY, null);
        if (callback != null) {
            builder.addCallback(new CallbackAdapter(callback));
        }
        Collector collector = new Collector(2);
        // Visits every option in the reader, and the collector's gathered values become a config
        // set passed on through a TaggedValueHolder built with 20.
        options.forEachOption(new MultiDispatchListener(0, collector, options));
        ConfigSet collected = ConfigSet.of(collector.values);
        builder.addTagged(new TaggedValueHolder(20, collected));
    }
}
