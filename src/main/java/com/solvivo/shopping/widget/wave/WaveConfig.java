package com.solvivo.shopping.widget.wave;

/**
 * Settings of one Wave: base radius, how far it grows, animation length and start delay (ms), and
 * whether it runs reverted.
 */
public class WaveConfig {
    private final int radius;
    private final int waveSize;
    private final long speed;
    private final long delay;
    private final boolean revert;

    public WaveConfig(int radius, int waveSize, long speed, long delay, boolean revert) {
        this.radius = radius;
        this.waveSize = waveSize;
        this.speed = speed;
        this.delay = delay;
        this.revert = revert;
    }

    public int getRadius() {
        return radius;
    }

    public int getWaveSize() {
        return waveSize;
    }

    public long getSpeed() {
        return speed;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isRevert() {
        return revert;
    }
}
