// Stand-in for Retrofit's Response under its short name: a the raw response (i its code), b the body, c the error body, a() isSuccessful.
package u;

import java.io.IOException;

import retrofit2.Response;

public class a0<T> {
    public final q.j0 a;
    public final T b;
    public final q.k0 c;

    public a0(Response<T> response) {
        a = new q.j0(response.code());
        b = response.body();
        String error = null;
        if (response.errorBody() != null) {
            try {
                error = response.errorBody().string();
            } catch (IOException ignored) {
            }
        }
        c = error == null ? null : new q.k0(error);
    }

    public boolean a() {
        return a.i >= 200 && a.i < 300;
    }
}
