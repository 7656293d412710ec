/*
 * Holds a process-wide AceClient, starting with a DummyAceClient that only logs; setInstance swaps
 * it, and the volatile field makes the swap visible to other threads.
 */
package com.nhncorp.nstatlog.ace;

public class AceClientProvider {
    private static volatile AceClient instance = new DummyAceClient();

    public static AceClient getInstance() {
        return instance;
    }

    public static void setInstance(AceClient client) {
        instance = client;
    }
}
