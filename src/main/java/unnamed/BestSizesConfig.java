/*
 * Immutable value holder for camera size selections and their frame-rate caps: two size lists plus
 * three maximum fps values, compared, hashed and printed field by field. Instances are only built
 * through the constructor and never change after it, so they can serve as map keys or be compared
 * for reuse.
 */
package unnamed;

import java.util.List;

public final class BestSizesConfig {
    /**
     * Must be non-null: equals and hashCode dereference it directly, unlike the stream list.
     */
    public final List bestSizes;
    /**
     * May be null; hashCode maps null to 0 and equals goes through the shared helper rather than
     * calling equals on it.
     */
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesConfig(int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes, List bestSizes, List bestSizesForStreamUseCase) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BestSizesConfig)) return false;
        BestSizesConfig other = (BestSizesConfig) o;
        if (!this.bestSizes.equals(other.bestSizes)) return false;
        if (!MediaHelpers.objectsEqual(this.bestSizesForStreamUseCase, other.bestSizesForStreamUseCase)) return false;
        if (this.maxFpsForBestSizes != other.maxFpsForBestSizes) return false;
        if (this.maxFpsForStreamUseCase != other.maxFpsForStreamUseCase) return false;
        if (this.maxFpsForAllSizes != other.maxFpsForAllSizes) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 in field order, so reordering these steps changes
        // every hash value while equal objects still agree.
        int h1 = this.bestSizes.hashCode() * 31;
        List list = this.bestSizesForStreamUseCase;
        int h2 = (h1 + (list == null ? 0 : list.hashCode())) * 31;
        int h3 = TextHelpers.combineHash(this.maxFpsForBestSizes, h2, 31);
        int h4 = TextHelpers.combineHash(this.maxFpsForStreamUseCase, h3, 31);
        return h4 + Integer.hashCode(this.maxFpsForAllSizes);
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so log searches should use this prefix.
        StringBuilder sb = new StringBuilder("BestSizesAndMaxFpsForConfigs(bestSizes=");
        sb.append(this.bestSizes);
        sb.append(", bestSizesForStreamUseCase=");
        sb.append(this.bestSizesForStreamUseCase);
        sb.append(", maxFpsForBestSizes=");
        sb.append(this.maxFpsForBestSizes);
        sb.append(", maxFpsForStreamUseCase=");
        sb.append(this.maxFpsForStreamUseCase);
        sb.append(", maxFpsForAllSizes=");
        sb.append(this.maxFpsForAllSizes);
        sb.append(')');
        return sb.toString();
    }
}
