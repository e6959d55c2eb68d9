/*
 * Tracks pending intents by identity, not equals, in a synchronized set, so two equal intents
 * count separately and completeIntent removes only that very instance.
 */
package io.nn.lpop;

import android.content.Intent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** Intents started and not yet completed; completeIntent marks one done. */
public final class IntentHandler {
    public static final Set<Intent> pending = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public static void completeIntent(Intent intent) {
        pending.remove(intent);
    }
}
