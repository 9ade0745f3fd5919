// Stand-in for Play Core InstallState: the install status of an update.
package com.google.android.play.core.install;

public class InstallState {
    private final int status;

    public InstallState(int installStatus) {
        status = installStatus;
    }

    public int installStatus() {
        return status;
    }
}
