/*
 * Callback interface that receives its target as an untyped object.
 */
package io.nn.lpop;

/** Tells a callback (an ActionCallback) about the content held. */
public interface ContentListener {
    void invoke(Object callback);
}
