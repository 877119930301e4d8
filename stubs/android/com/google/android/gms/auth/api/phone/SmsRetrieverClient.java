// Stand-in for Google Play services' SmsRetrieverClient: starting the retriever always succeeds,
// on the real play-services-tasks Task.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    /**
     * Always succeeds here; Play services' task can fail.
     */
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
