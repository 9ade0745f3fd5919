// Stand-in for Play Core InstallStateUpdatedListener: told when the install status changes.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
