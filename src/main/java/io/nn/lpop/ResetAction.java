/*
 * Packs the call owner.reset(target) into a zero-argument Kotlin function that returns Unit, so it
 * can be passed where a Function0 is expected and run later.
 */
package io.nn.lpop;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda<Object> implements Function0<Object> {
    public final ResetOwner owner;
    public final ResetTarget target;

    public ResetAction(ResetOwner resetOwner, ResetTarget resetTarget, boolean flag) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = resetOwner;
        this.target = resetTarget;
    }

    @Override
    public final Object invoke() {
        this.owner.reset(this.target);
        return kotlin.Unit.INSTANCE;
    }
}
