// Stand-in for Retrofit's Call under its short name: wraps a Retrofit call (T enqueue, answers on the main thread); Factory lets API interfaces return it.
package u;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public interface d_2<T> {

    /** enqueue */
    void T(f_2<T> callback);

    default void enqueue(f_2<T> callback) {
        T(callback);
    }

    a0<T> execute() throws IOException;

    final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return new Wrapper<>(call);
                }
            };
        }
    }

    final class Wrapper<T> implements d_2<T> {
        private final Call<T> call;

        Wrapper(Call<T> call) {
            this.call = call;
        }

        @Override
        public void T(f_2<T> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    a0<T> answer = new a0<>(response);
                    main.post(() -> callback.b(Wrapper.this, answer));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    main.post(() -> callback.a(Wrapper.this, t));
                }
            });
        }

        @Override
        public a0<T> execute() throws IOException {
            return new a0<>(call.execute());
        }
    }
}
