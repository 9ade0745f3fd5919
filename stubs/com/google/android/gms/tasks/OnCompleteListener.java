// Stand-in for Play services OnCompleteListener: receives a finished task.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(f.n.b.e.m.i_2<T> task);
}
