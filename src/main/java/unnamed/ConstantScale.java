/*
 * Density converter whose getScaleX and getScaleY both return 1.0 for every kind value.
 */
package unnamed;

public final class ConstantScale implements DensityConverter {
    public final int kind;

    public ConstantScale(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getScaleX() {
        // Kind 0 and the default branch both return 1.0.
        return switch (kind) {
            case 0 ->  1.0f;
            default ->  1.0f;
        };
    }

    @Override
    public final float getScaleY() {
        return switch (kind) {
            case 0 ->  1.0f;
            default ->  1.0f;
        };
    }
}
