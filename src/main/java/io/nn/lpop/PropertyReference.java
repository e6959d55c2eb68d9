/*
 * Derives the property name from the getter signature and passes both to Kotlin's
 * PropertyReference1Impl.
 */
package io.nn.lpop;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The property object of a binding property, made from its owner and getter signature
 * ("getBinding()L...;" names the property "binding").
 */
public final class PropertyReference extends PropertyReference1Impl {
    public PropertyReference(Class<?> owner, String signature) {
        super(owner, propertyName(signature), signature, 0);
    }

    private static String propertyName(String signature) {
        // A signature without '(' makes substring(0, -1) throw StringIndexOutOfBoundsException.
        String getter = signature.substring(0, signature.indexOf('('));
        String name = getter.startsWith("get") ? getter.substring(3) : getter;
        // For example, "getTitle()I" gives "title" and "size()I" keeps "size"; "get()" leaves
        // nothing after the prefix, so the name stays "get".
        return name.isEmpty() ? getter : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
