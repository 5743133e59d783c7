package com.dortevel.daojia.utils;

/**
 * Type of ShareDialog's listener field, which nothing sets or calls.
 */
public interface ShareStateListener {
}
