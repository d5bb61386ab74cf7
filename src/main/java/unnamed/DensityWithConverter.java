/*
 * Carries density and font scale values and hands unit conversions to a Converter. It packs and
 * unpacks text-unit values using the same unit-type constant in both directions.
 */
package unnamed;

public final class DensityWithConverter implements DensityConverter {
    public final float density;
    public final float fontScale;
    public final Converter converter;

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final long convertDpToSpPacked(float f) {
        // Packs the converter's convertDpToSp result together with the constant that convertSpToPx
        // later checks for.
        return ImportContent.pack(this.converter.convertDpToSp(f), 4294967296L);
    }

    @Override
    public final float convertSpToPx(long j) {
        // Only values whose unit type matches that constant are converted; any other unit logs a
        // warning and yields 0.0f instead of throwing.
        if (TextUnitType.isSameRaw(TextUnit.getUnitType(j), 4294967296L)) {
            return this.converter.convertSpToDp(TextUnit.getFloatValue(j));
        }
        Logger2.warn("Only Sp can convert to Px");
        return 0.0f;
    }

    public DensityWithConverter(float f, float f2, Converter converter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = converter;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DensityWithConverter) {
                DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
                // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, unlike ==.
                if (Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.converter.hashCode() + MessageBuilder.combine(Float.hashCode(this.density) * 31, 31, this.fontScale);
    }

    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }
}
