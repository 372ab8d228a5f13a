/*
 * Bridges the consent step to the splash screen's next step: dismissal calls fetchSoundData on the
 * LaunchPage it was built with.
 */
package com.obrimex.airhornsound;

/**
 * Runs when the consent form is dismissed (or could not be shown): the splash goes on to fetch
 * the catalogue.
 */
public final class LaunchNavigationListener {
    public final LaunchPage page;

    public LaunchNavigationListener(LaunchPage page) {
        this.page = page;
    }

    public void onConsentFormDismissed() {
        page.fetchSoundData();
    }
}
