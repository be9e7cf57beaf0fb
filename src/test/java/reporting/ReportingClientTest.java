/*
 * Checks that reportDuration hands the caller's reporter the name, the value in whole milliseconds
 * and a fixed range of 1 to 10000 ms with 50 buckets.
 */
package reporting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** A duration reaches the caller's reporter in whole milliseconds. */
public class ReportingClientTest {

    @Test
    public void reportsTheDurationInMillisecondsWithItsRange() {
        List<String> reports = new ArrayList<>();
        ReportingClient client = new ReportingClient((name, value, min, max, unit, buckets) ->
                reports.add(name + " " + value + " " + min + " " + max + " " + unit + " " + buckets));
        client.reportDuration("load", 2, TimeUnit.SECONDS);
        // 1500 microseconds is 1.5 ms but is reported as 1, so the fraction is dropped rather than
        // rounded.
        client.reportDuration("parse", 1500, TimeUnit.MICROSECONDS);
        assertEquals(List.of("load 2000 1 10000 MILLISECONDS 50", "parse 1 1 10000 MILLISECONDS 50"), reports);
    }
}
