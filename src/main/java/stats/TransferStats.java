/*
 * Keeps running totals for disk, cache and network, which change only through the add methods, and
 * two gauges, peak and buffered, which each set call overwrites. reset zeroes all five fields.
 */
package stats;

public final class TransferStats {
    private long buffered;
    private long cache;
    private long disk;
    private long network;
    private long peak;

    public final void addDisk(long amount) {
        this.disk += amount;
    }

    public final void addCache(long amount) {
        this.cache += amount;
    }

    public final void addNetwork(long amount) {
        this.network += amount;
    }

    public final void setPeak(long value) {
        this.peak = value;
    }

    public final long getDisk() {
        return this.disk;
    }

    public final long getCache() {
        return this.cache;
    }

    public final long getNetwork() {
        return this.network;
    }

    /**
     * Only the larger of peak and buffered counts toward the total; for example, network 10, cache
     * 5, disk 0, peak 7 and buffered 3 give 10 + 5 + 0 + 7 = 22.
     */
    public final long getTotal() {
        return this.network + this.cache + this.disk + Math.max(this.peak, this.buffered);
    }

    public final void setBuffered(long value) {
        this.buffered = value;
    }

    public final void reset() {
        this.cache = 0;
        this.disk = 0;
        this.peak = 0;
        this.buffered = 0;
        this.network = 0;
    }
}
