package io.nn.lpop;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/** Room's open-helper callback: creates, migrates and checks the schema by its identity hash. */
public final class OpenHelperCallback extends RoomOpenHelper {

    public OpenHelperCallback(DatabaseConfiguration config, RoomOpenHelper.Delegate delegate,
            String identityHash, String legacyHash) {
        super(config, delegate, identityHash, legacyHash);
    }
}
