/*
 * Holds one shared, untyped ThreadLocal slot that gives each thread its own value.
 */
package io.nn.lpop;

public abstract class ThreadLocalHolder
{
  public static final ThreadLocal CURRENT = new ThreadLocal();
}
