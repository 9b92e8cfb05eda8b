package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Whether a start time is the time of departure or of arrival.
 */
public enum StartTimeUsage {
  DEPARTURE_TIME,
  ARRIVAL_TIME
}
