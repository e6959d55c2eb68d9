package io.nn.lpop;

import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.Objects;

public abstract class LocaleHelper {

    public static void updateLocales(Configuration config, Configuration previousConfig, Configuration cfg) {
        LocaleList a = config.getLocales();
        LocaleList b = previousConfig.getLocales();
        if (!Objects.equals(b, a)) {
            cfg.setLocales(b);
            cfg.locale = previousConfig.locale;
        }
    }

    public static AppLocaleList  getAppLocales(Configuration configuration) {
        return AppLocaleList.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocaleList locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void setConfigLocales(Configuration configuration, AppLocaleList locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }
}
