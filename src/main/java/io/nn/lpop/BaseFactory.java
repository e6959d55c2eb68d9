package io.nn.lpop;

/** A factory of upstream (network) sources. */
public interface BaseFactory extends DataSourceProvider {
}
