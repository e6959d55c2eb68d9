/*
 * Static helpers that move locale lists between a Configuration, the process default and an
 * AppLocaleList, always by way of language-tag strings.
 */
package io.nn.lpop;

import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.Objects;

public abstract class LocaleHelper {

    /**
     * Writes into delta only when change has a different locale list from base; both the list and
     * the single locale field are copied so they stay in step.
     */
    public static void updateLocales(Configuration base, Configuration change, Configuration delta) {
        LocaleList baseLocales = base.getLocales();
        LocaleList changeLocales = change.getLocales();
        if (!Objects.equals(changeLocales, baseLocales)) {
            delta.setLocales(changeLocales);
            delta.locale = change.locale;
        }
    }

    public static AppLocaleList  getAppLocales(Configuration configuration) {
        // Converts through the comma-separated tag string, so the result holds only what the
        // language tags can express.
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocaleList locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration configuration, AppLocaleList locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }
}
