package com.normenia.adapter;

/**
 * Declared by FeesScheduleDetails; no member of it is used.
 */
public class PayableFeesDetailsAdapter {
}
