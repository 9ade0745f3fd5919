// Stand-in for WorkManager WorkerParameters: the input data handed to a worker.
package androidx.work;

public class WorkerParameters {
    public final d.l0.e_2 inputData;

    public WorkerParameters(d.l0.e_2 inputData) {
        this.inputData = inputData;
    }
}
