/*
 * Value holder for one session's settings: type, input and output configurations, executor, state
 * callback, template id and parameters. It provides field-by-field equality, a hash built from the
 * same fields and a readable dump.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class SessionConfig {
    public final int sessionType;
    public final List inputConfiguration;
    public final ArrayList outputConfigurations;
    public final Executor executor;
    public final StateCallback stateCallback;
    public final int sessionTemplateId;
    public final Map sessionParameters;

    public SessionConfig(int sessionType, ArrayList inputConfiguration, ArrayList outputConfigurations, Executor executor, StateCallback stateCallback, int sessionTemplateId, Map sessionParameters) {
        this.sessionType = sessionType;
        this.inputConfiguration = inputConfiguration;
        this.outputConfigurations = outputConfigurations;
        this.executor = executor;
        this.stateCallback = stateCallback;
        this.sessionTemplateId = sessionTemplateId;
        this.sessionParameters = sessionParameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionConfig)) {
            return false;
        }
        SessionConfig sessionConfigData = (SessionConfig) obj;
        // inputConfiguration and executor are compared with the null-tolerant areEqual.
        // outputConfigurations and sessionParameters have equals called on them directly, so they
        // must be non-null on this object.
        if (this.sessionType != sessionConfigData.sessionType || !Objects2.areEqual(this.inputConfiguration, sessionConfigData.inputConfiguration) || !this.outputConfigurations.equals(sessionConfigData.outputConfigurations) || !Objects2.areEqual(this.executor, sessionConfigData.executor)) {
            return false;
        }
        // stateCallback is compared by identity, so two configs holding equal but distinct
        // callback objects are not equal.
        if ((this.stateCallback == sessionConfigData.stateCallback) && this.sessionTemplateId == sessionConfigData.sessionTemplateId && this.sessionParameters.equals(sessionConfigData.sessionParameters)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only inputConfiguration is null-checked here and contributes 0 when null. executor,
        // stateCallback, outputConfigurations and sessionParameters must be non-null for hashCode
        // to succeed. Fields are folded in declaration order with multiply-by-31 steps.
        int iHashCode = Integer.hashCode(this.sessionType) * 31;
        List list = this.inputConfiguration;
        return (this.sessionParameters.hashCode() + TextHelpers.combineHash(this.sessionTemplateId, (this.stateCallback.hashCode() + ((this.executor.hashCode() + ((this.outputConfigurations.hashCode() + ((iHashCode + (list == null ? 0 : list.hashCode())) * 31)) * 31)) * 31)) * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        // The label and the trailing sessionColorSpace=null are fixed text; no field backs that
        // last entry.
        return "SessionConfigData(sessionType=" + this.sessionType + ", inputConfiguration=" + this.inputConfiguration + ", outputConfigurations=" + this.outputConfigurations + ", executor=" + this.executor + ", stateCallback=" + this.stateCallback + ", sessionTemplateId=" + this.sessionTemplateId + ", sessionParameters=" + this.sessionParameters + ", sessionColorSpace=null)";
    }
}
