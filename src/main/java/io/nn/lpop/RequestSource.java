/*
 * Exposes a list of tags, a settings object and an enabled flag.
 */
package io.nn.lpop;

import java.util.List;

public interface RequestSource {
    List getTags();
    Settings getSettings();
    boolean isEnabled();
}
