/* Stand-in for Play services' top-level OnSuccessListener (phone.PhoneCallHelper imports it): a Task's listener. */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends Task.OnSuccessListener<T> {
}
