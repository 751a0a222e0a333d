/*
 * Caches the JVM's available processor count, read once at class load.
 */
package concurrent;

public final class CpuCount {
    public static final int processors = Runtime.getRuntime().availableProcessors();
}
