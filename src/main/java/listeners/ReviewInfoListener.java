/*
 * Receives the finished review-info request task and, on success, hands its ReviewInfo to the home
 * page's review manager.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.obrimex.airhornsound.HomePage;

/**
 * Launches the in-app review flow once the review request succeeds. A failed request (no Play
 * Store) is dropped quietly.
 */
public class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final HomePage page;

    public ReviewInfoListener(HomePage page) {
        this.page = page;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // launchReviewFlow runs the flow over the page as its activity.
            page.reviewManager.launchReviewFlow(page, task.getResult());
        }
    }
}
