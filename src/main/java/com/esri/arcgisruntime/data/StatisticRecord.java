package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Map;

/**
 * Represents the calculated group and statistic values of a statistics query.
 *
 */
public final class StatisticRecord {

    private Map<String, Object> mGroupBy;
    private Map<String, Object> mStatistic;

    private CoreStatisticRecord mCoreStatisticRecord;

    private StatisticRecord(CoreStatisticRecord coreStatisticRecord) {
        mCoreStatisticRecord = coreStatisticRecord;
    }

    public static StatisticRecord createFromInternal(CoreStatisticRecord coreStatisticRecord) {
        return coreStatisticRecord != null ? new StatisticRecord(coreStatisticRecord) : null;
    }

    /**
     * Gets the calculated group values in the statistics record.
     */
    public Map<String, Object> getGroup() {
        // The wrapper is created once and reads through to the native group map.
        if (mGroupBy == null) {
            mGroupBy = new NativeMapWrapper<>(mCoreStatisticRecord.getGroup());
        }
        return mGroupBy;
    }

    /**
     * Gets the internal "core" StatisticRecord.
     */
    public CoreStatisticRecord getInternal() {
        return mCoreStatisticRecord;
    }

    /**
     * Gets the calculated statistic values in the statistics record.
     */
    public Map<String, Object> getStatistics() {
        // Built lazily like the group map and shared across calls.
        if (mStatistic == null) {
            mStatistic = new NativeMapWrapper<>(mCoreStatisticRecord.getStatistics());
        }
        return mStatistic;
    }
}
