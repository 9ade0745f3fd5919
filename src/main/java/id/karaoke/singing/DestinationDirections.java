package id.karaoke.singing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Opens a destination of the graph by its id.
 */
public class DestinationDirections implements NavDirections {

    public final int destinationId;
    public final Bundle arguments;

    /** The last argument is always null at the call sites. */
    public DestinationDirections(int destinationId, Bundle arguments, Object unused) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }

    @Override
    public int getActionId() {
        return destinationId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
