/*
 * Runs when the overlay-permission guide is dismissed. It hides the guide and clears the pending
 * countdown request. If a request was pending, it starts recording at once with a copy of that
 * request made by ConsentState.copy, using the controller, context, output path and callbacks
 * captured at construction.
 */
package unnamed;

import android.content.Context;

public final class OverlayPermissionGuideAction
    implements ValueProducer {
  public final Behavior countdownState;
  public final Behavior guideShownState;

  public final RecordingController recordingController;

  public final Context context;

  public final String outputPath;

  public final StartHandler onComplete;

  public final Callback resultCallback;

  public final Behavior recordingState;

  public OverlayPermissionGuideAction(Behavior countdownState, Behavior guideShownState, RecordingController recordingController, Context context, String outputPath, StartHandler onComplete, Callback resultCallback, Behavior recordingState) {
    this.countdownState = countdownState;
    this.guideShownState = guideShownState;
    this.recordingController = recordingController;
    this.context = context;
    this.outputPath = outputPath;
    this.onComplete = onComplete;
    this.resultCallback = resultCallback;
    this.recordingState = recordingState;
  }

  @Override
  public final Object invoke() {
    // The pending request is read before countdownState is cleared; in the other order it would
    // always be null and recording would never start.
    ConsentState pending = (ConsentState) countdownState.getValue();
    guideShownState.setValue(Boolean.FALSE);
    // Both states are reset even when nothing was pending, so dismissing the guide always hides
    // it.
    countdownState.setValue(null);
    if (pending != null) {
      VendorSettingsHelper.logInfo("RecordingStartFlow", "overlayPermissionGuide: recording now without countdown");
      ConsentState updated = ConsentState.copy(pending, null, null, false, false, false, 2097087);
      ComposeMutation.startRecording(recordingController, context, outputPath, countdownState, guideShownState, onComplete, resultCallback, recordingState, updated);
    }
    return UnitValue.INSTANCE;
  }
}
