package io.nn.lpop;

/** Marks a holder of measurement flags. */
public interface MeasurementFlagSource {
}
