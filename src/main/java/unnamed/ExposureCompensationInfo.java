/*
 * Works out exposure-compensation support from camera characteristics once, at construction. The
 * compensation range comes from CONTROL_AE_COMPENSATION_RANGE or, when that key is absent, from
 * ExposureDefaults.defaultRange. The support flag and the step then stay fixed in final fields.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

public final class ExposureCompensationInfo {
    public final DataSource listener;
    public final MainThreadDispatcher sink;
    public HdrUseCase controller;
    public PendingExposureState cameraState;
    public final Range compensationRange;
    public final boolean compensationSupported;
    public final Rational compensationStep;

    public ExposureCompensationInfo(DataSourcePair dataSourcePair, DataSource listener, MainThreadDispatcher sink) {
        // Calling getClass on each argument throws NullPointerException for null input before any
        // field is set.
        dataSourcePair.getClass();
        listener.getClass();
        sink.getClass();
        this.listener = listener;
        this.sink = sink;
        CameraProperties characteristics = dataSourcePair.characteristics;
        CameraCharacteristics.Key<Range<Integer>> rangeKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
        rangeKey.getClass();
        Object range = ExposureDefaults.defaultRange;
        CameraPropertiesImpl properties = (CameraPropertiesImpl) characteristics;
        properties.getClass();
        Object rangeValue = properties.get(rangeKey);
        if (rangeValue != null) {
            range = rangeValue;
        }

        range.getClass();
        this.compensationRange = (Range) range;
        Integer upper = (Integer) this.compensationRange.getUpper();
        boolean supported;
        // Support is false whenever either bound equals 0: a range of -12 to 12 is supported,
        // while 0 to 4 is not.
        if (upper == null || upper.intValue() != 0) {
            Integer lower = (Integer) this.compensationRange.getLower();
            if (lower == null || lower.intValue() != 0) {
                supported = true;
            } else {
                supported = false;
            }
        } else {
            supported = false;
        }

        this.compensationSupported = supported;
        Rational step;
        // Without support the step is Rational.ZERO, and the step key is never queried.
        if (!supported) {
            step = Rational.ZERO;
            step.getClass();
        } else {
            CameraCharacteristics.Key<Rational> stepKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
            stepKey.getClass();
            Object stepValue = properties.get(stepKey);
            // A supported camera with no step value throws NullPointerException here.
            stepValue.getClass();
            step = (Rational) stepValue;
        }

        this.compensationStep = step;
    }
}
