package stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The counters, the total with the larger of peak and buffered, and reset. */
public class TransferStatsTest {

    @Test
    public void totalsTheCountersWithTheLargerOfPeakAndBufferedUntilReset() {
        TransferStats stats = new TransferStats();
        stats.addNetwork(10);
        stats.addNetwork(5);
        stats.addCache(5);
        stats.addDisk(3);
        stats.setPeak(8);
        stats.setBuffered(6);
        assertEquals(31, stats.getTotal());
        stats.setBuffered(20);
        assertEquals(43, stats.getTotal());
        stats.reset();
        assertEquals(0, stats.getTotal());
    }
}
