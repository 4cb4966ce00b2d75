package npth.monitor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台线程与 Handler 管理类，采用线程安全的懒加载方式，提供共享的 HandlerThread 资源
 */
public class BackgroundThread {
    // 使用 volatile 修饰，确保多线程环境下的可见性

    // HandlerThread 实例，用于执行后台任务
    private static volatile HandlerThread thread;
    // Handler 实例，与 thread 绑定，便于向后台线程投递任务
    private static volatile Handler handler;

    public static Handler getHandler() {
        // A null handler triggers the one-time creation of the shared thread and its handler.
        if (handler == null) {
            getThread();
        }
        return handler;
    }

    /**
     * 获取后台线程（HandlerThread）。
     * 使用双重检查锁定（Double-Checked Locking）确保线程安全，并仅在首次调用时创建线程。
     *
     * @return HandlerThread 实例，供其他类向其消息队列投递消息
     */
    public static HandlerThread getThread() {
        if (thread == null) {
            synchronized (BackgroundThread.class) {
                if (thread == null) {
                    HandlerThread started = new HandlerThread("default_npth_thread");
                    // The thread must be started before getLooper(), which waits until the looper
                    // exists. The handler is then bound to that looper, and the thread is published
                    // last, so a caller that sees it also sees the handler.
                    started.start();
                    handler = new Handler(started.getLooper());
                    thread = started;
                }
            }
        }
        return thread;
    }
}
