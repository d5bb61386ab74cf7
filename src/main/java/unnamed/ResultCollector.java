/*
 * A six-argument suspend block that builds a SettingsSnapshot once its fields are filled. The
 * snapshot holds a voice tool, two flags, a storage state and the wrapped configuration, with true
 * as the last argument.
 */
package unnamed;

public final class ResultCollector extends ArityLambda implements ConfigKind {
    public VoiceTool tool;
    public boolean firstEnabled;
    public boolean secondEnabled;
    public RecordingStorageState storageState;
    public Configuration2 configuration;

    public ResultCollector(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeBody(Object obj) {
        VoiceTool tool = this.tool;
        boolean z = this.firstEnabled;
        boolean z2 = this.secondEnabled;
        RecordingStorageState state = this.storageState;
        Configuration2 its = this.configuration;
        // A failed resume result is rethrown here, before any snapshot is built.
        ResultKt.throwOnFailure(obj);
        return new SettingsSnapshot(tool, z, z2, state, ComposeHelpers.wrap(its), true);
    }
}
