/*
 * Declares one permission-name constant, JPUSH_MESSAGE, for use in code.
 */
package com.norrolio.l4_clean;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.jianyou.kb.permission.JPUSH_MESSAGE";
    }
}
