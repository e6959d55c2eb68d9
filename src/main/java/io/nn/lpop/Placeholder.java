/*
 * Declares an empty final class with no fields or methods.
 */
package io.nn.lpop;

public final class Placeholder {
}
