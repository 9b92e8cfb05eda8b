package logging

/** One stored log entry; tag is the category name, level the priority name. */
data class LogRecord(
    @JvmField val timestamp: Long,
    @JvmField val level: String,
    @JvmField val tag: String,
    @JvmField val message: String
)
