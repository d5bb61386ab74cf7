/*
 * A suspend lambda with four variants chosen by an int. Variant 0 yields the Choreographer,
 * variants 1 and 2 do nothing, and variant 3 logs a video-play analytics event. invoke builds a
 * fresh instance through create and then runs invokeSuspend.
 */
package unnamed;

import android.view.Choreographer;

public final class VideoPlaySuspendLambda extends ArityLambda implements Function2 {
    public final int variant;

    public VideoPlaySuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object invokeSuspend;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Only variant 0 returns what invokeSuspend produced, which is the Choreographer;
                // the other variants discard their result and return Unit.
                invokeSuspend = ((VideoPlaySuspendLambda) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                break;
            case 1:
                VideoPlaySuspendLambda videoPlaySuspendLambda = (VideoPlaySuspendLambda) create((Continuation) obj2, (ScreenHost) obj);
                unit = Unit.INSTANCE;
                videoPlaySuspendLambda.invokeSuspend(unit);
                invokeSuspend = unit;
                break;
            case 2:
                VideoPlaySuspendLambda videoPlaySuspendLambda2 = (VideoPlaySuspendLambda) create((Continuation) obj2, (Emitter) obj);
                unit = Unit.INSTANCE;
                videoPlaySuspendLambda2.invokeSuspend(unit);
                invokeSuspend = unit;
                break;
            default:
                VideoPlaySuspendLambda videoPlaySuspendLambda3 = (VideoPlaySuspendLambda) create((Continuation) obj2, (LaunchScope) obj);
                unit = Unit.INSTANCE;
                videoPlaySuspendLambda3.invokeSuspend(unit);
                invokeSuspend = unit;
                break;
        }
        return invokeSuspend;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new VideoPlaySuspendLambda(2, continuation, 0);
            case 1:
                return new VideoPlaySuspendLambda(2, continuation, 1);
            case 2:
                return new VideoPlaySuspendLambda(2, continuation, 2);
            default:
                return new VideoPlaySuspendLambda(2, continuation, 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Rethrows if the value resumed with is a failure result, so the body runs only
                // after success.
                ResultKt.throwOnFailure(obj);
                return Choreographer.getInstance();
            case 1:
                ResultKt.throwOnFailure(obj);
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                AnalyticsTracker analyticsTracker = Analytics.tracker;
                // The event is sent with an empty parameter map.
                Analytics.logEvent("xb_video_play_page_v2", EmptyMap.INSTANCE);
                return unit;
        }
    }
}
