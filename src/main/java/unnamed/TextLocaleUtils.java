/*
 * Static wrappers that parse comma-separated language tags into a LocaleList and apply one as a
 * TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class TextLocaleUtils {

    public static LocaleList makeLocaleList(String localeList) {
        return LocaleList.forLanguageTags(localeList);
    }

    public static void applyTextLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }
}
