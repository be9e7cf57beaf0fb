/*
 * Sink for one named value, plus its range bounds, time unit and bucket count.
 */
package reporting;

import java.util.concurrent.TimeUnit;

public interface MetricReporter {
    void report(String name, long value, long min, long max, TimeUnit timeUnit, int bucketCount);
}
