package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticsQueryResult;
import com.esri.arcgisruntime.internal.util.ElementIterator;

import java.util.Iterator;

/**
 * Represents the result of a StatisticsQuery.
 */
public final class StatisticsQueryResult {

  /**
   * Holds the last iterator handed out, so the next call to iterator() can close it.
   */
  private ElementIterator<StatisticRecord> mStatisticRecordIterator;
  private final CoreStatisticsQueryResult mCoreStatisticsQueryResult;
  
  /**
   * Only createFromInternal calls this, and it has already ruled out a null core result.
   */
  private StatisticsQueryResult(CoreStatisticsQueryResult coreStatisticsQueryResult) {
    mCoreStatisticsQueryResult = coreStatisticsQueryResult;
  }

  /**
   * Creates a StatisticsQueryResult passing in a CoreStatisticsQueryResult implementation. If internal
   * CoreStatisticsQueryResult is null, a null StatisticsQueryResult will be returned.
   *
   * @param coreStatisticsQueryResult the internal implementation of StatisticsQueryResult
   * @return an instance of StatisticsQueryResult that wraps an CoreStatisticsQueryResult
   */
  public static StatisticsQueryResult createFromInternal(
      CoreStatisticsQueryResult coreStatisticsQueryResult) {
    // A null core result gives null rather than an empty result.
    return coreStatisticsQueryResult != null ? new StatisticsQueryResult(coreStatisticsQueryResult) : null;
  }

  /**
   * Gets the core statistics query result.
   *
   * @return the core statistics query result
   */
  public CoreStatisticsQueryResult getInternal() {
    return mCoreStatisticsQueryResult;
  }

  /**
   * Returns an iterator object that iterates over statistics records ({@link StatisticRecord}).
   * <p>
   * If a previous iterator exists, it is closed and replaced by the new iterator.
   *
   * @return an iterator of statistics records
   */
  public Iterator<StatisticRecord> iterator() {
    // if there is already an iterator, close it
    if(mStatisticRecordIterator != null) {
      // Closing the old iterator ends any earlier iteration still in progress; callers must not
      // keep using it.
      mStatisticRecordIterator.close();
    }

    // create result
    mStatisticRecordIterator = new ElementIterator<>(mCoreStatisticsQueryResult.getIterator());

    // Each call returns a new iterator that starts at the first record.
    return mStatisticRecordIterator;
  }
}
