/* Stand-in for Play services' top-level OnFailureListener (phone.PhoneCallHelper imports it): a Task's listener. */
package com.google.android.gms.tasks;

public interface OnFailureListener extends Task.OnFailureListener {
}
