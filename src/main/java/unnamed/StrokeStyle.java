/*
 * Immutable stroke settings for drawing: width, miter limit, cap, join and an optional path
 * effect. The constructor resolves defaults from a bit mask. Equality, hashing and the text form
 * all use the five resolved values, and the text form shows cap and join codes as names.
 */
package unnamed;

public final class StrokeStyle extends DrawStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final PathEffect pathEffect;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public StrokeStyle(float width, float miter, int cap, int join, PathEffect pathEffect, int defaultsMask) {
        // Bit 2 sets miter to 4, bit 4 sets cap to 0, bit 8 sets join to 0 and bit 0x10 sets the
        // path effect to null. Bit 1 is never checked, so width is always taken as given. Example:
        // mask 0x0C keeps the given miter and path effect but resets cap and join to 0.
        float resolvedMiter = (defaultsMask & 2) != 0 ? 4.0F : miter;
        int resolvedCap = (defaultsMask & 4) != 0 ? 0 : cap;
        int resolvedJoin = (defaultsMask & 8) != 0 ? 0 : join;
        PathEffect resolvedPathEffect = (defaultsMask & 0x10) != 0 ? null : pathEffect;
        this.width = width;
        this.miter = resolvedMiter;
        this.cap = resolvedCap;
        this.join = resolvedJoin;
        this.pathEffect = resolvedPathEffect;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof StrokeStyle)) {
            return false;
        }

        StrokeStyle style = (StrokeStyle)other;
        // The four plain fields are compared first with ==; the path effect is compared only when
        // they all match.
        if(this.width == style.width && this.miter == style.miter && this.cap == style.cap && this.join == style.join) {
            if(!MediaHelpers.objectsEqual(this.pathEffect, style.pathEffect)) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order, multiplying by 31 at each step; a null path
        // effect adds 0.
        int result = FloatHashing.combine(Float.hashCode(this.width) * 31, 31, this.miter);
        result = IntHashing.combine(this.cap, result, 31);
        result = IntHashing.combine(this.join, result, 31);
        PathEffect pathEffect = this.pathEffect;
        return result + (pathEffect != null ? pathEffect.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Stroke(width=").append(this.width).append(", miter=").append(this.miter).append(", cap=");
        // Join starts as Unknown and is replaced only for codes 0, 1 and 2, which print as Miter,
        // Round and Bevel.
        String joinName = "Unknown";
        int cap = this.cap;
        // Cap codes 0, 1 and 2 print as Butt, Round and Square; any other code prints Unknown.
        String capName = cap == 0 ? "Butt" : (cap == 1 ? "Round" : (cap == 2 ? "Square" : "Unknown"));
        StringBuilder joinBuilder = builder.append((Object)capName).append(", join=");
        int join = this.join;
        if(join == 0) {
            joinName = "Miter";
        }
        else if(join == 1) {
            joinName = "Round";
        }
        else if(join == 2) {
            joinName = "Bevel";
        }

        return joinBuilder.append((Object)joinName).append(", pathEffect=").append(this.pathEffect).append(')').toString();
    }
}
