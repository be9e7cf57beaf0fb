/*
 * An empty interface that adds no methods, constants or nested types.
 */
package functional;

public interface Metrics {
}
