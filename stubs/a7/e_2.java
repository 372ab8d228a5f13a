// Stand-in for the UMP consent SDK's FormError.
package a7;

public final class e_2 {
    public final int code;
    public final String a;

    public e_2(int code, String message) {
        this.code = code;
        this.a = message;
    }
}
