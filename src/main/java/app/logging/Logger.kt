/*
 * Fans each log call on the companion out to every sink registered through addSink. The companion
 * is itself a sink, so it can stand wherever one is expected.
 */
package app.logging

/**
 * 日志工具类，通过 CompositeSink 将日志分发给各个 LogSink。
 */
class Logger {

    /**
     * 日志输出接口。
     */
    abstract class LogSink {
        private val currentTag = ThreadLocal<String>()

        abstract fun log(message: String?, vararg args: Any?)

    }

    /**
     * 将日志分发给所有缓存的 sink。
     */
    companion object CompositeSink : LogSink() {

        private val sinks = mutableListOf<LogSink>()

        // 缓存的 sink 列表，分发日志时遍历
        @Volatile
        private var cachedSinks = emptyArray<LogSink>()

        /** 添加一个 sink：先加入列表，再刷新分发时读取的缓存数组。 */
        fun addSink(sink: LogSink) = synchronized(sinks) {
            sinks.add(sink)
            cachedSinks = sinks.toTypedArray()
        }

        override fun log(message: String?, vararg args: Any?) {
            // Reads the array once per call, and addSink replaces the array rather than changing
            // it, so a sink added mid-dispatch is seen only by later calls.
            for (sink in cachedSinks) {
                sink.log(message, *args)
            }
        }
    }

}
