/*
 * Completes a UiState task with the value of finished work.
 */
package io.nn.lpop;

/** Completes its task once the work it stands for is done. */
public final class CompletionSource {
    public final UiState task = new UiState();

    public void setResult(Object value) {
        task.setResult(value);
    }
}
