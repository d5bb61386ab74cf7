/*
 * Wraps another FlowCollector and, for each emitted value, applies one transformation picked by
 * the fixed index and forwards the result downstream. Most branches cast the value to
 * UserPreferences or SettingsSnapshot and emit a single derived field. Indexes 12 and 14 filter
 * values out instead of transforming them, and 15 maps a list while skipping bad entries. Because
 * the index never changes, one instance always applies the same transformation.
 */
package unnamed

import android.os.Bundle

import com.zenratia.irecordscreen.data.proto.UserPreferences

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorSwitch(
    val collector: FlowCollector<Any?>,
    val index: Int,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        // A value whose type does not match its branch fails with a ClassCastException at the cast
        // rather than being skipped.
        when (index) {
            0 -> {
                // If H0() yields null, null is emitted downstream instead of a parsed destination.
                val dest = ((value as ArrayList<*>).H0() as Bundle?)
                    ?.parseDestination()
                collector.emit(dest)
            }

            1 -> {
                value as oj5
                // Only px0 results reach the collector; lh4 rethrows the b it carries, and the
                // other three known subtypes go to Logger2.fail.
                when (value) {
                    is lh4 -> {
                        throw value.b
                    }
                    is px0 ->
                        collector.emit(value.b)

                    is ax1 -> Logger2.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is z56 -> Logger2.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is aq3 -> Logger2.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                    else -> UnreachableUtil.unreachable()
                }
            }

            2 -> collector.emit((value as UserPreferences).backgroundRestrictionAcknowledged)

            3 -> {
                val enabled =
                    (value as UserPreferences).let { prefs ->
                        if (prefs.screenshotPreviewSettingsVersion == 0) {
                            true
                        } else {
                            prefs.screenshotPreviewEnabled
                        }
                    }
                collector.emit(enabled)
            }

            4 -> {
                val enabled =
                    (value as UserPreferences).let { prefs ->
                        if (prefs.notificationQuickControlsSettingsVersion == 0) {
                            true
                        } else {
                            prefs.notificationQuickControlsEnabled
                        }
                    }
                collector.emit(enabled)
            }

            5 -> collector.emit((value as UserPreferences).notificationPermissionPrompted)
            6 -> collector.emit((value as UserPreferences).recordingPermissionGuideCompleted)
            // A field that was never set counts as false, because presence and value must both be
            // true.
            7 -> collector.emit((value as UserPreferences).let { it.hasPrivacyConsentAccepted() && it.privacyConsentAccepted })
            8 -> collector.emit((value as UserPreferences).let { it.hasFirstLaunchCompleted() && it.firstLaunchCompleted })
            9 -> {
                val volumeId = (value as UserPreferences).recordingStorageVolumeId
                // When y0() holds for the stored id, the literal "primary" is emitted in its
                // place.
                collector.emit(if (volumeId.y0()) "primary" else volumeId)
            }
            10 -> collector.emit((value as UserPreferences).backgroundActivityLaunchWarningPending)
            // Integer division truncates to whole seconds: 12345 becomes 12000, and -1500 becomes
            // -1000 because division rounds toward zero.
            11 -> collector.emit(((value as Number).toLong() / 1000L) * 1000L)
            12 ->
                if (value is NamedEntry) {
                    collector.emit(value)
                }

            13 -> collector.emit((value as NamedEntry).descriptor.name)
            // Only false passes through; true values are never emitted.
            14 -> if (!(value as Boolean)) collector.emit(value)
            15 -> {
                value as List<CameraId>
                // Entries that fail to parse are skipped.
                val mapped =
                    value.mapNotNull {
                        // Any Exception from parsing maps to null, which mapNotNull removes, so
                        // the emitted list can be shorter than the input or empty.
                        try {
                            CameraInfoParser.parse(it.value, null, null)
                        } catch (e: Exception) {
                            null
                        }
                    }
                collector.emit(mapped)
            }

            16 ->
                collector.emit(
                    (value as SettingsSnapshot).let {
                        PendingConfig(
                            resolution = it.resolution,
                            baseVideoSetting = it.baseVideoSetting,
                            recordingMode = it.recordingMode,
                        )
                    },
                )

            17 -> collector.emit((value as SettingsSnapshot).qualityPreset)
            18 -> collector.emit((!TraceUtil.isBlockingState(value as Configuration2)))
            else -> {
                val timestampMillis =
                    ((value as Number).toLong() / 1000L) * 1000L
                collector.emit(timestampMillis)
            }
        }
    }
}
