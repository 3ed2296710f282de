// Stand-in for androidx's Fragment: a part of an activity that a fragment manager holds by tag.
package androidx.fragment.app;

public class Fragment {
	/** Called when a transaction removes this fragment from its manager. */
	public void onRemoved() {
	}
}
