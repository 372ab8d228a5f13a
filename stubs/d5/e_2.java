// Stand-in for the UMP consent SDK's form component.
package d5;

public final class e_2 {
}
