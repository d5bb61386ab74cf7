package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garlerix.screen.record.R;

import java.io.File;
import java.util.Objects;

/**
 * Value producer whose fixed kind selects one action on the stored context. Kinds 0 and 1 build
 * the preferences store and the preferences file location. Kind 2 starts the projection consent
 * activity. Kinds 3 to 11 open a permission or settings screen and show a short toast if it cannot
 * be opened. Kind 12 creates and registers a WeChat API object and returns it. Any other kind
 * opens the app-details screen. The action kinds return Unit.
 */
public final class SettingsLauncher implements ValueProducer {
    /**
     * Chosen at construction and never changed. Values 0 to 12 have their own cases; every other
     * value takes the default branch.
     */
    public final int kind;
    public final Context context;

    public SettingsLauncher(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        boolean opened;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new PreferencesStore(context);

            case 1:
                // Resolved against the application context's files directory, so any context from
                // the same app yields the same path under datastore.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/" + "user_preferences.pb");

            case 2:
                int stability = ProjectionConsentActivity.stability;
                // The consent activity always receives the DEFAULT command.
                context.startActivity(new Intent(context, ProjectionConsentActivity.class).putExtra("projection_consent_command", ProjectionConsentCommand.DEFAULT));
                return unit;

            case 3:
                if (!ComposeHelpers.openOverlayPermissionSettings(context)) {
                    // Toast duration 0 is LENGTH_SHORT; the same message is used by every settings
                    // case except 11.
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 4:
                if (!ComposeHelpers.openOverlayPermissionSettings(context)) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 5:
                // Cases 5 and 9 differ only in the background permission they ask the helper to
                // open: activity starts here, runtime in case 9.
                if (!VendorSettingsHelper.openBackgroundSettings(context, BackgroundPermission.BACKGROUND_ACTIVITY_START)) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 6:
                // Cases 6 and 7 behave identically: the app-details intent goes through the
                // helper's fallback chain.
                if (!VendorSettingsHelper.openAppSettingsWithFallback(context, SettingsIntents.appDetailsIntent(context))) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 7:
                if (!VendorSettingsHelper.openAppSettingsWithFallback(context, SettingsIntents.appDetailsIntent(context))) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 8:
                // From API 26 the app's own notification settings page is opened by package extra.
                // Older releases get the app-details screen for this package instead. Case 10
                // repeats this logic.
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    opened = VendorSettingsHelper.openAppSettingsWithFallback(context, intent);
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
                    opened = VendorSettingsHelper.openAppSettingsWithFallback(context, intent);
                }

                if (!opened) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }
                return unit;

            case 9:
                if (!VendorSettingsHelper.openBackgroundSettings(context, BackgroundPermission.BACKGROUND_RUNTIME)) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 10:
                if (Build.VERSION.SDK_INT >= 26) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    opened = VendorSettingsHelper.openAppSettingsWithFallback(context, intent);
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
                    opened = VendorSettingsHelper.openAppSettingsWithFallback(context, intent);
                }

                if (!opened) {
                    Toast.makeText(context, R.string.app_permission_settings_unavailable, 0).show();
                }
                return unit;

            case 11:
                if (!ComposeHelpers.openOverlayPermissionSettings(context)) {
                    // Same overlay screen as cases 3 and 4, but this case reports failure with the
                    // overlay-specific message.
                    Toast.makeText(context, R.string.overlay_permission_settings_unavailable, 0).show();
                }

                return unit;

            case 12:
                IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                api.registerApp("YOUR_WECHAT_APP_ID");
                // The only settings case that returns an object other than Unit, so callers must
                // cast the result by kind.
                return api;

            default:
                // Failures here are swallowed with no toast, unlike the numbered cases.
                try {
                    Intent intent = new Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Objects.requireNonNull(Uri.parse("package:" + context.getPackageName()))
                    );
                    // Starting from a non-activity context needs a new task
                    Integer num = 0x10000000;
                    if (context instanceof Activity) {
                        num = null;
                    }
                    int flags = 0;
                    if (num != null) {
                        flags = num;
                    }
                    // For an Activity context the flags are 0, so addFlags leaves the intent
                    // unchanged.
                    context.startActivity(intent.addFlags(flags));
                } catch (Throwable e) {

                }

                return unit;
        }
    }
}
