/*
 * Runs when the request for review info finishes. On success it passes the task's ReviewInfo and
 * the stored activity to launchReviewFlow. On failure it only logs the message and exception under
 * the ContentValues tag.
 */
package listeners;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Starts the in-app review once the review request succeeds.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public ReviewFlowListener(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful has confirmed there is a result.
            manager.launchReviewFlow(activity, task.getResult());
        } else {
            Log.d("ContentValues", "Review request failed", task.getException());
        }
    }
}
