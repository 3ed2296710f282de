// Stand-in for an androidx fragment transaction (under the short name this code was built
// against): removals on one fragment manager, carried out on commit.
package b.l.b;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a_2 {
	public final q manager;
	public final ArrayList<Fragment> removals = new ArrayList<>();
	/** A flag of the transaction; the stand-in does not read it. */
	public boolean p;

	public a_2(q manager) {
		this.manager = manager;
	}

	/** Removes the fragment when the transaction is committed. */
	public a_2 q(Fragment fragment) {
		removals.add(fragment);
		return this;
	}

	/** Commits the transaction. */
	public int j() {
		// Runs at once; androidx's commit is asynchronous.
		for (Fragment fragment : removals) {
			manager.added.values().remove(fragment);
			fragment.onRemoved();
		}
		return 0;
	}
}
