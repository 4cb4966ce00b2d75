package npth.monitor;

import npth.crash.sdk.core.CrashUtils.ExceptionLogger;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

/**
 * LooperMonitor
 * 监控主线程消息分发（Looper Dispatch）的开始与结束，并在分发开始后按延迟触发自定义任务的工具类。
 * 工作原理：
 * 通过设置主 Looper 的消息打印器（Printer），在每次消息分发开始与结束时获得回调，并记录对应时间。
 * 延迟任务机制：在每次消息分发开始后，按设定的延迟在后台线程中执行任务。
 */
public class LooperMonitor implements Handler.Callback {

    /**
     * The printer set before install is kept here so every line is still passed on to it.
     */
    private static Printer originalPrinter = null; // 原始的 Printer，用于委托调用
    private static final Printer printer = new Printer() { // 自定义 Printer，用于拦截消息分发的开始与结束
        @Override
        public void println(String str) {
            // Null lines are dropped and not passed on to the earlier printer.
            if (str == null) {
                return;
            }
            // 开始分发时调用 onDispatchStart
            if (str.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatchStart(str);
            } else if (str.startsWith("<<<<< Finished")) {
                getInstance().onDispatchFinished(str);
            }
            // 如果存在原 Printer，委托调用其 println 方法，以保证已有应用逻辑不被破坏
            if (originalPrinter != null && originalPrinter != printer) {
                originalPrinter.println(str);
            }
        }
    };
    private static LooperMonitor instance; // 单例实例
    private long finishTime; // 最近一次消息分发完成的时间（由 onDispatchFinished 更新）
    private boolean traceFlagSet; // 是否已经设置过追踪标志位
    private long dispatchStartTime; // 最近一次消息分发开始的时间（由 onDispatchStart 更新）
    private int taskIndex = 0; // 下一个待执行的延迟任务的索引
    private final List<Printer> dispatchPrinters; // 消息分发开始时通知的 Printer 列表
    private final List<Printer> finishPrinters; // 消息分发完成时通知的 Printer 列表
    private final SparseArray<List<Runnable>> delayedTasks = new SparseArray<List<Runnable>>(); // 存储延迟时间与对应任务列表的映射
    private boolean installed = false; // 标记是否已经安装，保证只安装一次
    private Handler handler; // 与 LooperMonitor 关联的 Handler，用于管理延迟任务的调度


    // 私有构造函数：确保单例，初始化 Printer 列表，启动后台线程与 Handler，并安装 Printer
    private LooperMonitor() {
        this.dispatchPrinters = new LinkedList<Printer>();
        this.finishPrinters = new LinkedList<Printer>();
        HandlerThread handlerThread = BackgroundThread.getThread();
        // Tasks are handled on the shared background thread, never on the main thread.
        handler = new Handler(handlerThread.getLooper(), this);
        // Installing from the constructor means the first getInstance() call replaces the main
        // looper's printer.
        install();
    }

