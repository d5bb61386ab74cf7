/*
 * Supplies the composed bodies for a ProjectionConsentActivity through one d72 selected by kind.
 * Kind 0 applies Themes.appTheme around a kind-2 instance, and the default branch applies it
 * around a kind-1 instance. Kind 1 shows ConsentDialogs.projectionConsentDialog with actions 1 and
 * 2. Kind 2 shows PermissionDialogs.settingsDialog with the storage-permission settings text and
 * actions 3 and 4. Each action is a ProjectionConsentAction on the activity; it is stored with n0
 * and rebuilt only when h reports that the activity changed or Q returns the tq0.a sentinel.
 */
package unnamed;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;
import com.garlerix.screen.record.R;

public final class ProjectionConsentLambda implements d72 {
    public final int kind;
    public final ProjectionConsentActivity activity;

    public ProjectionConsentLambda(ProjectionConsentActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u00 obj3 = tq0.a;
        j66 unit = j66.a;
        ProjectionConsentActivity activity = this.activity;
        i82 composer = (i82) obj;
        int i2 = 1;
        // The second argument must be a non-null Integer; its low two bits drive the V check in
        // every branch.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0 -> {
                int intExtra = ProjectionConsentActivity.NO_RESULT_CODE;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // g46.N wraps the kind-2 lambda under a fixed key; 48 and 1 go to
                    // Themes.appTheme as they stand.
                    Themes.appTheme(false, g46.N(548117811, new ProjectionConsentLambda(activity, 2), composer), composer, 48, 1);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1 -> {
                int intExtra2 = ProjectionConsentActivity.NO_RESULT_CODE;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // Each of the two actions is cached with its own change test on the same
                    // activity, so a new activity instance rebuilds both.
                    boolean changed = composer.h(activity);
                    Object o = composer.Q();
                    if (changed || o == obj3) {
                        o = new ProjectionConsentAction(activity, i2);
                        composer.n0(o);
                    }
                    n62 n = (n62) o;
                    boolean changed2 = composer.h(activity);
                    Object o2 = composer.Q();
                    if (changed2 || o2 == obj3) {
                        o2 = new ProjectionConsentAction(activity, 2);
                        composer.n0(o2);
                    }
                    ConsentDialogs.projectionConsentDialog(true, n, (n62) o2, composer, 6);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 2 -> {
                int intExtra3 = ProjectionConsentActivity.NO_RESULT_CODE;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The text comes from the activity's resources; getClass only forces a null
                    // check on it.
                    String string = activity.getString(R.string.screenshot_storage_permission_settings_description);
                    string.getClass();
                    boolean changed3 = composer.h(activity);
                    Object o3 = composer.Q();
                    if (changed3 || o3 == obj3) {
                        o3 = new ProjectionConsentAction(activity, 3);
                        composer.n0(o3);
                    }
                    n62 n2 = (n62) o3;
                    boolean changed4 = composer.h(activity);
                    Object o4 = composer.Q();
                    if (changed4 || o4 == obj3) {
                        o4 = new ProjectionConsentAction(activity, 4);
                        composer.n0(o4);
                    }
                    PermissionDialogs.settingsDialog(string, n2, (n62) o4, composer, 0);
                } else {
                    composer.Y();
                }
                return unit;
            }
            default -> {
                int intExtra4 = ProjectionConsentActivity.NO_RESULT_CODE;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike kind 0, this branch themes kind 1, the consent dialog, under a
                    // different fixed key.
                    Themes.appTheme(false, g46.N(-326692198, new ProjectionConsentLambda(activity, i2), composer), composer, 48, 1);
                } else {
                    composer.Y();
                }
                return unit;
            }
        }
    }
}
