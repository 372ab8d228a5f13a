// Stand-in for the UMP consent SDK's consent-form load failure listener.
package a7;

public interface f_2 {
    void a(e_2 formError);
}
