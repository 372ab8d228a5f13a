// Stand-in for the UMP consent SDK's consent-info update success listener.
package a7;

public interface c {
    void a();
}
