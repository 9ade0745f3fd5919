// Stand-in for WorkManager Worker: doWork runs on the work manager's background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {

    public static final class Result {
        public final boolean success;

        private Result(boolean success) {
            this.success = success;
        }

        public static Result success() {
            return new Result(true);
        }

        public static Result failure() {
            return new Result(false);
        }
    }

    private final Context context;
    private final WorkerParameters parameters;

    /**
     * Unlike WorkManager, which throws IllegalArgumentException on a null context or null
     * parameters, this stub accepts null for both.
     */
    public Worker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public Context getApplicationContext() {
        return context;
    }

    public d.l0.e_2 getInputData() {
        return parameters.inputData;
    }

    public abstract Result doWork();
}
