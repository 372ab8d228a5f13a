// Stand-in for the UMP consent SDK's component provider.
package d5;

public class w_2 {
    public Object a_6() {
        return null;
    }
}
