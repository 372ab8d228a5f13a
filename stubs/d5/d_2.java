// Stand-in for the UMP consent SDK's form factory.
package d5;

public final class d_2 {
    public final w_2 a = new w_2();

    public d_2(e_2 component, Object formSource) {}
}
