package io.nn.lpop;

/** Supplies the extension registry that a FieldValueHolder is made with. */
public interface ExtensionRegistryProvider {
}
