/*
 * Creates a camera capture session from a request's outputs and reports the result as a
 * BuildResult. Kind 0 opens the session from a plain list of surfaces, and any other kind first
 * builds output configurations from the request, the surface group and the surface map. In both
 * paths, a request with input configurations gets a reprocessable session whose input size and
 * format come from the first format of the first input stream. A failed session creation calls
 * callback.onFailed and returns BuildResults.FAILED, and success returns a BuildSuccess that
 * carries a surface map.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RequestBuilder implements RequestStep {
    public final int kind;
    public final SurfaceGroup surfaces;
    public final Request output;

    public RequestBuilder(CameraCharacteristicsCache characteristicsCache, SurfaceGroup surfaceGroup, Request request, int kind) {
        this.kind = kind;
        // The cache is only checked for null and is not stored.
        characteristicsCache.getClass();
        this.surfaces = surfaceGroup;
        this.output = request;
    }

    @Override
    public final BuildResult build(SessionSink sink, Map map, SessionCallback callback) {
        SessionToken token = SessionToken.INSTANCE;
        switch (this.kind) {
            case 0: {
                BuildResult result = BuildResults.FAILED;
                callback.getClass();
                // Non-null input configurations select a reprocessable session.
                ArrayList inputConfigurations = this.output.inputConfigurations;
                if (inputConfigurations != null) {
                    StreamFormat format = (StreamFormat) CollectionUtils.first(((InputConfig) CollectionUtils.first(inputConfigurations)).stream.formats);
                    InputConfiguration configuration = new InputConfiguration(format.size.getWidth(), format.size.getHeight(), format.format);
                    ArrayList list = new ArrayList<>(map.size());
                    // Surfaces are taken in the map's iteration order, and every value must be a
                    // Surface or the cast fails.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        list.add((Surface) entry.getValue());
                    }
                    // A rejected creation notifies the callback and returns FAILED without
                    // building a surface map.
                    if (!sink.createReprocessableSession(configuration, list, callback)) {
                        sink.toString();
                        callback.toString();
                        callback.onFailed();
                        return result;
                    }
                } else {
                    ArrayList list = new ArrayList<>(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        list.add((Surface) entry.getValue());
                    }
                    if (!sink.createSession(list, callback)) {
                        sink.toString();
                        callback.toString();
                        callback.onFailed();
                        return result;
                    }
                }
                // Surfaces are mapped only after the sink has accepted the session request.
                SurfaceMap surfaceMap = SessionOutputs.mapSurfaces(map, this.surfaces);
                result = new BuildSuccess(token, surfaceMap);
                return result;
            }
            default: {
                BuildResult result = BuildResults.FAILED;
                callback.getClass();
                OutputConfigurations outputs = SessionOutputs.buildOutputConfigurations(this.output, this.surfaces, map);
                ArrayList configurations = outputs.configurations;
                // With no output configurations no session is attempted; the callback is told of
                // the failure and FAILED is returned.
                if (configurations.isEmpty()) {
                    Objects.toString(this.output);
                    callback.onFailed();
                } else {
                    ArrayList inputConfigurations = this.output.inputConfigurations;
                    boolean created;
                    if (inputConfigurations == null) {
                        created = sink.createSessionWithConfigurations(configurations, callback);
                    } else {
                        StreamFormat format = (StreamFormat) CollectionUtils.first(((InputConfig) CollectionUtils.first(inputConfigurations)).stream.formats);
                        created = sink.createReprocessableSessionWithConfigurations(new InputSpec(format.size.getWidth(), format.size.getHeight(), format.format), configurations, callback);
                    }
                    if (!created) {
                        sink.toString();
                        callback.toString();
                        callback.onFailed();
                    } else {
                        // This surface map comes from the same step that built the configurations,
                        // so it matches what was passed to the sink.
                        result = new BuildSuccess(token, outputs.surfaceMap);
                    }
                }
                return result;
            }
        }
    }
}
