/*
 * Holds a font either as a resource id with a null typeface, or as a typeface with resId 0.
 */
package io.nn.lpop;

import android.graphics.Typeface;

public final class FontSpec {
    public final Typeface typeface;
    public final int resId;

    public FontSpec(int resId) {
        this.typeface = null;
        this.resId = resId;
    }

    public FontSpec(Typeface typeface) {
        this.typeface = typeface;
        this.resId = 0;
    }
}
