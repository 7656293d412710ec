/*
 * Holds three thread-name strings, each beginning with the same dotted prefix.
 */
package app.cyvevik.logging;

public interface NeloThreadNames {

    public static final String bufferQueueThreadName = "Nelo.BufferQueueThread";
    public static final String bufferConsumerThreadName = "Nelo.BufferConsumerThread";
    public static final String flushWorkerThreadName = "Nelo.FlushWorkerThread";
}
