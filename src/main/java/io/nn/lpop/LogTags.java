/*
 * Prefixes, then truncates: a 25-character name makes a 28-character tag, which is cut to its
 * first 23 characters.
 */
package io.nn.lpop;

/** Work manager log tags: "WM-" before the name, cut to the 23 characters a log tag may have. */
public final class LogTags {
    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
