/*
 * A Binder that takes intents only from callers with this app's uid and runs each one on the
 * service's executor. processIntent checks the uid, then queues a DispatchRunnable with a fresh
 * CompletionSource. It then attaches a listener to that source's task, which tells the dispatcher
 * once the task finishes.
 */
package io.nn.lpop;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;
import android.util.Log;

public final class IntentBinder extends Binder {
    public static final int DEFAULT_CODE;
    public final ProtoWriterAdapter delegate;

    public IntentBinder(ProtoWriterAdapter protoWriterAdapter) {
        this.delegate = protoWriterAdapter;
    }

    public final void processIntent(Dispatcher dispatcher) {
        // Only callers running in this app's own process uid may hand over intents
        if (Binder.getCallingUid() == Process.myUid()) {
            // This logs only when debug logging is enabled for the tag.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "service received new intent via bind strategy");
            }
            Intent intent = dispatcher.intent;
            IntentProcessor service = (IntentProcessor) this.delegate.value;
            service.getClass();
            // A new source is made for each intent, so each dispatcher waits only on its own task.
            CompletionSource completionSource = new CompletionSource();
            service.executor.execute(new DispatchRunnable(service, intent, completionSource, 11));
            completionSource.task.addListener(new TaskExecutor(18), new ActionHandler(dispatcher, 1));
            return;
        }
        // A caller with a foreign uid is turned away before the dispatcher's intent is read.
        throw new SecurityException("Binding only allowed within app");
    }

    static {
        DEFAULT_CODE = 0;
    }
}
