/*
 * Static helper that returns the script subtag of a given Locale.
 */
package io.nn.lpop;

import java.util.Locale;

public abstract class LocaleScripts {

    public static String getScript(Locale locale)
    {
        return locale.getScript();
    }
}
