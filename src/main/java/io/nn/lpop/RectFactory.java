/*
 * Boxes the four ints into a JSONObject copied from an immutable Map.of map.
 */
package io.nn.lpop;

import org.json.JSONObject;

import java.util.Map;

/** JSON of a view's rect on screen. */
public final class RectFactory {
    public static JSONObject create(int x, int y, int width, int height) {
        return new JSONObject(Map.of("x", x, "y", y, "width", width, "height", height));
    }
}
