// Stand-in for Play Core AppUpdateInfo: the update state when it was asked for.
package f.n.b.g.a.a;

public class a {
    private final int availability;
    private final int status;

    public a(int updateAvailability, int installStatus) {
        availability = updateAvailability;
        status = installStatus;
    }

    /** 1 not available, 2 available. */
    public int updateAvailability() {
        return availability;
    }

    /** 0 unknown, 11 downloaded, 4 installed. */
    public int installStatus() {
        return status;
    }

    /** Both types (0 flexible, 1 immediate) are allowed while an update is available. */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == 2;
    }
}
