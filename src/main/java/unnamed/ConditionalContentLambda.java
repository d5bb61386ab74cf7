/*
 * Runs one of two bodies chosen by classId. Body 0 invokes the optional loading callback and then
 * the content callback, passing 0 as the second argument to each. Any other classId builds a new
 * classId-0 instance with the same loading and content, wraps it through g46.N, and hands the
 * result to z7.b. In both bodies, composer.Y is called instead when V returns false.
 */
package unnamed;

public final class ConditionalContentLambda implements d72 {
    /**
     * Selects the body in invoke: 0 runs the two callbacks directly, and any other value wraps a
     * classId-0 copy.
     */
    public final int classId;
    public final d72 $loading;
    public final wo0 $content;

    public ConditionalContentLambda(d72 loading, wo0 content, int classId) {
        this.classId = classId;
        this.$loading = loading;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        j66 unit = j66.a;
        wo0 content = this.$content;
        d72 loading = this.$loading;
        switch (classId) {
            case 0:
                {
                    i82 composer = (i82) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Integer zero = 0;
                    // The second argument to V is (changed & 3) != 2, so changed = 2 gives false
                    // and the call goes to Y.
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        // The loading slot is optional; the content is always shown
                        if (loading == null) {
                            composer.e0(-1102039173);
                        } else {
                            composer.e0(795734342);
                            // The e0 keys differ between the null and non-null loading branches,
                            // and both branches are closed by the same q(false).
                            loading.invoke(composer, zero);
                        }
                        composer.q(false);
                        content.invoke(composer, zero);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            default:
                {
                    i82 composer = (i82) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.V(changed & 1, (changed & 3) != 2)) {
                        zy3 sharedState = z7.a;
                        // The key -459506658 and the classId-0 copy go to g46.N together, and z7.b
                        // receives the result with flags 438.
                        z7.b(g46.N(-459506658, new ConditionalContentLambda(loading, content, 0), composer), composer,
                                438);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
        }
    }
}
