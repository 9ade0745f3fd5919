// Stand-in for WorkManager WorkerParameters: the request id and input data handed to a worker.
package androidx.work;

import java.util.UUID;

public class WorkerParameters {
    public final UUID id;
    public final d.l0.e_2 inputData;

    public WorkerParameters(UUID id, d.l0.e_2 inputData) {
        this.id = id;
        this.inputData = inputData;
    }
}
