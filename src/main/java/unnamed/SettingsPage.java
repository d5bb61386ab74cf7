/*
 * Four settings pages; their declaration order fixes each ordinal value.
 */
package unnamed;

public enum SettingsPage {
    HOME,
    ABOUT_PHONE,
    BUILD_NUMBER,
    SUCCESS
}
