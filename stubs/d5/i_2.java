// Stand-in for the UMP consent SDK's form load timeout.
package d5;

public final class i_2 implements Runnable {
    public i_2(l_2 form) {}

    @Override
    public void run() {}
}
