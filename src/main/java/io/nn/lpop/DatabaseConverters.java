/*
 * Converts a channel's formatsNew list to and from JSON text with Gson.
 */
package io.nn.lpop;

import com.evvavex.unknown.di.Converters$toList$1$1;
import com.evvavex.unknown.models.FormatsNew;
import com.google.gson.Gson;

import java.util.List;

/** Room type converter: a channel's formatsNew list is stored as JSON text. */
public final class DatabaseConverters {
    private final Gson gson = new Gson();

    public String fromList(List<FormatsNew> list) {
        // A null list is stored as a null column, not as "null" text.
        return list == null ? null : gson.toJson(list);
    }

    public List<FormatsNew> toList(String json) {
        // The type object carries the full List<FormatsNew> type, so Gson builds FormatsNew
        // elements rather than maps.
        return json == null ? null : gson.fromJson(json, new Converters$toList$1$1().getType());
    }
}
