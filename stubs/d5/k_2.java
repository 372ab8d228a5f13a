// Stand-in for the UMP consent SDK's pair of form load listeners.
package d5;

public final class k_2 {
    public final a7.g_2 success;
    public final a7.f_2 failure;

    public k_2(a7.g_2 success, a7.f_2 failure) {
        this.success = success;
        this.failure = failure;
    }
}
