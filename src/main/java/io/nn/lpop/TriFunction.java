package io.nn.lpop;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Opens a channel: its slug, the chosen link's position (-1 for its only link) and format. */
public interface TriFunction extends Function3<String, Integer, String, Unit> {
}
