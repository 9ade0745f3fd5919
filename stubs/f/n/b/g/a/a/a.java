// Stand-in for Play Core AppUpdateInfo: the update state when it was asked for.
package f.n.b.g.a.a;

public class a {
    private final int availability;
    private final int status;
    private final int versionCode;

    public a(int updateAvailability, int installStatus, int availableVersionCode) {
        availability = updateAvailability;
        status = installStatus;
        versionCode = availableVersionCode;
    }

    /** 1 not available, 2 available. */
    public int updateAvailability() {
        return availability;
    }

    /** 0 unknown, 11 downloaded, 4 installed. */
    public int installStatus() {
        return status;
    }

    public int availableVersionCode() {
        return versionCode;
    }

    /** Both types (0 flexible, 1 immediate) are allowed while an update is available. */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == 2;
    }
}
