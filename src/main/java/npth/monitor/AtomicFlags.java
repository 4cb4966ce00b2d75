package npth.monitor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 使用 AtomicReference 实现线程安全的标志位管理，支持多线程环境下的原子更新操作
 */
public class AtomicFlags {
    // 使用 AtomicReference<Long> 存储当前标志位，初始值为 0（表示无标志位被设置）
    private static final AtomicReference<Long> flags = new AtomicReference<>(Long.valueOf(0L));

    /**
     * 向当前标志位中添加指定的标志位（原子操作，线程安全）。
     *
     * @param addendFlags 要添加的标志位，以位掩码形式表示
     */
    public static void addFlags(long addendFlags) {
        // Bits are OR-ed in, so adding a flag that is already set changes nothing.
        int i = 0;
        // 循环尝试原子更新，最多尝试 5 次
        do {
            // At most five compareAndSet attempts are made. If all five lose a race, the call
            // returns without the new bits.
            if (i >= 5) {
                break;
            }
            // 使用 compareAndSet 确保仅在当前值未改变的情况下才更新
            // compareAndSet 按引用比较，因此使用读取到的同一对象作为期望值
            Long current = flags.get();
            if (flags.compareAndSet(current, Long.valueOf(current.longValue() | addendFlags))) {
                break;
            } else {
                i++;  // 如果更新失败，增加尝试次数，继续重试
            }
            // 每次循环将尝试次数 +1，直到达到最大尝试次数
        } while (i < 5);
    }
}
