/*
 * Converts a duration to milliseconds and passes it to a MetricReporter with fixed bounds 1 to
 * 10000 and 50 buckets; for example, 2 seconds is reported as 2000.
 */
package reporting;

import java.util.concurrent.TimeUnit;

public class ReportingClient {
    private final MetricReporter sink;

    public ReportingClient(MetricReporter metricReporter) {
        this.sink = metricReporter;
    }

    public void reportDuration(String name, long duration, TimeUnit timeUnit) {
        this.sink.report(name, timeUnit.toMillis(duration), 1, 10000, TimeUnit.MILLISECONDS, 50);
    }
}
