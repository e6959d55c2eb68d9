/*
 * Wraps a platform LocaleList, built from language tags or taken as given.
 */
package io.nn.lpop;

import android.os.LocaleList;

/** An app's list of locales, held as a platform LocaleList. */
public final class AppLocaleList {
    public final LocaleList impl;

    public AppLocaleList(LocaleList impl) {
        this.impl = impl;
    }

    /**
     * The tags are comma-separated, so "en-US,fr" gives a list of two locales in that order.
     */
    public static AppLocaleList forLanguageTags(String languageTags) {
        return new AppLocaleList(LocaleList.forLanguageTags(languageTags));
    }
}
