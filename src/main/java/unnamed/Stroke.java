/*
 * Value describing one stroked path draw: path, color, pixel width and effect, with equality and
 * hashing over all four.
 */
package unnamed;

import android.graphics.Path;

public final class Stroke implements DrawCommand {
    public final Path path;
    public final int color;
    public final float widthPx;
    public final StrokeEffect effect;

    public Stroke(Path path, int color, float widthPx, StrokeEffect effect) {
        this.path = path;
        this.color = color;
        this.widthPx = widthPx;
        this.effect = effect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Width uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0. The effect is
            // compared by identity, not equals.
            return (obj instanceof Stroke) && path.equals(((Stroke) obj).path) && color == ((Stroke) obj).color && Float.compare(widthPx, ((Stroke) obj).widthPx) == 0 && effect == ((Stroke) obj).effect;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes path, color and width in that order, then adds the effect's hash.
        return effect.hashCode() + Hash.mixFloat(TextHelpers.combineHash(color, path.hashCode() * 31, 31), 31, widthPx);
    }

    @Override
    public final String toString() {
        return "Stroke(path=" + path + ", color=" + color + ", widthPx=" + widthPx + ", effect=" + effect + ")";
    }
}
