/*
 * Defines one boolean flag, built once when the class loads.
 */
package io.nn.lpop;

import android.net.Uri;

public final class MeasurementFlags implements MeasurementFlagSource {
    public static final Flag AD_ID_CONSENT_FIX_FLAG;
    
    static {
        final Uri uri = FlagUris.contentUri("com.google.android.gms.measurement");
        // Reads the key "measurement.client.ad_id_consent_fix" from the measurement package's
        // content URI, with true as the default value.
        AD_ID_CONSENT_FIX_FLAG = new FlagFactory(null, uri, "", "", true, false, true, false, null).createBoolean("measurement.client.ad_id_consent_fix", true);
    }
}
