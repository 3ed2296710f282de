// Stand-in for the androidx lifecycle (under the short name this code was built against): the
// current state of one activity.
package b.o;

public class d_2 {
	/** The lifecycle states, in the order the code compares them. */
	public enum b_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

	public b_2 b_4 = b_2.INITIALIZED;
}
