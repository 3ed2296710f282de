// Stand-in for the androidx fragment manager (under the short name this code was built against):
// the fragments of one activity, by tag.
package b.l.b;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import b.b.c.j;

public class q {
	public final j activity;
	public final HashMap<String, Fragment> added = new HashMap<>();

	public q(j activity) {
		this.activity = activity;
	}

	/** The fragment added under tag, or null. */
	public Fragment H(String tag) {
		return added.get(tag);
	}
}
