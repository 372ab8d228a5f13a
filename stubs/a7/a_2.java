// Stand-in for the UMP consent SDK's ConsentForm.
package a7;

public interface a_2 {
}