    /**
     * 返回单例实例。
     *
     * @return LooperMonitor 实例
     */
    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 同步方法：通知指定列表中所有 Printer 一条消息开始或结束。
     *
     * @param printers 要通知的 Printer 列表
     * @param str      要分发的消息 log
     */
    private synchronized void notifyPrinters(List<? extends Printer> printers, String str) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        try {
            // A printer that throws stops the rest of the list for this line.
            for (Printer target : printers) {
                target.println(str);
            }
        } catch (Exception e) {
            // 捕获异常并上报
            ExceptionLogger.report(e);
        }
    }

    /**
     * 按顺序执行指定列表中的所有任务。任务抛出的异常会被记录，并结束本次执行。
     *
     * @param tasks 待执行的 Runnable 任务列表
     */
    private static void runTasks(List<? extends Runnable> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        try {
            // The first task that throws skips the remaining tasks in the list.
            for (Runnable runnable : tasks) {
                runnable.run();
            }
        } catch (Exception e) {
            // 异常被记录但不向上抛出
            ExceptionLogger.report(e);
        }
    }

    /**
     * 获取主 Looper 当前正在使用的 Printer。
     * 通过反射访问 Looper 的 mLogging 字段。
     *
     * @return 当前 Printer，如果无法获取则返回 null
     */
    private Printer getOriginalPrinter() {
        Printer original = null;
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Field mLogging = looperClass.getDeclaredField("mLogging");
            // mLogging is private, so it is read reflectively. On failure null is returned and
            // nothing is delegated.
            mLogging.setAccessible(true);
            // 使用反射获取 mLogging 字段，从而获取主 Looper 当前的 Printer
            original = (Printer) mLogging.get(Looper.getMainLooper());
        } catch (Exception ex) {
            // 记录异常而不向上抛出
            ExceptionLogger.reportQuietly(ex);
        }
        return original;
    }

    /**
     * 安装 Printer 到主 Looper，一次性设置。调用过一次后不再重复安装。
     */
    public void install() {
        if (installed) {
            return;
        }
        installed = true;
        // 获取原始 Printer
        originalPrinter = getOriginalPrinter();
        if (originalPrinter == printer) {
            // 如果原始 Printer 已经是当前实现，则置为 null，避免委托给自身
            originalPrinter = null;
        }
        // 安装当前 Printer 到主 Looper
        Looper.getMainLooper().setMessageLogging(printer);
    }

    /**
     * 当消息分发完成（拦截到 "<<<<< Finished" 标记）时由 printer 调用。
     * 更新完成时间，通知完成时的 Printer，并通知后台 Handler 本次分发已结束。
     *
     * @param str 来自 printer 的完成日志消息
     */
    void onDispatchFinished(String str) {
        // 更新完成时间，记录当前消息分发的完成时间
        finishTime = SystemClock.uptimeMillis();
        // Pending delayed-task messages are removed first, so no timed task fires after the
        // message has finished. Message 1 then runs the Integer.MAX_VALUE tasks.
        try {
            // 移除队列中尚未执行的延迟任务消息
            handler.removeMessages(2);
            // 通知所有完成时的 Printer，让它们感知本次分发结束
            notifyPrinters(finishPrinters, str);
            // 向后台 Handler 发送分发结束消息
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            ExceptionLogger.reportQuietly(e);
        }
    }

    /**
     * 添加一个或多个计划在消息分发开始后延迟执行的任务。
     * 任务将在 LooperMonitor 的独立 Handler 线程中被调度。
     *
     * @param delay        基础的延迟时间（毫秒）。必须非负，否则不进行调度
     * @param runnable     任务逻辑
     * @param count        该任务重复执行的次数
     * @param timeInterval 每次重复执行之间的时间间隔（毫秒）
     */
    public void addTasks(long delay, Runnable runnable, int count, long timeInterval) {
        // 延迟时间必须非负，否则不安排
        if (delay < 0) {
            return;
        }
        // Each repeat goes under key delay plus i times timeInterval. For example, delay 100,
        // count 3 and interval 50 give keys 100, 150 and 200.
        for (int i = 0; i < count; i++) {
            // 根据计算出的实际延迟时间查找或创建实际延迟对应的任务列表
            List<Runnable> list = delayedTasks.get((int) delay);
            if (list == null) {
                synchronized (delayedTasks) {
                    list = delayedTasks.get((int) delay);
                    if (list == null) {
                        list = new LinkedList<>();
                        // Keys are delays cast to int, and SparseArray keeps them sorted, so tasks
                        // run in delay order. The key Integer.MAX_VALUE marks tasks run at
                        // dispatch end instead.
                        delayedTasks.put((int) delay, list);
                    }
                }
            }
            list.add(runnable);
            // 每次迭代后，在下一个任务执行前增加累积时间间隔
            delay += timeInterval;
        }
    }

    /**
     * 调度单个延迟任务，该方法是 {@link #addTasks(long, Runnable, int, long)} 的简化版本。
     *
     * @param delay    RunnableTask 执行时间
     * @param runnable 要执行的 RunnableTask 任务
     */
    public void addTask(long delay, Runnable runnable) {
        addTasks(delay, runnable, 1, 0);
    }

    @Override
    public boolean handleMessage(Message message) {
        // A queued start message means a newer dispatch has begun. This message is dropped, and
        // the newer one reschedules.
        try {
            // 若有新的分发开始消息待处理，则跳过本条消息
            if (handler.hasMessages(0)) {
                return true;
            }
            // Key 0 can only sit at index 0, so those tasks run at once and the index moves past
            // them.
            switch (message.what) {
                case 0: // DISPATCH_STARTED：主线程开始分发一条消息。
                    // 重置任务索引，为任务的分发做准备
                    taskIndex = 0;
                    // 先执行延迟为 0 的任务
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                        runTasks(delayedTasks.valueAt(0));
                        taskIndex++;
                    }
                    break;
                // Integer.MAX_VALUE is the largest possible key, so only the last index is
                // checked. These tasks run only when a dispatch ends.
                case 1: // DISPATCH_FINISHED：主线程本次消息分发结束。
                    // 取消尚未执行的延迟任务消息
                    handler.removeMessages(2);
                    // 若存在延迟为 Integer.MAX_VALUE 的任务，则在分发结束时执行
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        runTasks(delayedTasks.get(Integer.MAX_VALUE));
                    }
                    // Returning here skips scheduling, so nothing else runs until the next
                    // dispatch start.
                    return true;
                case 2: // DISPATCH_DELAYED：延迟任务执行
                    // 拿到当前正在执行的任务
                    List<Runnable> currentTasks = delayedTasks.valueAt(taskIndex);
                    // 执行当前任务
                    runTasks(currentTasks);
                    // 移动到下一个任务
                    taskIndex++;
                    break;
            }
            // 所有延迟任务都已执行
            if (taskIndex >= delayedTasks.size()) {
                return true;
            }
            // 记录下一个任务的时间点
            long nextDelay = delayedTasks.keyAt(taskIndex);
            // 如果下一个任务延迟为 MAX_VALUE 的时间点，忽略
            if (nextDelay != Integer.MAX_VALUE) {
                // The time is absolute uptime. With dispatchStartTime 10000 and key 200, the task
                // fires at 10200. Each run schedules only the next key.
                handler.sendEmptyMessageAtTime(2, nextDelay + dispatchStartTime);
            }
        } catch (Throwable ignored) {

        }
        // 总是返回 true，表示消息已处理
        return true;
    }


    /**
     * 在消息分发即将开始时由 printer 调用（通过匹配 ">>>>> Dispatching" 前缀）。
     * 负责设置追踪标志，更新开始时间，通知所有开始 Printer，并向后台 Handler 发送分发开始消息。
     *
     * @param str 来自 printer 的调度日志消息
     */
    void onDispatchStart(String str) {
        // 仅设置一次追踪标志
        if (!traceFlagSet) {
            // 将追踪标志（32）添加到全局标志位
            AtomicFlags.addFlags(32);
            // 设置标志位，防止多次设置
            this.traceFlagSet = true;
        }

        // This is recorded before message 0 is sent, because delayed tasks are timed from it.
        dispatchStartTime = SystemClock.uptimeMillis();
        try {
            // 通知所有开始时的 Printer 有一个消息开始被分发。
            notifyPrinters(dispatchPrinters, str);
            // 向后台 Handler 发送分发开始消息
            this.handler.sendEmptyMessage(0);
        } catch (Exception e) {
            ExceptionLogger.report(e);
        }
    }
}
