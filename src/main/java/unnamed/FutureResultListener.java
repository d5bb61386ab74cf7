/*
 * Passes the outcome of an asynchronous result on to a ResultCompleter, with kind choosing which
 * part of a success value is passed.
 */
package unnamed;

public final class FutureResultListener implements ResultCallback {
    public final int kind;
    public final ResultCompleter completer;

    public FutureResultListener(ResultCompleter completer, int i) {
        this.kind = i;
        this.completer = completer;
    }

    @Override
    public final void onFailure(Throwable th) {
        switch (this.kind) {
            case 0:
                this.completer.fail(th);
                return;
            case 1:
                this.completer.fail(th);
                return;
            default:
                this.completer.fail(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.completer.complete(((TimedRecordingConfig) obj).config);
                return;
            case 1:
                this.completer.complete(((TimedRecordingConfig) obj).settings);
                return;
            default:
                MediaTimeline timeline = (MediaTimeline) obj;
                if (timeline.isEmpty()) {
                    this.completer.complete(-9223372036854775807L);
                    return;
                } else {
                    this.completer.complete(timeline.getWindow(0, new TimelineWindow()).durationUs);
                    return;
                }
        }
    }
}
