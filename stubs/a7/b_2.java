// Stand-in for the UMP consent SDK's consent-info update failure listener.
package a7;

public interface b_2 {
    void a(e_2 formError);
}
