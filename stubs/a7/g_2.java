// Stand-in for the UMP consent SDK's consent-form load success listener.
package a7;

public interface g_2 {
    void b(d5.l_2 consentForm);
}
