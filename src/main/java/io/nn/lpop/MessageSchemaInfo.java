/*
 * Stores the three constructor arguments in public final fields as given; the objects array is
 * held by reference, so later changes to it show through here.
 */
package io.nn.lpop;

/** Schema description of a message: its default instance, the encoded field info and the objects it names. */
public final class MessageSchemaInfo {
    public final AbstractBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(AbstractBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
