// Stand-in for the UMP consent SDK's ConsentInformation; a() is the consent status (1: not required, 2: required).
package d5;

public final class t0_2 {
    public final z0_2 b = new z0_2();

    public int a() {
        return b.consentStatus;
    }
}
