package com.norrolio.l4_clean;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@Implements(android.os.Process.class)
public class ShadowRealPidProcess extends ShadowProcess {

    // Robolectric answers 0, and L4Application reads /proc/<pid>/cmdline: give it the JVM's real pid.
    @Implementation
    protected static int myPid() {
        return (int) ProcessHandle.current().pid();
    }
}
