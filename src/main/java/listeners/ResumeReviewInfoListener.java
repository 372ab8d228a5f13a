/*
 * Behaves exactly as ReviewInfoListener, as a separate subclass built with the home page.
 */
package listeners;

import com.obrimex.airhornsound.HomePage;

/**
 * The review request made each time the home screen resumes.
 */
public final class ResumeReviewInfoListener extends ReviewInfoListener {
    public ResumeReviewInfoListener(HomePage page) {
        super(page);
    }
}
