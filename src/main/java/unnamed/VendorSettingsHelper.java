/*
 * Collects static helpers for device-specific settings screens, logging and a video editing UI.
 * detectVendor classifies the device from its manufacturer and brand. openBackgroundSettings and
 * openAppSettingsWithFallback turn that into an ordered list of intents, which tryLaunchIntents
 * walks, launching the first one that resolveLaunchIntent can pin to a system activity. The log
 * family filters by the shared logLevel, builds a tag from logTagPrefix and queues records on
 * LogFileHelper.instance without blocking. Composable functions render a settings card, a bitmap
 * preview, an export/share effect and a video segment list whose bounds, selection and position
 * are saved per item id, with snapToGrid and snapMidpoint keeping positions on a 100-unit grid.
 * The rest are standalone utilities: lenient %s formatting, timestamp formatting, binary searches
 * over sorted TextParagraph lists, a byte-buffer field parser and collection helpers, plus
 * abstract instance methods for subclasses.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

public abstract class VendorSettingsHelper {
    /**
     * Lowest priority that log accepts; anything below it returns at once. It also decides whether
     * a throwable is kept in the record: above 3 only its class name goes into the message. The
     * default of 4 lets logInfo, logWarn and the error calls through but drops logDebug.
     */
    public static volatile int logLevel = 4;

    /**
     * Prepended to every tag before the 23-character cut in log, so a long prefix shortens the
     * visible part of each tag.
     */
    public static volatile String logTagPrefix = "";
    public static Thread writerThread;

    public abstract void release();

    /**
     * Takes a single element from a fresh iterator, so an empty collection yields the fallback. A
     * null first element is returned as is, not replaced by the fallback.
     */
    public static Object firstOrDefault(AbstractCollection abstractCollection, Object obj) {
        Iterator itObj = abstractCollection.iterator();
        return itObj.hasNext() ? itObj.next() : obj;
    }

    /**
     * Lists are read by index in constant time. Any other iterable is walked to its end, and that
     * loop calls next() before hasNext(), so it needs at least one element.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            // An empty list has no last element and is handed to UnreachableUtil.throwEmptyList;
            // the null return only follows that call.
            UnreachableUtil.throwEmptyList();
            return null;
        }
        // The do-while keeps the last value returned by next(). For a single element it runs once
        // and returns it.
        Iterator iterator = iterable.iterator();
        Object obj;
        do {
            obj = iterator.next();
        } while (iterator.hasNext());
        return obj;
    }

    /**
     * Picks one of twelve strings: the vendor ordinal chooses the family, and the kind ordinal
     * chooses runtime (0) or activity-launch (1) text. For example, vendor ordinal 2 with kind
     * ordinal 1 gives background_activity_launch_guide_vivo. Any other kind or vendor ordinal goes
     * to UnreachableUtil.throwUnreachable.
     */
    public static int getBackgroundGuideTextRes(BackgroundGuideKind kind) {
        // detectVendor re-reads Build on every call, so the result follows the same checks as
        // openBackgroundSettings, which uses the same ordinals.
        switch (detectVendor().ordinal()) {
            case 0:
                int iOrdinal = kind.ordinal();
                if (iOrdinal != 0) {
                    if (iOrdinal == 1) {
                        return R.string.background_activity_launch_guide_xiaomi;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_xiaomi;
            case 1:
                int iOrdinal2 = kind.ordinal();
                if (iOrdinal2 != 0) {
                    if (iOrdinal2 == 1) {
                        return R.string.background_activity_launch_guide_oppo;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_oppo;
            case 2:
                int iOrdinal3 = kind.ordinal();
                if (iOrdinal3 != 0) {
                    if (iOrdinal3 == 1) {
                        return R.string.background_activity_launch_guide_vivo;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_vivo;
            case 3:
                int iOrdinal4 = kind.ordinal();
                if (iOrdinal4 != 0) {
                    if (iOrdinal4 == 1) {
                        return R.string.background_activity_launch_guide_huawei;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_huawei;
            case 4:
                int iOrdinal5 = kind.ordinal();
                if (iOrdinal5 != 0) {
                    if (iOrdinal5 == 1) {
                        return R.string.background_activity_launch_guide_honor;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_honor;
            case 5:
                int iOrdinal6 = kind.ordinal();
                if (iOrdinal6 != 0) {
                    if (iOrdinal6 == 1) {
                        return R.string.background_activity_launch_guide_android;
                    }
                    UnreachableUtil.throwUnreachable();
                    return 0;
                }
                return R.string.background_runtime_guide_android;
            default:
                UnreachableUtil.throwUnreachable();
                return 0;
        }
    }

    /**
     * Presence test only: an attribute in the Android resource namespace counts even if its value
     * is empty. The same name in another namespace does not count.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Empty default hook; subclasses may override it, unlike the abstract members, which they must
     * implement.
     */
    public void onStateChanged(boolean z) {
    }

    /**
     * Priority 4, so the message is dropped only when logLevel is above 4.
     */
    public static void logInfo(String str, String str2) {
        log(4, str, str2, null);
    }

    /**
     * Each argument is turned into a string, then each %s in the template is replaced in order.
     * Arguments left over go in brackets at the end; unmatched %s stay literal. Example: ("x=%s",
     * 1, 2) gives "x=1 [2]", and ("a=%s b=%s", 1) gives "a=1 b=%s".
     */
    public static String formatMessage(String str, Object... objArr) {
        // A null template becomes the text "null", so formatting still goes ahead instead of
        // failing.
        String str2 = String.valueOf(str);
        // First pass: fix every argument as a string, so a failing toString is dealt with once
        // before any output is built.
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // When toString throws, the placeholder uses the class name and identity hash,
                    // which do not call back into the failing object. The warning goes to a
                    // java.util.logging logger, not to the queue used by log.
                    String str3 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(str3), (Throwable) e);
                    obj = "<" + str3 + " threw " + e.getClass().getName() + ">";
                }
            }
            // Writes the string back into the varargs array, so an array passed in directly by the
            // caller is changed.
            objArr[i] = obj;
        }
        // Sizes the builder at the template length plus 16 characters per argument, to avoid
        // regrowth in typical cases.
        StringBuilder sb = new StringBuilder(str2.length() + (16 * objArr.length));
        int i2 = 0;
        int i3 = 0;
        // Stops at whichever runs out first, arguments or %s markers. i3 always points just past
        // the last marker used, so the text between markers is copied unchanged.
        while (i2 < objArr.length) {
            int iIndexOf = str2.indexOf("%s", i3);
            if (iIndexOf == -1) {
                break;
            }
            sb.append((CharSequence) str2, i3, iIndexOf);
            sb.append(objArr[i2]);
            i3 = iIndexOf + 2;
            i2++;
        }
        // Copies the rest of the template after the last marker used, including any %s with no
        // argument left for it.
        sb.append((CharSequence) str2, i3, str2.length());
        // i2 below the argument count means there were more arguments than markers. The extras are
        // listed comma-separated, for example " [2, 3]".
        if (i2 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Non-blocking logging: the record is only queued on LogFileHelper.instance, and nothing is
     * written here. When no instance exists the call does nothing, and a full queue only bumps the
     * dropped counter, so callers are never slowed down by a logging backlog.
     */
    public static void log(int i, String str, String str2, Throwable th) {
        // Larger numbers are more severe: debug 3, info 4, warn 5, error 6. With logLevel 5, info
        // and debug return here.
        if (logLevel > i) {
            return;
        }
        String str3 = logTagPrefix + str;
        // Tags are cut to 23 characters after the prefix is added. For example, a 4-character
        // prefix plus "VendorBackgroundSettings" is 28 characters, so the last 5 are lost.
        if (str3.length() > 23) {
            str3 = str3.substring(0, 23);
        }
        String str4 = str3;
        if (th != null && logLevel > 3) {
            str2 = str2 + " cause=" + th.getClass().getName();
        }
        try {
            // The instance is read once into a local, so the null check and the offer use the same
            // object even if the static field changes in between.
            LogFileHelper logFileHelper = LogFileHelper.instance;
            if (logFileHelper != null) {
                // Both timestamps are taken: wall-clock time for display and elapsed realtime,
                // which is not affected by clock changes, for ordering.
                if (!logFileHelper.queue.offer(new LogRecord(System.currentTimeMillis(), SystemClock.elapsedRealtime(), i, str4, str2, logLevel > 3 ? null : th))) {
                    logFileHelper.dropped.incrementAndGet();
                }
            }
        } catch (RuntimeException unused) {
        }
    }

    /**
     * Keeps the highest score when z is true and the lowest when z is false. An empty array
     * returns the fallback f. Example: scores 3, 7, 5 give 7 with z true and 3 with z false.
     */
    public static final float findBestValue(LayoutScope layoutScope, boolean z, Candidate[] candidateArr, float f) {
        float fScoreOf = Float.NaN;
        for (Candidate candidate : candidateArr) {
            float fScoreOf2 = layoutScope.scoreOf(candidate);
            // The NaN test seeds the result from the first candidate. With z false the test
            // becomes "new score is not greater", so a tie replaces the current value with the
            // later candidate's.
            if (Float.isNaN(fScoreOf) || z == (fScoreOf2 > fScoreOf)) {
                fScoreOf = fScoreOf2;
            }
        }
        // NaN means nothing was scored (empty array), and then the fallback is returned.
        return Float.isNaN(fScoreOf) ? f : fScoreOf;
    }

    /**
     * Builds the vendor routes for the requested guide kind, adds two generic fallbacks, then
     * tries them in order. Returns true as soon as one activity starts and false if none do. The
     * kind's enum name is only used as a label in the log lines.
     */
    public static boolean openBackgroundSettings(Context context, BackgroundGuideKind backgroundGuideKind) {
        // getClass() here is only a null check: a null context fails at once instead of deep
        // inside intent building.
        context.getClass();
        List routes;
        // Vendor ordinals match detectVendor's grouping. Ordinals 3 and 4 share the same
        // system-manager routes below, and ordinal 5 has no vendor routes, so only the fallbacks
        // are tried.
        switch (detectVendor().ordinal()) {
            case 0:
                int iOrdinal = backgroundGuideKind.ordinal();
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        UnreachableUtil.throwUnreachable();
                        return false;
                    }
                    // Passes both this app's uid and its package name as extras, so the permission
                    // editor can open on this app's own entry.
                    routes = Action.listOfSingle(new Intent("miui.intent.action.APP_PERM_EDITOR").setPackage("com.miui.securitycenter").putExtra("extra_package_uid", android.os.Process.myUid()).putExtra("extra_pkgname", context.getPackageName()));
                } else {
                    // Two routes in order: the power-hide-mode list through an implicit action in
                    // the security center, then an explicit PowerSettings component if the first
                    // does not resolve.
                    Intent intentAddCategory = new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").setPackage("com.miui.securitycenter").addCategory("android.intent.category.DEFAULT");
                    intentAddCategory.getClass();
                    Intent intentComponentIntent = componentIntent("com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
                    routes = Action.listOfArray(new Intent[]{intentAddCategory, intentComponentIntent});
                }
                break;
            case 1:
                int iOrdinal2 = backgroundGuideKind.ordinal();
                if (iOrdinal2 != 0) {
                    if (iOrdinal2 != 1) {
                        UnreachableUtil.throwUnreachable();
                        return false;
                    }
                    // No vendor route for this kind, so the empty list leaves only the app-details
                    // and general settings fallbacks.
                    routes = EmptyLists.INSTANCE;
                } else {
                    routes = Action.listOfArray(new Intent[]{componentIntent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"), componentIntent("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")});
                }
                break;
            case 2:
                int iOrdinal3 = backgroundGuideKind.ordinal();
                if (iOrdinal3 != 0) {
                    if (iOrdinal3 != 1) {
                        UnreachableUtil.throwUnreachable();
                        return false;
                    }
                    // Kind 1 on this vendor goes to the generic security settings action, not to a
                    // vendor component.
                    routes = Action.listOfSingle(new Intent("android.settings.SECURITY_SETTINGS"));
                } else {
                    // The package: URI points the power-usage detail screen at this app.
                    // Objects.requireNonNull only guards the parse result.
                    routes = Action.listOfSingle(new Intent("android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName()))));
                }
                break;
            // Two vendor ordinals fall through to one branch, so both use the same system-manager
            // components.
            case 3:
            case 4:
                int iOrdinal4 = backgroundGuideKind.ordinal();
                if (iOrdinal4 != 0) {
                    if (iOrdinal4 != 1) {
                        UnreachableUtil.throwUnreachable();
                        return false;
                    }
                    routes = EmptyLists.INSTANCE;
                } else {
                    routes = Action.listOfArray(new Intent[]{componentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"), componentIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")});
                }
                break;
            // No vendor-specific screen for this ordinal, so only the fallbacks are tried.
            case 5:
                routes = EmptyLists.INSTANCE;
                break;
            default:
                UnreachableUtil.throwUnreachable();
                return false;
        }
        // The fallbacks go after the vendor routes, so app details and then the top-level settings
        // screen are tried only when every vendor route fails to resolve or start.
        return tryLaunchIntents(context, ListUtils.concatLists(routes, Action.listOfArray(new Intent[]{new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName()))), new Intent("android.settings.SETTINGS")})), backgroundGuideKind.name());
    }

    /**
     * Routes are tried in list order. A route that does not resolve to a system activity is
     * skipped without a log line. A route that resolves but throws ActivityNotFoundException or
     * SecurityException logs a warning and the walk moves on. The first successful start logs its
     * index and returns true.
     */
    public static boolean tryLaunchIntents(Context context, List list, String str) {
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Guard for the route counter wrapping past Integer.MAX_VALUE. i is the zero-based
            // route number printed in the logs.
            if (i < 0) {
                Action.throwIndexOverflow();
                throw null;
            }
            // resolveLaunchIntent returns an explicit copy or null, so only activities that pass
            // its check are ever started.
            Intent intentResolveLaunchIntent = resolveLaunchIntent(context, (Intent) next);
            if (intentResolveLaunchIntent != null) {
                try {
                    // A flag is added to the resolved copy before starting, since the caller's
                    // context may not be an activity.
                    context.startActivity(intentResolveLaunchIntent.addFlags(268435456));
                    logInfo("VendorBackgroundSettings", "open: source=" + str + ", route=" + i);
                    return true;
                } catch (ActivityNotFoundException unused) {
                    logWarn("VendorBackgroundSettings", "open: unavailable source=" + str + ", route=" + i);
                } catch (SecurityException unused2) {
                    logWarn("VendorBackgroundSettings", "open: rejected source=" + str + ", route=" + i);
                }
            }
            i = i2;
        }
        logWarn("VendorBackgroundSettings", "open: no system target, source=" + str);
        return false;
    }

    /**
     * Returns an explicit copy of the intent aimed at the activity the package manager resolves,
     * or null if nothing resolves or the resolved activity fails the application-flag check below.
     */
    private static Intent resolveLaunchIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        packageManager.getClass();
        // Flags 0 means the default match rules. Resolution can still give a chooser-style
        // activity if several match; whatever resolves is then judged by its application flags.
        ResolveInfo resolveInfoResolveActivity = packageManager.resolveActivity(intent, 0);
        if (resolveInfoResolveActivity != null) {
            ActivityInfo activityInfo = resolveInfoResolveActivity.activityInfo;
            if (activityInfo != null) {
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                // only targets that belong to system or updated system apps
                if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                    // The copy keeps the caller's intent unchanged, and fixing the component means
                    // the activity started is the one that was checked.
                    return new Intent(intent).setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                }
            }
        }
        return null;
    }

    /**
     * Tries the caller's intent first, then this app's details page, then the top-level settings
     * screen, using the same resolve-and-start rules as tryLaunchIntents.
     */
    public static boolean openAppSettingsWithFallback(Context context, Intent intent) {
        context.getClass();
        List listOfArray = Action.listOfArray(new Intent[]{intent, new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName()))), new Intent("android.settings.SETTINGS")});
        String action = intent.getAction();
        // The action is only the log label; an intent with no action is logged with an empty
        // source.
        if (action == null) {
            action = "";
        }
        return tryLaunchIntents(context, listOfArray, action);
    }

    /**
     * Snaps j to the nearest point on a 100-unit grid anchored at j2, kept within the range.
     * Example: range [1500, 4500], j2 = 1000, j = 2370: 2370 - 1000 = 1370, + 50 = 1420, / 100 =
     * 14, × 100 = 1400, + 1000 = 2400.
     */
    public static final long snapToGrid(long j, long j2, SnapRange snapRange) {
        snapRange.getClass();
        // The inner clamp limits the input; the outer clamp catches rounding past the range end.
        // With end 4450 and j2 = 1000, j = 4450 rounds to 4500 and is clamped back to 4450.
        // Integer division truncates toward zero, so the rounding is half-up only for values at or
        // above j2.
        return MathUtils.clamp((((MathUtils.clamp(j, snapRange.start, snapRange.end) - j2) + 50) / 100) * 100 + j2, snapRange.start, snapRange.end);
    }

    /**
     * Remembers a ScrollSelector tied to the current Session, then wires two effects to it: one
     * built from the session and selector, and one that reacts to the lifecycle state. The same
     * selector instance is returned on each recomposition until the session changes.
     */
    public static final ScrollSelector rememberPageState(LifecycleState lifecycleState, i82 composer) {
        Session session = (Session) composer.j(SessionLocals.SESSION);
        boolean zChanged = composer.f(session);
        Object value3 = composer.Q();
        Object empty = ComposeDefaults.EMPTY;
        // A session change, or the empty marker on first composition, creates a new
        // ScrollSelector, so state from an old session is not carried over.
        if (zChanged || value3 == empty) {
            value3 = new ScrollSelector();
            composer.n0(value3);
        }
        ScrollSelector scrollSelector2 = (ScrollSelector) value3;
        // The handler captures both the selector and the session, so it is rebuilt when either
        // check reports a change and never holds a stale pair.
        boolean zChanged2 = composer.h(scrollSelector2) | composer.h(session);
        Object value4 = composer.Q();
        if (zChanged2 || value4 == empty) {
            value4 = new LambdaHandler(18, session, scrollSelector2);
            composer.n0(value4);
        }
        // Runs as a side effect with the selector and session as its leading arguments and the
        // remembered handler as its callback.
        CoroutineBuilders.runSideEffect(scrollSelector2, session, (Callback) value4, composer);
        // The lifecycle state is compared by its ordinal, so the coroutine lambda is rebuilt when
        // the selector or the lifecycle state changes.
        boolean zChanged3 = composer.h(scrollSelector2) | composer.d(lifecycleState.ordinal());
        Object value5 = composer.Q();
        if (zChanged3 || value5 == empty) {
            value5 = new CoroutineLambda(scrollSelector2, lifecycleState, null, 28);
            composer.n0(value5);
        }
        // The effect receives the selector and lifecycle state along with the lambda, so a
        // lifecycle change gives the effect a new lambda bound to the new state.
        CoroutineBuilders.runEffect(scrollSelector2, lifecycleState, (d72) value5, composer);
        return scrollSelector2;
    }

    /**
     * Collections.singleton returns an immutable one-element set that allows a null element; add
     * and remove calls on it throw UnsupportedOperationException.
     */
    public static Set singletonSet(Object obj) {
        Set setSingleton = Collections.singleton(obj);
        setSingleton.getClass();
        return setSingleton;
    }

    /**
     * Two passes over the list. First, elements after index i2 that match the predicate are
     * removed, from the end backwards. Then every element from index i up to i2 - 1 is removed
     * without a test. The element at i2 is never tested or removed. Example: [a,b,c,d,e,f], i = 1,
     * i2 = 3, predicate matches e: [a,b,c,d,f], then [a,d,f].
     */
    public static void removeIfInRange(List list, h94 predicate, int i, int i2) {
        // Walking from the end means each removal only shifts elements that have already been
        // visited, so the indices still to be checked stay valid.
        for (int size = list.size() - 1; size > i2; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        // Runs after the first pass, so removals above i2 cannot shift these indices. Going
        // downward keeps i3 pointing at the intended element as the list shrinks.
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }

    /**
     * Splits a byte buffer into typed fields, each a read-only view of its payload. Parsing stops
     * quietly at the first truncated header or bad length, and the fields read so far are
     * returned.
     */
    public static ArrayList parseFieldBuffers(ByteBuffer byteBuffer) {
        // A read-only view has its own position and limit, so parsing leaves the caller's buffer
        // position and limit untouched and keeps the returned views from writing into it.
        ByteBuffer byteBufferAsReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
        ArrayList arrayList = new ArrayList();
        while (byteBufferAsReadOnlyBuffer.hasRemaining()) {
            int i;
            int payloadSize;
            try {
                // header byte: type in bits 3..6, extension flag in bit 2, size-field flag in bit 1
                byte b = byteBufferAsReadOnlyBuffer.get();
                i = (b >> 3) & 15;
                // When the extension flag is set, the byte after the header is read and thrown
                // away; its value does not affect the result.
                if (((b >> 2) & 1) != 0) {
                    byteBufferAsReadOnlyBuffer.get();
                }
                // With the size flag set, the length is read as little-endian base-128: low 7 bits
                // per byte, with the high bit meaning another byte follows, for at most 8 bytes.
                // Example: header 0x0A gives type 1, no extension and the size flag; then 0x03
                // gives a 3-byte payload.
                if (((b >> 1) & 1) != 0) {
                    payloadSize = 0;
                    for (int i2 = 0; i2 < 8; i2++) {
                        byte b2 = byteBufferAsReadOnlyBuffer.get();
                        payloadSize |= (b2 & 0x7f) << (i2 * 7);
                        if ((b2 & 0x80) == 0) {
                            break;
                        }
                    }
                } else {
                    // Without a size field the payload takes everything left, so such a field is
                    // always the last one parsed.
                    payloadSize = byteBufferAsReadOnlyBuffer.remaining();
                }
            } catch (BufferUnderflowException unused) {
                // A header or length cut short by the end of the buffer ends parsing; the fields
                // completed so far are returned rather than an error.
                return arrayList;
            }
            // A negative length, or one longer than the bytes remaining, ends the loop without
            // adding the field, so each returned view lies fully inside the input.
            if (payloadSize < 0 || payloadSize > byteBufferAsReadOnlyBuffer.remaining()) {
                break;
            }
            // The duplicate shares content with the read-only view and starts at the current
            // position. Limiting it to position + payloadSize makes it cover exactly this payload.
            ByteBuffer byteBufferDuplicate = byteBufferAsReadOnlyBuffer.duplicate();
            ((Buffer) byteBufferDuplicate).limit(byteBufferAsReadOnlyBuffer.position() + payloadSize);
            // The view is recorded before the main position moves on, so it still starts at the
            // payload's first byte.
            arrayList.add(new FieldBuffer(i, byteBufferDuplicate));
            ((Buffer) byteBufferAsReadOnlyBuffer).position(byteBufferAsReadOnlyBuffer.position() + payloadSize);
        }
        return arrayList;
    }

    /**
     * Always throws. Bit n of i2 marks field n as required and bit n of i marks it as seen. Each
     * required field not seen is named through descriptor.f(n), and the message uses
     * descriptor.a() as the serial name.
     */
    public static final void throwMissingFields(int i, int i2, i55 descriptor) {
        descriptor.getClass();
        ArrayList arrayList = new ArrayList();
        // Required-but-missing bits. Example: seen 0b101, required 0b111 gives 0b010, so only
        // index 1 is reported and the singular message is used.
        int i3 = (~i) & i2;
        // Only the low 32 bits are checked. The unsigned shift feeds in zeros, so a set sign bit
        // does not repeat across iterations.
        for (int i4 = 0; i4 < 32; i4++) {
            if ((i3 & 1) != 0) {
                arrayList.add(descriptor.f(i4));
            }
            i3 >>>= 1;
        }
        String strA = descriptor.a();
        strA.getClass();
        // Exactly one missing field gives the singular wording with the name quoted. Otherwise the
        // list's own toString is used, for example "Fields [a, b] are required...".
        throw new UnknownFieldIndexException(arrayList.size() == 1 ? "Field '" + ((String) arrayList.get(0)) + "' is required for type with serial name '" + strA + "', but it was missing" : "Fields " + arrayList + " are required for type with serial name '" + strA + "', but they were missing", null);
    }

    /**
     * Classifies the device by substring matches on manufacturer and brand together. The first
     * group that matches wins, in this order: Xiaomi (xiaomi/redmi/poco), OPPO
     * (oppo/oneplus/realme), vivo (vivo/iqoo), Honor, Huawei, then OTHER.
     */
    public static VendorType detectVendor() {
        // Manufacturer and brand are joined with a space so either field can match. A device whose
        // manufacturer and brand name different vendors is classified by whichever group is
        // checked first.
        String str = Build.MANUFACTURER + " " + Build.BRAND;
        // Locale.ROOT makes lowercasing the same on every device locale, so matches such as
        // "xiaomi" do not depend on the locale's casing rules.
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lowerCase = str.toLowerCase(locale);
        lowerCase.getClass();
        if (!StringUtils.containsText(lowerCase, "xiaomi", false) && !StringUtils.containsText(lowerCase, "redmi", false) && !StringUtils.containsText(lowerCase, "poco", false)) {
            if (!StringUtils.containsText(lowerCase, "oppo", false) && !StringUtils.containsText(lowerCase, "oneplus", false) && !StringUtils.containsText(lowerCase, "realme", false)) {
                if (!StringUtils.containsText(lowerCase, "vivo", false) && !StringUtils.containsText(lowerCase, "iqoo", false)) {
                    // Honor is checked before Huawei, so a string that contains both is classified
                    // as HONOR.
                    if (StringUtils.containsText(lowerCase, "honor", false)) {
                        return VendorType.HONOR;
                    }
                    if (StringUtils.containsText(lowerCase, "huawei", false)) {
                        return VendorType.HUAWEI;
                    }
                    return VendorType.OTHER;
                }
                return VendorType.VIVO;
            }
            return VendorType.OPPO;
        }
        return VendorType.XIAOMI;
    }

    /**
     * Priority 5: logged unless logLevel is raised above 5.
     */
    public static void logWarn(String str, String str2) {
        log(5, str, str2, null);
    }

    /**
     * Composable card: resolves default arguments, adds a semantics label when str is non-null,
     * and emits one node with a container modifier built from the scope, shape, sentinel and
     * float. When the skip check passes, nothing is rebuilt. Either way, a recompose lambda with
     * the resolved arguments is stored so the card can be redrawn alone.
     */
    public static final void SettingsCard(CardScope cardScope, String str, ph3 modifier, CardShape cardShape, CacheSentinel cacheSentinel, float f, i82 composer, int i, int i2) {
        composer.f0(1142754848);
        // Builds the changed mask: each parameter adds a pair of bits from a composer comparison,
        // unless the caller's i already carries bits for that slot.
        int iF = (composer.h(cardScope) ? 4 : 2) | i;
        if ((i & 48) == 0) {
            iF |= composer.f(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iF |= composer.f(modifier) ? 256 : 128;
        }
        int i3 = i2 & 8;
        CardShape cardShapeDEFAULT;
        if (i3 != 0) {
            iF |= 3072;
            cardShapeDEFAULT = cardShape;
        } else if ((i & 3072) == 0) {
            cardShapeDEFAULT = cardShape;
            iF |= composer.f(cardShape) ? 2048 : 1024;
        } else {
            cardShapeDEFAULT = cardShape;
        }
        int i5 = i2 & 16;
        if (i5 != 0) {
            iF |= 24576;
        } else if ((i & 24576) == 0) {
            iF |= composer.f(cacheSentinel) ? 16384 : 8192;
        }
        int i6 = i2 & 32;
        int i7;
        if (i6 != 0) {
            i7 = iF | 196608;
        } else {
            i7 = iF | (composer.c(f) ? 131072 : 65536);
        }
        int i8 = i7 | ((i2 & 64) != 0 ? 1572864 : composer.f(null) ? 1048576 : 524288);
        CacheSentinel cacheSentinelDEFAULT;
        // Low bit of the mask plus the mask test decide between composing and skipping. When it is
        // false, composer.Y() is called and the passed values are kept.
        if (composer.V(i8 & 1, (i8 & 599187) != 599186)) {
            // Defaults are resolved here: shape becomes ConfigKind.DEFAULT, the sentinel becomes
            // ThemeDefaults.DEFAULT, and the float becomes 1.0f, each only when its i2 bit is set.
            if (i3 != 0) {
                cardShapeDEFAULT = ConfigKind.DEFAULT;
            }
            if (i5 != 0) {
                cacheSentinelDEFAULT = ThemeDefaults.DEFAULT;
            } else {
                cacheSentinelDEFAULT = cacheSentinel;
            }
            if (i6 != 0) {
                f = 1.0f;
            }
            ph3 semantics = mh3.a;
            Object empty = ComposeDefaults.EMPTY;
            // With a null str no label is attached, but the e0/q calls stay balanced in both
            // branches so the group structure is the same either way.
            if (str != null) {
                composer.e0(1899222916);
                boolean descriptionChanged = (i8 & 112) == 32;
                Object objRememberedValue = composer.Q();
                if (descriptionChanged || objRememberedValue == empty) {
                    objRememberedValue = new LabelSetter(str, 11);
                    composer.n0(objRememberedValue);
                }
                semantics = ModifierUtils.onEditable(semantics, false, (Callback) objRememberedValue);
                composer.q(false);
            } else {
                composer.e0(1899381698);
                composer.q(false);
            }
            // The caller's modifier is extended with the semantics first, then wrapped, then
            // combined with the scope, shape, sentinel and float.
            ph3 containerModifier = ComposeMutation.createContainerModifier(ModifierWrap.wrap(modifier.d(semantics)), cardScope, cardShapeDEFAULT, cacheSentinelDEFAULT, f, null, 2);
            // The slot factory is remembered with no inputs, so it is stored once on first
            // composition and reused afterwards.
            Object objRememberedValue2 = composer.Q();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = SlotFactory.DEFAULT;
                composer.n0(objRememberedValue2);
            }
            LayoutRule layoutRule = (LayoutRule) objRememberedValue2;
            // The hash of composer.T and the resolved modifier are computed before the node is
            // opened, then written in through Keys.SET_MODIFIER and Keys.SET_HASH below.
            int iHashCode = Long.hashCode(composer.T);
            ph3 modifierResolveModifier = ky.B(composer, containerModifier);
            ContentState contentStateL = composer.l();
            Themes.instance.getClass();
            EmptyContext emptyContext = Keys.emptyContext;
            composer.h0();
            // One branch passes emptyContext to composer.k and the other calls composer.q0; both
            // are followed by the same four value writes and a side-effect registration.
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.SET_SCOPE, composer, layoutRule);
            CommonUtils.updateComposerValue(Keys.SET_CONTENT, composer, contentStateL);
            CommonUtils.registerSideEffect(composer, Keys.SIDE_EFFECT);
            CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, modifierResolveModifier);
            CommonUtils.updateComposerValue(Keys.SET_HASH, composer, Integer.valueOf(iHashCode));
            composer.q(true);
        } else {
            composer.Y();
            cacheSentinelDEFAULT = cacheSentinel;
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new SettingsCardLambda(cardScope, str, modifier, cardShapeDEFAULT, cacheSentinelDEFAULT, f, i, i2);
        }
    }

    /**
     * Wraps the bitmap in a BitmapHolder remembered per imageSource and shows it through
     * SettingsCard with the default shape and a float of 1.0f. Only the sentinel default is read
     * from i2; the shape is always ConfigKind.DEFAULT.
     */
    public static final void BitmapPreview(ImageSource imageSource, String str, ph3 modifier, CacheSentinel cacheSentinel, i82 composer, int i, int i2) {
        ShapeConfig shapeConfig = ConfigKind.DEFAULT;
        Bitmap bitmap = imageSource.bitmap;
        // i2 bit 16 selects ThemeDefaults.DEFAULT instead of the passed sentinel, the same bit
        // SettingsCard uses for that slot.
        CacheSentinel cacheSentinel2 = (i2 & 16) != 0 ? ThemeDefaults.DEFAULT : cacheSentinel;
        // The holder is rebuilt only when the image source changes or nothing is stored yet, so a
        // new source brings a new size and a fresh sampleSize.
        boolean zF = composer.f(imageSource);
        Object objRememberedValue = composer.Q();
        if (zF || objRememberedValue == ComposeDefaults.EMPTY) {
            // width in the high 32 bits, height in the low 32 bits
            long jSize = ((long) bitmap.getWidth() << 32) | (bitmap.getHeight() & 4294967295L);
            BitmapHolder bitmapHolder = new BitmapHolder(imageSource, jSize);
            objRememberedValue = bitmapHolder;
            // sampleSize is set to 1 after construction, before the holder is stored, so every
            // newly remembered holder starts at 1.
            bitmapHolder.sampleSize = 1;
            composer.n0(objRememberedValue);
        }
        // Passes i2 = 0 because every argument is already resolved here. The mask forwards the
        // caller's bits for the modifier and sentinel slots and sets a fixed bit for the holder.
        SettingsCard((BitmapHolder) objRememberedValue, str, modifier, shapeConfig, cacheSentinel2, 1.0f, composer, (i & 896) | 8 | (i & 7168) | (57344 & i), 0);
    }

    /**
     * Composable that builds a saveable state from the VALUE_REGISTRY local and an app scope, then
     * passes it to the content lambda through CoroutineConstants.collectEffect. Skips work when
     * the skip check passes.
     */
    public static final void ProviderScope(ActionOptions actionOptions, i82 composer, int i) {
        composer.f0(-709502251);
        // Only one parameter, so the skip test looks at the low two bits of the caller's mask.
        if (composer.V(i & 1, (i & 3) != 2)) {
            // The registry is the only input in the saved-state key array, so a different registry
            // leads to a different saved value.
            Object[] objArr = new Object[1];
            CoroutineScopeImpl coroutineScopeImpl = LocalsHolder.VALUE_REGISTRY;
            ValueRegistry valueRegistry = (ValueRegistry) composer.j(coroutineScopeImpl);
            objArr[0] = valueRegistry;
            AppScope appScope = hj2.X(composer);
            // The saver is built from a SaverLambda and a DispatchLambda that captures the
            // registry and scope. It is recreated on every composition; only the initializer is
            // remembered.
            SaverLambda saverLambda = new SaverLambda(21);
            DispatchLambda dispatchLambda = new DispatchLambda(27, valueRegistry, appScope);
            CombinedSource combinedSource = new CombinedSource(0, saverLambda, dispatchLambda);
            // The initializer is rebuilt when the registry or the app scope changes, so a new
            // state never uses an old scope.
            boolean zH = composer.h(valueRegistry) | composer.h(appScope);
            Object objRememberedValue = composer.Q();
            if (zH || objRememberedValue == ComposeDefaults.EMPTY) {
                objRememberedValue = new RegistryStateInit(3, valueRegistry, appScope);
                composer.n0(objRememberedValue);
            }
            // MathUtils.rememberSavedWithSaver is given the key array, the saver and the
            // initializer, and the result is cast to FlowCollectorWrapper for the collect step.
            FlowCollectorWrapper flowCollectorWrapper = (FlowCollectorWrapper) MathUtils.rememberSavedWithSaver(objArr, combinedSource, (ValueProducer) objRememberedValue, composer, 0);
            // Content is wrapped in a composable lambda with a fixed key and receives both the
            // caller's options and the wrapper.
            CoroutineConstants.collectEffect(coroutineScopeImpl.asState(flowCollectorWrapper), ComposeMutation.composableLambda(-412824043, new ProviderScopeLambda(20, actionOptions, flowCollectorWrapper), composer), composer, 56);
        } else {
            composer.Y();
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ProviderScopeRecompose(actionOptions, i, 3);
        }
    }

    /**
     * Composable that starts export/share work as a coroutine effect. The effect object is rebuilt
     * whenever any input or any of the three loaded strings changes. Optional callback3 and
     * valueProducerM8 fall back to stub defaults that are created once.
     */
    public static final void ExportShareActions(String str, Set set, q02 coroutineDispatcher, ExclusiveRunner exclusiveRunner, boolean z, Callback callback, Callback callback2, ValueProducer valueProducerM7, Callback callback3, ValueProducer valueProducerM8, i82 composer, int i, int i2) {
        int iF;
        // Each getClass() is a null check on a required argument. str, callback3 and
        // valueProducerM8 are not checked.
        set.getClass();
        coroutineDispatcher.getClass();
        exclusiveRunner.getClass();
        callback.getClass();
        callback2.getClass();
        valueProducerM7.getClass();
        composer.f0(1623435850);
        if ((i & 6) == 0) {
            iF = (composer.f(str) ? 4 : 2) | i;
        } else {
            iF = i;
        }
        if ((i & 48) == 0) {
            iF |= ((i & 64) == 0 ? composer.f(set) : composer.h(set)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iF |= ((i & 512) == 0 ? composer.f(coroutineDispatcher) : composer.h(coroutineDispatcher)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iF |= composer.f(exclusiveRunner) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iF |= composer.g(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            iF |= composer.h(callback) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            iF |= composer.h(callback2) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            iF |= composer.h(valueProducerM7) ? 8388608 : 4194304;
        }
        int i3 = i2 & 256;
        Callback callback4;
        if (i3 != 0) {
            iF |= 100663296;
            callback4 = callback3;
        } else {
            callback4 = callback3;
            if ((100663296 & i) == 0) {
                iF |= composer.h(callback3) ? 67108864 : 33554432;
            }
        }
        // i2 bit 512 does the same for valueProducerM8.
        int i4 = i2 & 512;
        ValueProducer valueProducer;
        if (i4 != 0) {
            iF |= 805306368;
            valueProducer = valueProducerM8;
        } else {
            valueProducer = valueProducerM8;
            if ((i & 805306368) == 0) {
                iF |= composer.h(valueProducerM8) ? 536870912 : 268435456;
            }
        }
        // When this test says the call can be skipped, composer.Y() runs and no effect is rebuilt;
        // the recompose lambda is still stored below.
        if (composer.V(iF & 1, (iF & 306783379) != 306783378)) {
            Object objF0 = ComposeDefaults.EMPTY;
            if (i3 != 0) {
                Object objRememberedValue = composer.Q();
                if (objRememberedValue == objF0) {
                    objRememberedValue = new ConstantLambda(22);
                    composer.n0(objRememberedValue);
                }
                callback4 = (Callback) objRememberedValue;
            }
            if (i4 != 0) {
                Object objRememberedValue2 = composer.Q();
                if (objRememberedValue2 == objF0) {
                    objRememberedValue2 = new SwitchProvider(8);
                    composer.n0(objRememberedValue2);
                }
                valueProducer = (ValueProducer) objRememberedValue2;
            }
            // The Context and the three localized strings are read on every composition, so a
            // configuration change that alters them also rebuilds the effect.
            Context context = (Context) composer.j(mb.b);
            String strStringResource = StringResources.stringResource(R.string.video_action_export_success, composer);
            String strStringResource2 = StringResources.stringResource(R.string.video_action_share_chooser, composer);
            String strStringResource3 = StringResources.stringResource(R.string.video_action_share_failed, composer);
            boolean z2 = (iF & 896) == 256 || ((iF & 512) != 0 && composer.h(coroutineDispatcher));
            // Combines change checks on every captured input, including Context and the strings.
            // Any change, or the empty marker, rebuilds SetupCoroutine so it never captures stale
            // values.
            boolean z3 = ((iF & 112) == 32 || ((iF & 64) != 0 && composer.h(set))) | z2 | ((iF & 14) == 4) | ((458752 & iF) == 131072) | ((3670016 & iF) == 1048576) | ((57344 & iF) == 16384) | ((iF & 7168) == 2048) | composer.f(strStringResource) | composer.h(context) | composer.f(strStringResource2) | composer.f(strStringResource3) | ((29360128 & iF) == 8388608) | ((1879048192 & iF) == 536870912) | ((234881024 & iF) == 67108864);
            Object objRememberedValue3 = composer.Q();
            if (z3 || objRememberedValue3 == objF0) {
                SetupCoroutine setupCoroutine = new SetupCoroutine(coroutineDispatcher, set, str, callback, callback2, z, exclusiveRunner, strStringResource, strStringResource3, valueProducerM7, context, valueProducer, callback4, strStringResource2, null);
                composer.n0(setupCoroutine);
                objRememberedValue3 = setupCoroutine;
            }
            // str and the dispatcher go to runEffect with the coroutine object; the remaining
            // inputs reach the coroutine only through its captured fields.
            CoroutineBuilders.runEffect(str, coroutineDispatcher, (d72) objRememberedValue3, composer);
        } else {
            composer.Y();
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The recompose lambda holds the resolved callback4 and valueProducer, so a redraw
            // reuses the chosen defaults.
            recomposeScope.d = new ComposableRenderer(str, set, coroutineDispatcher, exclusiveRunner, z, callback, callback2, valueProducerM7, callback4, valueProducer, i, i2);
        }
    }

    /**
     * Composable that creates an ImageProcessor per source, starts a side effect for it, and
     * passes it to the content lambda. LiveContent below follows the same pattern with a
     * BindingHolder.
     */
    public static final void ObservedContent(q54 source, ActionOptions actionOptions, i82 composer, int i) {
        int iF;
        composer.f0(763717810);
        if ((i & 6) == 0) {
            iF = (composer.h(source) ? 4 : 2) | i;
        } else {
            iF = i;
        }
        if ((i & 48) == 0) {
            iF |= composer.h(actionOptions) ? 32 : 16;
        }
        // Skips only when the mask says nothing changed and composer.F() agrees. Otherwise the
        // nested e0/q groups are opened and closed in matching order.
        if (!((iF & 19) == 18 && composer.F())) {
            composer.e0(1671328091);
            composer.e0(1337960146);
            // The processor is rebuilt when the source changes, and the effect lambda is keyed on
            // the processor, so a new source gives a new processor and a new effect.
            boolean zH = composer.f(source);
            Object objRememberedValue = composer.Q();
            Object empty = ComposeDefaults.EMPTY;
            if (zH || objRememberedValue == empty) {
                objRememberedValue = new ImageProcessor(source);
                composer.n0(objRememberedValue);
            }
            ImageProcessor imageProcessor = (ImageProcessor) objRememberedValue;
            composer.q(false);
            composer.e0(1337962499);
            // Remembered against the processor instance, so the lambda is not rebuilt on every
            // recomposition.
            boolean zH2 = composer.h(imageProcessor);
            Object objRememberedValue2 = composer.Q();
            if (zH2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new CameraSuspendLambda(imageProcessor, null, 22);
                composer.n0(objRememberedValue2);
            }
            d72 effect = (d72) objRememberedValue2;
            composer.q(false);
            // Runs after both remembered values exist, with the source passed as its last
            // argument.
            CoroutineBuilders.runSideEffectOf(effect, composer, source);
            composer.q(false);
            // Only the content lambda's bits of the mask are passed on, so it can use its own
            // change information.
            actionOptions.invoke(imageProcessor, composer, iF & 112);
        } else {
            composer.Y();
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeSlotLambda(source, actionOptions, i, 4);
        }
    }

    /**
     * Same structure as ObservedContent, except the object handed to the content is a
     * BindingHolder and the effect is a BindingLambda.
     */
    public static final void LiveContent(q54 source, ActionOptions actionOptions, i82 composer, int i) {
        int iF;
        composer.f0(1909348570);
        if ((i & 6) == 0) {
            iF = (composer.h(source) ? 4 : 2) | i;
        } else {
            iF = i;
        }
        if ((i & 48) == 0) {
            iF |= composer.h(actionOptions) ? 32 : 16;
        }
        if (!((iF & 19) == 18 && composer.F())) {
            composer.e0(-437514019);
            composer.e0(1997234251);
            boolean zH = composer.f(source);
            Object objRememberedValue = composer.Q();
            Object empty = ComposeDefaults.EMPTY;
            // A new source builds a new BindingHolder; the effect lambda below follows the holder.
            if (zH || objRememberedValue == empty) {
                objRememberedValue = new BindingHolder(source);
                composer.n0(objRememberedValue);
            }
            BindingHolder bindingHolder = (BindingHolder) objRememberedValue;
            composer.q(false);
            composer.e0(1997236700);
            boolean zH2 = composer.h(bindingHolder);
            Object objRememberedValue2 = composer.Q();
            if (zH2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new BindingLambda(bindingHolder, null, 0);
                composer.n0(objRememberedValue2);
            }
            d72 effect = (d72) objRememberedValue2;
            composer.q(false);
            CoroutineBuilders.runSideEffectOf(effect, composer, source);
            composer.q(false);
            // Hands the holder to the caller's content along with its slice of the changed mask.
            actionOptions.invoke(bindingHolder, composer, iF & 112);
        } else {
            composer.Y();
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeSlotLambda(source, actionOptions, i, 6);
        }
    }

    /**
     * Segment editor for one item. Bounds, selected index, position and snapshot history are saved
     * and keyed by the item id, while the list, player, last-seek time and flag are only
     * remembered. Segments are rebuilt from the flat bounds list, the selection is clamped, a snap
     * range and position are derived, and two effects seek the player and scroll to the selected
     * segment before the panel is drawn.
     */
    public static final void VideoSegmentList(ItemHolder itemHolder, ActionHandler actionHandler, boolean z, d72 onChange, Callback callback, ph3 modifier, i82 composer, int i) {
        composer.f0(-643513475);
        int i4;
        if ((i & 6) == 0) {
            i4 = (((i & 8) == 0 ? composer.f(itemHolder) : composer.h(itemHolder)) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= ((i & 64) == 0 ? composer.f(actionHandler) : composer.h(actionHandler)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composer.g(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i4 |= composer.h(onChange) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i4 |= composer.h(callback) ? 16384 : 8192;
        }
        int i5 = (196608 & i) == 0 ? i4 | (composer.f(modifier) ? 131072 : 65536) : i4;
        // Skip test over the changed mask; when it fails, composer.Y() runs and only the recompose
        // lambda is stored.
        if (composer.V(i5 & 1, (i5 & 74899) != 74898)) {
            // Every saved value uses the item id as its only key, so switching to another item
            // starts fresh state instead of reusing the previous one.
            Object[] keys = new Object[1];
            String id = itemHolder.id;
            keys[0] = id;
            int i6 = i5 & 14;
            boolean holderChanged = i6 == 4 || ((i5 & 8) != 0 && composer.h(itemHolder));
            Object boundsInit = composer.Q();
            Object empty = ComposeDefaults.EMPTY;
            if (holderChanged || boundsInit == empty) {
                boundsInit = new ItemStateInitializer(itemHolder, 0);
                composer.n0(boundsInit);
            }
            // Bounds are initialized from the item holder (ItemStateInitializer variant 0) and
            // rebuilt when the holder changes.
            ql3 boundsState = (ql3) MathUtils.rememberSaved(keys, (ValueProducer) boundsInit, composer, 0);
            Object[] keys1 = {id};
            Object indexInit = composer.Q();
            if (indexInit == empty) {
                indexInit = new DefaultStateFactory(17);
                composer.n0(indexInit);
            }
            // Selected index comes from a holder-independent factory (variant 17); only the id key
            // resets it.
            o04 selectedIndexState = (o04) MathUtils.rememberSaved(keys1, (ValueProducer) indexInit, composer, 48);
            Object[] keys2 = {id};
            boolean holderChanged2 = i6 == 4 || ((i5 & 8) != 0 && composer.h(itemHolder));
            Object positionInit = composer.Q();
            if (holderChanged2 || positionInit == empty) {
                positionInit = new ItemStateInitializer(itemHolder, 1);
                composer.n0(positionInit);
            }
            // The position state reads the holder through ItemStateInitializer variant 1 and is
            // read below with getLong.
            LongPayload positionState = (LongPayload) MathUtils.rememberSaved(keys2, (ValueProducer) positionInit, composer, 0);
            Object[] keys3 = {id};
            Object snapshotsInit = composer.Q();
            if (snapshotsInit == empty) {
                snapshotsInit = new DefaultStateFactory(18);
                composer.n0(snapshotsInit);
            }
            // Holds past SplitSnapshot entries; addSortedEntry keeps the last 30.
            ql3 snapshotsState = (ql3) MathUtils.rememberSaved(keys3, (ValueProducer) snapshotsInit, composer, 48);
            // These remembered values are not saved, so they are rebuilt when the id changes but
            // not restored after the activity is recreated.
            boolean idChanged = composer.f(id);
            Object listValue = composer.Q();
            if (idChanged || listValue == empty) {
                listValue = States.mutableOf(EmptyLists.INSTANCE);
                composer.n0(listValue);
            }
            ql3 listState = (ql3) listValue;
            // One player per item id, obtained through PlayerFactory.rememberPlayer.
            ExoPlayer player = PlayerFactory.rememberPlayer(0, 2, composer, id);
            boolean idChanged2 = composer.f(id);
            Object seekValue = composer.Q();
            if (idChanged2 || seekValue == empty) {
                // Last-seek time for seekPlayerSafely's throttle; it starts at 0, so the first
                // throttled seek on a new item always goes through.
                seekValue = new LongPayload(0L);
                composer.n0(seekValue);
            }
            LongPayload lastSeekState = (LongPayload) seekValue;
            boolean idChanged3 = composer.f(id);
            Object flagValue = composer.Q();
            if (idChanged3 || flagValue == empty) {
                // The flag starts false for each new id.
                flagValue = States.mutableOf(Boolean.FALSE);
                composer.n0(flagValue);
            }
            ql3 flagState = (ql3) flagValue;
            // bounds are stored flat as [start0, end0, start1, end1, ...]
            ArrayList pairs = ListUtils.chunked(2, (List) boundsState.getValue());
            // Capacity from the pair count; Action.sizeOrDefault's second argument is used when no
            // size can be read.
            ArrayList segments = new ArrayList<>(Action.sizeOrDefault(pairs, 10));
            int size = pairs.size();
            int i9 = 0;
            while (i9 < size) {
                Object item = pairs.get(i9);
                i9++;
                List pair = (List) item;
                segments.add(new TimeSegment(((Number) pair.get(0)).longValue(), ((Number) pair.get(1)).longValue()));
            }
            // The saved index may point past the end after segments are merged, so it is clamped
            // into the current list before use. For example, index 3 with two segments becomes 1.
            int selectedIndex = MathUtils.clampInt(selectedIndexState.g(), 0, segments.size() - 1);
            TimeSegment segment = (TimeSegment) segments.get(selectedIndex);
            long start = segment.start;
            long end = segment.end;
            // The usable range keeps 500 units from each edge. Its end is the last 100-grid point,
            // counted from the segment start, that does not pass end - 500.
            long rangeStart = start + 500L;
            long rangeEndLimit = end - 500L;
            SnapRange snapRange;
            // A segment shorter than 1000 has no usable range, so the position falls back to the
            // segment start.
            if (rangeEndLimit < rangeStart) {
                snapRange = null;
            } else {
                // Example: segment [1000, 5230] gives limit 4730, offset (3730 / 100) × 100 =
                // 3700, range [1500, 4700]. Both ends lie on the grid anchored at the segment
                // start.
                long offset = (rangeEndLimit - start) / 100L * 100L;
                snapRange = new SnapRange(rangeStart, offset + start);
            }
            // hasRange, minPosition, maxPosition and position are what the panel uses for its
            // slider bounds and value.
            boolean hasRange = snapRange != null;
            long minPosition;
            if (snapRange != null) {
                minPosition = snapRange.start;
            } else {
                minPosition = start;
            }
            long maxPosition = snapRange != null ? snapRange.end : start;
            long position;
            if (snapRange != null) {
                // Snapping against the segment start keeps the saved position on the same grid as
                // the range, even after the selected segment changes.
                position = snapToGrid(positionState.getLong(), start, snapRange);
            } else {
                position = start;
            }
            // A single segment spanning [0, durationMs] means the item is unsplit; any other
            // bounds list counts as split.
            boolean isSplit = !MediaHelpers.areEqual((List) boundsState.getValue(), Action.listOfArray(new Long[]{0L, itemHolder.durationMs}));
            ListScrollState scrollState = ScrollStates.rememberState(0, 3, composer);
            Integer indexKey = selectedIndex;
            Long startKey = start;
            Long endKey = end;
            // The seek effect is rebuilt when the player or the snapped position changes and runs
            // against keys made of the selected index and segment edges.
            boolean seekChanged = composer.h(player) | composer.e(position);
            Object seekEffect = composer.Q();
            if (seekChanged || seekEffect == empty) {
                seekEffect = new SeekEffect(player, position, null);
                composer.n0(seekEffect);
            }
            // Keying on index, start and end means switching or resizing the selected segment
            // triggers the effect again.
            CoroutineBuilders.runEffectWithKeys(indexKey, startKey, endKey, (d72) seekEffect, composer);
            Integer indexKey2 = selectedIndex;
            Integer countKey = segments.size();
            // The scroll effect captures the list state and selected index and is keyed on the
            // index and segment count, so adding or removing a segment also scrolls.
            boolean scrollChanged = composer.f(scrollState) | composer.d(selectedIndex);
            Object scrollEffect = composer.Q();
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new ScrollToSegmentEffect(scrollState, selectedIndex, null, 4);
                composer.n0(scrollEffect);
            }
            // Runs after the seek effect is set up; both use the same selectedIndex value from
            // this composition.
            CoroutineBuilders.runEffect(indexKey2, countKey, (d72) scrollEffect, composer);
            // The panel content receives every state object plus the derived segment, range and
            // position, so edits made inside the panel write back to the saved states above.
            Panels.panel(modifier, 4.0F, 8.0F,
                    ComposeMutation.composableLambda(482473287,
                    new SegmentListContent(player, z, isSplit, callback, itemHolder, segments, snapshotsState, hasRange, minPosition, maxPosition, position, flagState, positionState, segment, snapRange, listState, boundsState, selectedIndexState, selectedIndex, lastSeekState, scrollState,
                    actionHandler, onChange), composer), composer, ((i5 >> 15) & 14) | 3504, 0);
        } else {
            composer.Y();
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // Redraw lambda holding the same arguments and the original mask.
            recomposeScope.d = new SegmentListRecompose(itemHolder, actionHandler, z, onChange, callback, modifier, i, 10);
        }
    }

    /**
     * Pauses the player first, then seeks unless throttled. With z true, a seek within 100 ms of
     * the last recorded one is dropped. The time is recorded only when a seek happens. Example:
     * last 1000, now 1060, skipped; now 1120, seeks and stores 1120.
     */
    public static final void seekPlayerSafely(ExoPlayer exoPlayer, LongPayload longPayload, long j, boolean z) {
        PlayerHandle playerHandle = (PlayerHandle) exoPlayer;
        // The pause happens even when the seek is dropped, so dragging always stops playback.
        playerHandle.pause();
        long jUptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis does not jump with wall-clock changes, so the throttle window stays
        // accurate.
        if (z && jUptimeMillis - longPayload.getLong() < 100) {
            return;
        }
        // Stored before the seek call, so the next throttled call measures from this seek.
        longPayload.setLong(jUptimeMillis);
        playerHandle.seekTo(j);
    }

    /**
     * Appends a snapshot of the current bounds, selected index and position to the history and
     * keeps only the newest 30. When a 31st is added, the oldest is dropped.
     */
    public static final void addSortedEntry(ql3 mutableState, ql3 mutableState2, o04 indexState, LongPayload longPayload) {
        List list = (List) mutableState.getValue();
        // The snapshot holds the bounds list object as it is now. Later edits must replace the
        // list through the state, not change it in place, for the snapshot to stay as it was.
        SplitSnapshot splitSnapshot = new SplitSnapshot((List) mutableState2.getValue(), indexState.g(), longPayload.getLong());
        list.getClass();
        // A new list is built and set into the state, so observers of the history state see a
        // change.
        mutableState.setValue(ListUtils.takeLastItems(30, ListUtils.plusItem(list, splitSnapshot)));
    }

    /**
     * Composable screen that renders a titled section tagged "screen_video_split", with
     * SplitContent as its body. The recompose lambda stores the modifier that was used, for later
     * redraws.
     */
    public static final void VideoSplitScreen(String str, ItemHolder itemHolder, ActionHandler actionHandler, ScreenFrame screenFrame, d72 function2, Callback callback, ValueProducer valueProducerM7, ph3 modifier, i82 composer, int i) {
        ph3 modifier2;
        // getClass() calls are null checks on the required arguments. itemHolder and modifier are
        // not checked.
        str.getClass();
        actionHandler.getClass();
        screenFrame.getClass();
        function2.getClass();
        callback.getClass();
        valueProducerM7.getClass();
        composer.f0(-1472015851);
        // Every change bit is computed fresh; the fixed constant at the end is ORed in without a
        // composer check.
        int iF = i | (composer.f(itemHolder) ? 32 : 16) | (composer.f(actionHandler) ? 256 : 128) | (composer.f(screenFrame) ? 2048 : 1024) | (composer.h(function2) ? 16384 : 8192) | (composer.h(callback) ? 131072 : 65536) | (composer.h(valueProducerM7) ? 1048576 : 524288) | 12582912;
        if (composer.V(iF & 1, (iF & 4793489) != 4793488)) {
            mh3 companion = mh3.a;
            // Only the frame and producer bits are forwarded to renderSection, shifted into its
            // own slot layout, with a fixed block of bits added.
            CoroutineBuilders.renderSection(screenFrame, R.string.video_split_title, valueProducerM7, Toggle.testTag(companion, "screen_video_split"), null, ComposeMutation.composableLambda(871435741, new SplitContent(itemHolder, valueProducerM7, actionHandler, function2, callback), composer), composer, ((iF >> 9) & 14) | 196608 | ((iF >> 12) & 896));
            modifier2 = companion;
        } else {
            composer.Y();
            modifier2 = modifier;
        }
        ai4 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new SplitScreenRecompose(str, itemHolder, actionHandler, screenFrame, function2, callback, valueProducerM7, modifier2, i, 2);
        }
    }

    /**
     * Stops at the first element that matches. An empty iterable, or one with no match, returns
     * false. The counter only separates "found" from "not found" and is never returned.
     */
    public static boolean anyMatch(Iterable iterable, h94 predicate) {
        Iterator iterator = iterable.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 is the not-found marker; any match leaves index at zero or above.
                index = -1;
                break;
            }
            if (predicate.apply(iterator.next())) {
                break;
            }
            index++;
        }
        return index != -1;
    }

    public abstract int getCount();

    public abstract void reset();

    public abstract void setEnabled(boolean z);

    public abstract void setMode(int i);

    public abstract void dispose();

    /**
     * Rounds up to the next whole number, then converts to int. Example: 2.1 gives 3 and -2.7
     * gives -2. Math.round caps values beyond the int range at Integer.MIN_VALUE or MAX_VALUE and
     * turns NaN into 0.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Builds the four content colors: explicit primary and secondary values win over the scheme's,
     * and the disabled pair always comes from the scheme. Bit 2 of i marks j2 as left at its
     * default.
     */
    public static ContentColors contentColorsFor(long j, long j2, i82 composer, int i) {
        // When the default bit is set, the passed j2 is ignored and replaced by the unspecified
        // color, so the scheme's secondary is used.
        if ((i & 2) != 0) {
            j2 = ColorConstants.UNSPECIFIED;
        }
        long j3 = ColorConstants.UNSPECIFIED;
        jl0 colorScheme = (jl0) composer.j(ColorLocals.LOCAL_COLOR_SCHEME);
        ContentColors contentColors = colorScheme.i0;
        // Built from onSurface and onSurfaceVariant, with the disabled pair as primary and
        // secondary at 0.38 alpha. The result is stored on colorScheme.i0, so later calls with the
        // same scheme skip this step.
        if (contentColors == null) {
            contentColors = colorScheme.i0 = new ContentColors(ColorLocals.colorOf(colorScheme, ColorRoles.onSurface), ColorLocals.colorOf(colorScheme, ColorRoles.onSurfaceVariant), ColorConstants.withAlpha(0.38f, ColorLocals.colorOf(colorScheme, ColorRoles.primary)), ColorConstants.withAlpha(0.38f, ColorLocals.colorOf(colorScheme, ColorRoles.secondary)));
        }
        // 16 marks an unspecified color, which falls back to the scheme value
        long primary = j != 16 ? j : contentColors.primaryColor;
        // The primary and secondary overrides are checked one at a time, so a caller can override
        // one and take the other from the scheme.
        long secondary = j2 == 16 ? contentColors.secondaryColor : j2;
        long disabledPrimary = j3 != 16 ? j3 : contentColors.disabledPrimaryColor;
        long disabledSecondary = j3 == 16 ? contentColors.disabledSecondaryColor : j3;
        return new ContentColors(primary, secondary, disabledPrimary, disabledSecondary);
    }

    /**
     * Creates an explicit intent for a package and class without checking that they exist;
     * resolveLaunchIntent rejects it later if it does not resolve to a system activity.
     */
    public static Intent componentIntent(String str, String str2) {
        Intent intentBuild = new Intent().setComponent(new ComponentName(str, str2));
        intentBuild.getClass();
        return intentBuild;
    }

    /**
     * Adds a whole-number product and a rounded product, both scaled by source.p().
     */
    public static final long totalDurationUs(tz3 source) {
        // The cast applies to source.k() alone, so the multiplication is done in long and cannot
        // overflow int.
        long j = (long) source.k() * source.p();
        return CoroutineBuilders.roundToLong(source.l() * source.p()) + j;
    }

    public static void logDebug(String str, String str2) {
        log(3, str, str2, null);
    }

    /**
     * Returns the midpoint of [j, j2] snapped to the 100-grid anchored at j and kept 500 from each
     * edge. A span shorter than 1000 returns j. Example: j = 1000, j2 = 5230: range [1500, 4700];
     * midpoint 3115 becomes 2115 + 50 = 2165, then 21 × 100 + 1000 = 3100.
     */
    public static final long snapMidpoint(long j, long j2) {
        SnapRange snapRange;
        long j3 = j + 500;
        long j4 = j2 - 500;
        // Example of the short case: j = 0, j2 = 900 gives 400 < 500, so there is no range and 0
        // is returned.
        if (j4 < j3) {
            snapRange = null;
        } else {
            // Same range rule as VideoSegmentList, so a midpoint here lands on a value the slider
            // can also produce.
            snapRange = new SnapRange(j3, ((((j4 - j) / 100) * 100) + j));
        }
        return snapRange == null ? j : snapToGrid(((j2 - j) / 2) + j, j, snapRange);
    }

    /**
     * Priority 6, the highest used here, so it is kept unless logLevel is set above 6.
     */
    public static void logError(String str, String str2) {
        log(6, str, str2, null);
    }

    /**
     * With logLevel 3 or below, the throwable itself goes into the record; otherwise only its
     * class name is appended to the message.
     */
    public static void logErrorWithCause(String str, String str2, Throwable th) {
        log(6, str, str2, th);
    }

    /**
     * Picks a width from f within the bounds packed in j, and returns constraints made from 0,
     * that width, 0 and j's height value. The upper bound is Integer.MAX_VALUE unless z is true or
     * i is 2, 4 or 5, and j is bounded.
     */
    public static final long constrainWidth(float f, int i, long j, boolean z) {
        int maxWidth;
        // Operator precedence makes this (none of z or i 2/4/5) OR (j unbounded); either case
        // leaves the width unbounded.
        if (!z && i != 2 && i != 4 && i != 5 || !LongValue.isBounded(j)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = LongValue.maxOf(j);
        }
        // When min equals max the width is fixed at that value. Otherwise ceil(f) is clamped into
        // [min, max]. Example: f = 120.3, min 0, max 100 gives 121, clamped to 100.
        return MediaHelpers.createConstraints(0, LongValue.minOf(j) != maxWidth ? MathUtils.clampInt(ceilToInt(f), LongValue.minOf(j), maxWidth) : maxWidth, 0, LongValue.heightOf(j));
    }

    /**
     * Binary search over paragraphs sorted by index range, where each paragraph covers startIndex
     * up to but not including endIndex. Any index past the last paragraph's end is reported to
     * hl2.a before searching.
     */
    public static final int findParagraphIndex(int i, List list) {
        int i2;
        int iInt = ((TextParagraph) ListUtils.lastItem(list)).endIndex;
        // The list must be non-empty, since ListUtils.lastItem is read twice here.
        if (i > ((TextParagraph) ListUtils.lastItem(list)).endIndex) {
            hl2.a("Index " + i + " should be less or equal than last line's end " + iInt);
        }
        int size = list.size() - 1;
        int i3 = 0;
        while (true) {
            if (i3 <= size) {
                // The unsigned shift halves the sum without overflow, even for large low and high
                // values.
                i2 = (i3 + size) >>> 1;
                TextParagraph textParagraph = (TextParagraph) list.get(i2);
                // 1 means the paragraph starts after i (search left), -1 means it ends at or
                // before i (search right), and 0 means it contains i. Example: [0,10), [10,25),
                // [25,40) with i = 12 hits the middle paragraph at once and returns 1.
                int i4 = textParagraph.startIndex > i ? 1 : textParagraph.endIndex <= i ? -1 : 0;
                if (i4 >= 0) {
                    if (i4 <= 0) {
                        break;
                    }
                    size = i2 - 1;
                } else {
                    i3 = i2 + 1;
                }
            } else {
                // Not found: encodes the insertion point as -(low + 1), so the result is negative
                // even when low is 0.
                i2 = -(i3 + 1);
                break;
            }
        }
        // A negative or out-of-range result builds a message listing every paragraph and passes it
        // to hl2.a; the value is still returned afterwards.
        if (i2 < 0 || i2 >= list.size()) {
            hl2.a(TextHelpers.buildStringBuilderPair(i2, "Found paragraph index ", " should be in range [0, ").append(list.size()).append(").\nDebug info: index=").append(i).append(", paragraphs=[").append(CollectionFormat.joinToString(list, null, new ConstantLambda(26), 31)).append(']').toString());
        }
        return i2;
    }

    /**
     * Same search as findParagraphIndex, over startOffset and endOffset instead, with no checks.
     * The match rule is startOffset ≤ i < endOffset; otherwise the result is -(insertion point +
     * 1).
     */
    public static final int binarySearchParagraph(int i, List list) {
        int size = list.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            TextParagraph textParagraph = (TextParagraph) list.get(i4);
            // Comparison sign follows the paragraph relative to i, so a positive value moves the
            // high end down.
            int i5 = textParagraph.startOffset > i ? 1 : textParagraph.endOffset <= i ? -1 : 0;
            if (i5 >= 0) {
                if (i5 <= 0) {
                    return i4;
                }
                size = i4 - 1;
            } else {
                i3 = i4 + 1;
            }
        }
        // Example: offsets [0,5), [8,12) and i = 6: low ends at 1, giving -2.
        return -(i3 + 1);
    }

    /**
     * Finds the paragraph whose vertical span top ≤ f < bottom, treating anything above the first
     * paragraph or at or below the last one's bottom as that end paragraph. Needs a non-empty list
     * sorted by position.
     */
    public static final int findLineIndex(ArrayList arrayList, float f) {
        // Negative or zero positions map to the first paragraph without searching.
        if (f <= 0.0f) {
            return 0;
        }
        // Positions at or past the last bottom map to the last paragraph, so a click below the
        // text still finds a paragraph.
        if (f >= ((TextParagraph) ListUtils.lastItem(arrayList)).bottom) {
            return arrayList.size() - 1;
        }
        int size = arrayList.size() - 1;
        int i2 = 0;
        while (i2 <= size) {
            int i = (i2 + size) >>> 1;
            TextParagraph textParagraph = (TextParagraph) arrayList.get(i);
            // A position in a gap between one paragraph's bottom and the next one's top matches
            // neither, and the search falls through to a negative result.
            int i4 = textParagraph.top > f ? 1 : textParagraph.bottom <= f ? -1 : 0;
            if (i4 >= 0) {
                if (i4 <= 0) {
                    return i;
                }
                size = i - 1;
            } else {
                i2 = i + 1;
            }
        }
        // Negative results encode the insertion point as -(low + 1), the same way as the other
        // searches.
        return -(i2 + 1);
    }

    /**
     * Calls the callback for each non-empty paragraph that overlaps the packed range j, starting
     * at the paragraph containing the range start and stopping at the first paragraph that starts
     * at or after the range end.
     */
    public static final void forEachParagraphInRange(ArrayList arrayList, long j, Callback callback) {
        // The start is checked by findParagraphIndex, so a start beyond the last paragraph is
        // reported there before the loop runs.
        int paragraphIndex = findParagraphIndex(TimeBounds.toStartIndex(j), arrayList);
        int size = arrayList.size();
        while (paragraphIndex < size) {
            TextParagraph textParagraph = (TextParagraph) arrayList.get(paragraphIndex);
            // The range end is exclusive: a paragraph starting exactly at it is not visited.
            if (textParagraph.startIndex >= TimeBounds.toEndIndex(j)) {
                return;
            }
            // Empty paragraphs (start equals end) are passed over without a callback, but the walk
            // continues past them.
            if (textParagraph.startIndex != textParagraph.endIndex) {
                callback.invoke(textParagraph);
            }
            paragraphIndex++;
        }
    }

    /**
     * Formats milliseconds as M:SS.t, or HH:MM:SS.t when the value reaches at least one hour, with
     * tenths rounded half up. Negative input is shown as 0. Example: 3725460 ms gives 37255
     * tenths, that is 3725 s and 5 tenths, shown as "01:02:05.5".
     */
    public static final String formatTimestamp(long j) {
        if (j < 0) {
            j = 0;
        }
        // Rounding is done in tenths before splitting, so a carry moves into seconds and minutes.
        // Example: 59960 becomes 600 tenths, shown as "01:00.0", not "00:59.10".
        long j2 = (j / 100) + (j % 100 >= 50 ? 1L : 0L);
        long j3 = j2 / 10;
        // Tenths come from the rounded total, so they always lie in 0–9 and print as one digit.
        long j4 = j2 % 10;
        long j5 = j3 / 3600;
        long j6 = 60;
        long j7 = (j3 % 3600) / j6;
        long j8 = j3 % j6;
        // The hour field appears only when hours are above zero; below an hour, minutes are not
        // wrapped at 60 because j7 is taken modulo 3600 first.
        if (j5 > 0) {
            String str = String.format("%02d:%02d:%02d.%d", Arrays.copyOf(new Object[]{Long.valueOf(j5), Long.valueOf(j7), Long.valueOf(j8), Long.valueOf(j4)}, 4));
            str.getClass();
            return str;
        }
        String str2 = String.format("%02d:%02d.%d", Arrays.copyOf(new Object[]{Long.valueOf(j7), Long.valueOf(j8), Long.valueOf(j4)}, 3));
        str2.getClass();
        return str2;
    }
}
