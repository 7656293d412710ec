package com.nhncorp.nstatlog;

import android.content.Context;

import com.nhncorp.nstatlog.ace.AceClient;
import com.nhncorp.nstatlog.ace.TimeStore;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates AceClients that share one ClientInfo and one sender executor.
 */
public class NStatLogger {
    private static final int CORE_POOL_SIZE = 2;
    private static final int QUEUE_CAPACITY = 4;

    private Context context;
    private ClientInfo clientInfo;
    private ExecutorService executor;

    public NStatLogger(Context context, String appName) {
        this.context = context;
        clientInfo = new ClientInfo(appName, context);
        this.executor = createExecutor();
    }

    protected ThreadPoolExecutor createExecutor() {
        // The pool is fixed at two threads and the queue holds four tasks. When both are full, the
        // oldest queued log task is dropped in favour of the new one.
        RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardOldestPolicy();
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY);
        return new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 0L, TimeUnit.SECONDS,
                workQueue, handler);
    }

    /**
     * Client 생성
     * 
     * @return AceClient instance
     */
    public AceClient createClient(String serverUrl) {
        // Cookies are always enabled for this client.
        return new AceClient(context, serverUrl, clientInfo, executor, true);
    }

    /**
     * shared preference 를 이용해서 lastEventTime 을 유지 하는 Client
     * 
     * @return AceClient instance
     */
    public AceClient createClientWithStore(String serverUrl, TimeStore timeStore) {
        // The timeStore argument is not passed on; the client builds its own PreferenceTimeStore.
        return new AceClient(context, serverUrl, clientInfo, executor, true);
    }

    /**
     * shared preference 를 이용해서 lastEventTime 을 유지 하는 Client
     * 
     * @return AceClient instance
     */
    public AceClient createClientWithStoreAndFlag(String serverUrl, TimeStore timeStore,
            boolean isCookieEnabled) {
        // The timeStore argument is ignored here as well.
        return new AceClient(context, serverUrl, clientInfo, executor, isCookieEnabled);
    }

    /**
     * Client 생성
     * 
     * @return AceClient instance
     */
    public AceClient createClientWithFlag(String serverUrl, boolean isCookieEnabled) {
        return new AceClient(context, serverUrl, clientInfo, executor, isCookieEnabled);
    }

    /**
     * @return Log sender executor which used by the clients created by the logger
     */
    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * sync executor 를 shutdown 한다.
     */
    public void shutdown() {
        // Affects every client created by this logger, because they all share this executor.
        executor.shutdown();
    }

}
