/*
 * Callback with two modes, chosen by the constructor. Mode 0 publishes selection-handle info from
 * a PositionProvider into an EventData receiver. Mode 1 takes a boolean and sends a command to
 * ScreenRecordingService, logging any failure instead of throwing it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;

public final class MagicControlHandler implements Callback {
    /**
     * 0 when built from a PositionProvider and 1 when built from a Context; payload holds that
     * object.
     */
    public final int mode;
    public final Object payload;
    /**
     * primary and secondary hold the constructor's two booleans in order: isStart and isLeft in
     * mode 0, isEnabled and isSupported in mode 1.
     */
    public final boolean primary;
    public final boolean secondary;

    public MagicControlHandler(boolean isEnabled, Context context, boolean isSupported) {
        this.mode = 1;
        this.primary = isEnabled;
        this.payload = context;
        this.secondary = isSupported;
    }

    public MagicControlHandler(PositionProvider positionProvider, boolean isStart, boolean isLeft) {
        this.mode = 0;
        this.payload = positionProvider;
        this.primary = isStart;
        this.secondary = isLeft;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                PositionProvider provider = (PositionProvider) this.payload;
                EventData receiver = (EventData) object;
                // The position is read once per call, so the handle info reflects where the
                // provider is at that moment.
                final long position = provider.getPosition();
                final boolean isStart = this.primary;
                final boolean isLeft = this.secondary;
                // the handle is visible only when the packed position is not the unspecified marker
                receiver.put(HandleInfoKeys.INFO,
                        new HandleInfo(isStart ? HandleType.SelectionStart : HandleType.SelectionEnd, position,
                                isLeft ? HandleAnchor.Left : HandleAnchor.Right,
                                (0x7fffffff7fffffffL & position) != 9205357640488583168L));
                return unit;
            default:
                // A false value does nothing. For true, primary takes precedence and starts the
                // service with the show-guide action through Toggle.startServiceCompat. The hide
                // action is sent through startService only when primary is false and secondary is
                // true.
                boolean show = (Boolean) object;
                Context context2 = (Context) this.payload;
                if (show) {
                    if (this.primary) {
                        Object result = null;
                        try {
                            // The null check sits inside the try, so a null context becomes a
                            // LoadFailure that is logged rather than thrown.
                            context2.getClass();
                            Intent intent = new Intent(context2, ScreenRecordingService.class)
                                    .setAction("com.zenratia.irecordscreen.recording.service.action.SHOW_MAGIC_CONTROL_GUIDE");
                            Toggle.startServiceCompat(context2, intent);
                            // Success is marked with Unit. A caught throwable becomes a
                            // LoadFailure, and LoadResult.exceptionOf pulls it back out for
                            // logging.
                            result = unit;
                        } catch (Throwable e) {
                            result = new LoadFailure(e);
                        }
                        Throwable errorResult = LoadResult.exceptionOf(result);
                        if (errorResult != null) {
                            VendorSettingsHelper.logErrorWithCause(
                                    "SettingsRoute",
                                    "magicControlGuide: service start failed",
                                    errorResult
                            );
                        }
                    } else if (this.secondary) {
                        Object result = null;
                        try {
                            context2.getClass();
                            Intent intent = new Intent(context2, ScreenRecordingService.class)
                                    .setAction("com.zenratia.irecordscreen.recording.service.action.HIDE_MAGIC_CONTROL");
                            // In this branch the value returned by startService is stored as the
                            // result instead of Unit.
                            result = context2.startService(intent);
                        } catch (Throwable e) {
                            result = new LoadFailure(e);
                        }
                        Throwable errorResult = LoadResult.exceptionOf(result);
                        if (errorResult != null) {
                            VendorSettingsHelper.logErrorWithCause(
                                    "SettingsRoute",
                                    "hideMagicControl: service command failed",
                                    errorResult
                            );
                        }
                    }
                }
                return unit;
        }
    }
}
