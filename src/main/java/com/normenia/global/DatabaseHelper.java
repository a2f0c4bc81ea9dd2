package com.normenia.global;

/**
 * Declared by FeesRemainderMessages; no member of it is used.
 */
public class DatabaseHelper {
}
