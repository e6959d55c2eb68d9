/*
 * Receives Binder calls for TablesService and hands them to TablesRepository. onTransact checks
 * the interface token, answers the descriptor query, and for transaction code 1 reads a string
 * array. That array is queued on the repository's executor as an IndexedTask tagged 6, and any
 * other code goes to Binder's default handling.
 */
package io.nn.lpop;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TablesBinderStub extends Binder implements TablesService {
    public static final int DEFAULT_FLAGS = 0;
    public final TablesRepository service;

    public TablesBinderStub(TablesRepository tablesRepository) {
        this.service = tablesRepository;
        attachInterface(this, TablesService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = TablesService.DESCRIPTOR;
        // Calls in the user transaction range must carry the descriptor token; enforceInterface
        // throws SecurityException when it doesn't match.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        // Interface descriptor query
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // No reply is written for code 1.
        updateTables(data.createStringArray());
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    @Override
    public final void updateTables(String[] tables) {
        TablesRepository service = this.service;
        // Returns once the task is queued, so the calling Binder thread does not wait for the
        // update.
        service.executor.execute(new IndexedTask(service, 6, tables));
    }
}
