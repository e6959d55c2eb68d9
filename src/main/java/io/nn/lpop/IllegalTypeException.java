package io.nn.lpop;

import com.google.gson.JsonParseException;

/** Gson's error for a type it cannot make an instance of. */
public final class IllegalTypeException extends JsonParseException {
    public IllegalTypeException(String message) {
        super(message);
    }
}
