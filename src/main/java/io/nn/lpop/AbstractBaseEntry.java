/*
 * Abstract subclass of AbstractBase that adds no members of its own.
 */
package io.nn.lpop;

public abstract class AbstractBaseEntry
  extends AbstractBase
{}
