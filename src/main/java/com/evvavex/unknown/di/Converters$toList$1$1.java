/*
 * Gson type token that keeps the List of FormatsNew element type at runtime.
 */
package com.evvavex.unknown.di;

import com.google.gson.reflect.TypeToken;
import com.evvavex.unknown.models.FormatsNew;

import java.util.List;

public final class Converters$toList$1$1 extends TypeToken<List<? extends FormatsNew>> {
}
