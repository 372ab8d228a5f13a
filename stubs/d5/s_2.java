// Stand-in for the UMP consent SDK's form web view factory.
package d5;

public final class s_2 {
    public final w_2 c = new w_2();
    public final w_2 v = new w_2();
}
