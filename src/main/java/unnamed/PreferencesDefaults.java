/*
 * Exposes the protobuf default UserPreferences instance, read once when the class initializes.
 */
package unnamed;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

public final class PreferencesDefaults
{
    public static final UserPreferences defaultPreferences;

    static {
        defaultPreferences = UserPreferences.getDefaultInstance();
    }
}
