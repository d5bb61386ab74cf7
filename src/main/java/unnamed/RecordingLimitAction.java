/*
 * Action run from the consent screen for a recording-limit prompt. Kind 0 logs the dismissal; any
 * other kind logs a membership request and opens the main activity on its membership action. Both
 * paths finish the consent flow and return Unit.
 */
package unnamed;

import android.content.Intent;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;

public final class RecordingLimitAction implements ValueProducer {
    public final int kind;
    public final LimitKind limitKind;
    public final ProjectionConsentActivity activity;

    public RecordingLimitAction(LimitKind limitKind, ProjectionConsentActivity projectionConsentActivity, int kind) {
        this.kind = kind;
        this.limitKind = limitKind;
        this.activity = projectionConsentActivity;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        Object result;
        int noResultCode;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProjectionConsentActivity projectionConsentActivity = this.activity;
        LimitKind limit = this.limitKind;
        // The limit kind is used only in the log lines.
        switch (kind) {
            case 0:
                noResultCode = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "recordingLimit: dismissed kind=" + limit);
                projectionConsentActivity.finishConsent();
                break;
            default:
                noResultCode = ProjectionConsentActivity.NO_RESULT_CODE;
                VendorSettingsHelper.logInfo("ProjectionConsent", "recordingLimit: membership requested kind=" + limit);
                // Any Throwable from building or starting the intent is caught into a failure
                // result, so a failed launch is logged instead of propagating.
                try {
                    Intent intent = new Intent(projectionConsentActivity, MainActivity.class);
                    intent.setAction("com.zenratia.irecordscreen.action.OPEN_MEMBERSHIP");
                    intent.addFlags(872415232);
                    projectionConsentActivity.startActivity(intent);
                    result = unit;
                } catch (Throwable error) {
                    result = new FailureResult2(error);
                }
                Throwable failure = LoadResult.exceptionOrNull(result);
                if (failure != null) {
                    VendorSettingsHelper.logErrorWithCause("ProjectionConsent", "showRecordingLimit: membership launch failed", failure);
                }
                // The consent flow finishes whether or not the launch succeeded.
                projectionConsentActivity.finishConsent();
                break;
        }
        return unit;
    }
}
