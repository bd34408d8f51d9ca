/*
 * Holds one process-wide mutable flag that starts false.
 */
package com.admob.control;

public class ConstAD {

    /**
     * Static and non-final, so all callers share one writable value.
     */
    public static boolean isShowResume = false;


}
