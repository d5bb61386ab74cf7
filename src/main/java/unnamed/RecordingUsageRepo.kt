/*
 * Counts completed recordings per day, in total, per active day and per crop region, keeping them
 * in SharedPreferences. loadUsage reads the stored counters together with today's date,
 * recordCompleted updates them under a mutex and pushes the result into usageFlow, and buildState
 * turns a snapshot plus VIP status and config into a Quality. stateFlow recomputes that Quality
 * whenever usage, membership, config or adWatchFlow changes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordingUsageRepo(
    context: Context,
    val remoteConfig: MultiRoleHolder,
    val ruleSet: CaptionSampleSource,
    val sessionSource: AppConfig,
) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("scr_config.prefs", Context.MODE_PRIVATE)
    val mutex = Mutex()
    val usageFlow = MutableStateFlow(loadUsage())
    /**
     * Its value is not used by the combine lambda; setting it only forces stateFlow to recompute.
     */
    val adWatchFlow = MutableStateFlow(0L)
    val stateFlow: Channel<Quality> = combineToState(
        usageFlow,
        remoteConfig.secondary,
        sessionSource.channel,
        adWatchFlow,
    ) { usage, vipStatus: DomesticMembershipState, config, _ ->
        buildState(usage, DomesticMemberService.hasActiveVip(vipStatus), config)
    }

    /**
     * Rereads preferences and publishes the snapshot to usageFlow, so stateFlow observers get the
     * same fresh counters as the caller.
     */
    fun getUiState(): Quality {
        val usage = loadUsage()
        usageFlow.value = usage
        val vip = (remoteConfig.primary as DomesticMemberService).memberFlow.value
        val config = sessionSource.channel.value
        return buildState(usage, DomesticMemberService.hasActiveVip(vip), config)
    }

    suspend fun recordCompleted(watchedAd: Boolean) {
        // The mutex keeps concurrent calls from reading the same counters and losing an increment.
        mutex.withLock {
            val usage = loadUsage()
            val today = usage.date
            val nextRegionToday =
                if (usage.cropDate == today) usage.cropCount else 0
            // Counters stop at Int.MAX_VALUE instead of overflowing.
            val nextToday =
                if (usage.lastDate == today) {
                    if (usage.todayCount != Int.MAX_VALUE) usage.todayCount + 1 else usage.todayCount
                } else {
                    1
                }
            // The ad-watch count is carried over on the same day and reset to 0 on a new day; it
            // is not incremented here.
            val nextWatchAd =
                if (usage.lastDate == today) usage.watchAdCount else 0
            val nextTotal =
                if (usage.totalCount != Int.MAX_VALUE) usage.totalCount + 1 else usage.totalCount
            // Same day: keep the count, but at least 1. New day: add one, so a stored 4 whose last
            // date was yesterday becomes 5.
            val nextActive = if (usage.lastDate == today) {
                if (usage.activeDays < 1) 1 else usage.activeDays
            } else {
                (if (usage.activeDays != Int.MAX_VALUE) usage.activeDays + 1 else usage.activeDays)
                    .coerceAtLeast(1)
            }
            // With an ad watched, the crop count goes up by one on the same day and restarts at 1
            // on a new day. Without one, it resets to 0 on a new day or stays unchanged.
            val nextRegionTotal = when {
                watchedAd && usage.cropDate == today ->
                    if (nextRegionToday != Int.MAX_VALUE) nextRegionToday + 1 else nextRegionToday
                watchedAd -> 1
                usage.cropDate != today -> 0
                else -> nextRegionToday
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later loadUsage sees these values.
            prefs.edit()
                .putString("rc_last_date", today)
                .putInt("rc_last_count", nextToday)
                .putInt("rc_watch_ad_count", nextWatchAd)
                .putInt("rc_all_count", nextTotal)
                .putInt("rc_count_days", nextActive)
                .putString("key_crop_record_date", today)
                .putInt("key_crop_record_count", nextRegionTotal)
                .apply()

            val updated = UsageSnapshot(
                date = today,
                lastDate = today,
                todayCount = nextToday,
                watchAdCount = nextWatchAd,
                totalCount = nextTotal,
                activeDays = nextActive,
                cropDate = today,
                cropCount = nextRegionTotal,
            )
            usageFlow.value = updated
            VendorSettingsHelper.logInfo(
                "RecordingUsageRepo",
                "recordCompleted: todayCount=$nextToday, regionTodayCount=$nextRegionTotal, activeDays=$nextActive, totalCount=$nextTotal",
            )
        }
    }

    fun loadUsage(): UsageSnapshot {
        // Dates are stored as yyyy-MM-dd text and compared as strings; the US locale keeps the
        // digits fixed.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val nextLastDate = readString("rc_last_date")
        var nextTodayCount = readInt("rc_last_count")
        var nextAdCount = readInt("rc_watch_ad_count")
        val nextTotal = readInt("rc_all_count")
        val nextActive = readInt("rc_count_days")
        val lastDate = readString("key_crop_record_date")
        val nextRegionToday = readInt("key_crop_record_count")
        return UsageSnapshot(
            date = today,
            lastDate = nextLastDate,
            todayCount = nextTodayCount,
            watchAdCount = nextAdCount,
            totalCount = nextTotal,
            activeDays = nextActive,
            cropDate = lastDate,
            cropCount = nextRegionToday,
        )
    }

    /**
     * isNewDay is true when the stored last date equals today, so daily counts are kept only then
     * and are 0 otherwise.
     */
    fun buildState(usage: UsageSnapshot, isVip: Boolean, config: DeveloperOverrides): Quality {
        val today = usage.date
        val lastDate = usage.lastDate
        val isNewDay = lastDate == today
        val nextActiveDays = usage.activeDays.let { value ->
            if (isNewDay) {
                value.coerceAtLeast(1)
            } else {
                (if (value != Int.MAX_VALUE) value + 1 else value).coerceAtLeast(1)
            }
        }
        val todayCount = if (isNewDay) usage.todayCount else 0
        val adCount = if (isNewDay) usage.watchAdCount else 0
        val totalCount = usage.totalCount.toLong()
        // Takes the first cue whose threshold is -1 or at least the active-day count; with
        // thresholds 1, 7, -1 and 3 active days, the cue with threshold 7 is chosen.
        val rule = ruleSet.cues.firstOrNull { it.threshold == -1 || nextActiveDays <= it.threshold }
        // No matching cue, or a cue value of -1, gives a null cap.
        val dailyCap = rule?.value?.takeIf { it != -1 }
        val nextCropCount =
            if (usage.cropDate == today) usage.cropCount else 0
        return Quality(
            todayCount = todayCount,
            watchAdCount = adCount,
            totalCount = totalCount,
            activeDays = nextActiveDays,
            dailyCap = dailyCap,
            cropCount = nextCropCount,
            cropDailyCap = 3,
            isVip = isVip,
            canStartRecording = true,
        )
    }

    /**
     * Missing keys read as 0. A value stored under another type makes getInt throw, which is
     * logged and also gives 0, and negative values are raised to 0.
     */
    fun readInt(key: String): Int {
        return runCatching { prefs.getInt(key, 0) }.getOrElse {
            VendorSettingsHelper.logWarn("RecordingUsageRepo", "read: invalid legacy integer, key=$key")
            0
        }.coerceAtLeast(0)
    }

    /**
     * Missing, null or unreadable values all become an empty string, which never equals today's
     * date.
     */
    fun readString(key: String): String {
        return runCatching { prefs.getString(key, "") ?: "" }.getOrElse {
            VendorSettingsHelper.logWarn("RecordingUsageRepo", "read: invalid legacy string, key=$key")
            ""
        }
    }
}
