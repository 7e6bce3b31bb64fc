/* Stand-in for Google Play services Tasks (stubs/, not shipped). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
