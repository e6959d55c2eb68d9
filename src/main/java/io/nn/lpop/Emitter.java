package io.nn.lpop;

public interface Emitter {
    /**
     * Implementations receive the value together with a ResumeCallback. The return type is an
     * unchecked Object.
     */
    public abstract Object emit(Object value, ResumeCallback continuation);
}
