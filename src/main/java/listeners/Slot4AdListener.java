/*
 * Listens for a failed slot 4 native ad load and sets the home page's nativeAdSlot4 to null in
 * response.
 */
package listeners;

import com.obrimex.airhornsound.HomePage;

/**
 * A failed slot 4 load clears the slot, so a later request can fill it.
 */
public final class Slot4AdListener extends w3.b_2 {
    public final HomePage page;

    public Slot4AdListener(HomePage page) {
        this.page = page;
    }

    @Override
    public final void b(w3.j_2 loadAdError) {
        page.nativeAdSlot4 = null;
    }
}
