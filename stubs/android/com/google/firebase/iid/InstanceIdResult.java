// Stand-in for Firebase Instance ID's result type (see FirebaseInstanceId).
package com.google.firebase.iid;

/**
 * Firebase's interface also has getId().
 */
public interface InstanceIdResult {

    String getToken();
}
