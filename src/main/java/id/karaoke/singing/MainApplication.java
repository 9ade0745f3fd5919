/*
 * Builds, once per process in onCreate, the HTTP stack and JSON mapper that the rest of the app
 * reaches through the static container. Every request passes an interceptor that adds a Bearer
 * Authorization header when the stored server_token is not empty. Retrofit uses the Jackson mapper
 * for bodies and delivers callbacks on the main thread. Container.a returns the shared mapper when
 * asked for a type it is an instance of, and a Retrofit service proxy otherwise.
 */
package id.karaoke.singing;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import f.s.a.g_2;

import id.karaoke.singing.data.entities.DraftStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Sets up the preferences and the service locator that hands out the server API and the JSON
 * mapper.
 */
public class MainApplication extends Application {

    public static Container container;

    @Override
    public void onCreate() {
        super.onCreate();
        // g_2 is set up before the client exists, so the interceptor can read from it on the first
        // request.
        g_2.init(this);
        DraftStore.instance = new DraftStore(this);
        ObjectMapper mapper = new ObjectMapper();
        // Server JSON fields with no matching model field are skipped instead of failing the
        // parse.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // The stored token names the user on every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on each request, so a new or cleared token applies to the
                    // next call without rebuilding the client.
                    String token = g_2.g("server_token", null);
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The main-thread callback executor lets the Callback classes show toasts and touch views
        // directly.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .client(client)
                .callbackExecutor(ArchTaskExecutor.getMainThreadExecutor())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();
        container = new Container(retrofit, mapper);
    }

    /**
     * Service locator: a(ObjectMapper) is the shared mapper, a(Api) the server API.
     */
    public static class Container {
        public final Retrofit retrofit;
        public final ObjectMapper mapper;

        public Container(Retrofit retrofit, ObjectMapper mapper) {
            this.retrofit = retrofit;
            this.mapper = mapper;
        }

        @SuppressWarnings("unchecked")
        public <T> T a(Class<T> service) {
            // Asking for ObjectMapper.class, or a supertype it is an instance of, returns the
            // shared mapper. Any other class goes to retrofit.create, which makes a new proxy on
            // each call.
            return service.isInstance(mapper) ? (T) mapper : retrofit.create(service);
        }
    }
}
