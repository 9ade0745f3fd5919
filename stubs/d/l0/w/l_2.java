// Stand-in for WorkManagerImpl: runs each chain of work requests in order on a background thread and publishes every request's WorkInfo (e(id)).
package d.l0.w;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.l0.q_2;
import d.l0.t_2;

public class l_2 {

    private static l_2 instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<UUID, MutableLiveData<WorkInfo>> infos = new ConcurrentHashMap<>();

    private l_2(Context context) {
        this.context = context;
    }

    /** getInstance */
    public static synchronized l_2 d(Context context) {
        Context application = context.getApplicationContext();
        // Builds a new instance whenever the application context differs, whereas WorkManager
        // keeps one instance for the process.
        if (instance == null || instance.context != application) {
            instance = new l_2(application);
        }
        return instance;
    }

    /** beginWith */
    public q_2 a(t_2 request) {
        return new q_2(this, request);
    }

    /** enqueue */
    public void b(t_2 request) {
        a(request).a();
    }

    /** getWorkInfoByIdLiveData */
    public LiveData<WorkInfo> e(UUID id) {
        return info(id);
    }

    private MutableLiveData<WorkInfo> info(UUID id) {
        return infos.computeIfAbsent(id, key -> new MutableLiveData<>());
    }

    public void run(List<t_2> steps) {
        List<t_2> chain = new ArrayList<>(steps);
        for (t_2 step : chain) {
            info(step.a).k(new WorkInfo(WorkInfo.State.ENQUEUED));
        }
        // Runs each chain at once on a single thread and keeps nothing on disk, whereas
        // WorkManager stores requests and schedules them.
        executor.execute(() -> {
            boolean failed = false;
            for (t_2 step : chain) {
                if (failed) {
                    info(step.a).k(new WorkInfo(WorkInfo.State.FAILED));
                    continue;
                }
                info(step.a).k(new WorkInfo(WorkInfo.State.RUNNING));
                Worker.Result result;
                try {
                    Worker worker = step.b.worker.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(step.b.e));
                    result = worker.doWork();
                } catch (Exception e) {
                    result = Worker.Result.failure();
                }
                failed = !result.success;
                info(step.a).k(new WorkInfo(failed ? WorkInfo.State.FAILED : WorkInfo.State.SUCCEEDED));
            }
        });
    }
}
