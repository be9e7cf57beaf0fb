/*
 * Single-method listener interface whose onEvent receives one Metrics object.
 */
package reporting;

import functional.Metrics;

public interface EventListener {
    void onEvent(Metrics metrics);
}
