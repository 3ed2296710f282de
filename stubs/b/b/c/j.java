// Stand-in for the androidx activity base class (under the short name this code was built
// against): an android.app.Activity that keeps its lifecycle state and owns a fragment manager.
package b.b.c;

import android.app.Activity;
import android.os.Bundle;

import b.l.b.q;
import b.o.d_2;

public class j extends Activity {
	public final d_2 c = new d_2();
	private final q fragments = new q(this);

	/** The fragment manager of this activity. */
	public q u() {
		return fragments;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c.b_4 = d_2.b_2.CREATED;
	}

	@Override protected void onStart() {
		super.onStart();
		c.b_4 = d_2.b_2.STARTED;
	}

	@Override protected void onResume() {
		super.onResume();
		c.b_4 = d_2.b_2.RESUMED;
	}

	@Override protected void onPause() {
		c.b_4 = d_2.b_2.STARTED;
		super.onPause();
	}

	@Override protected void onStop() {
		c.b_4 = d_2.b_2.CREATED;
		super.onStop();
	}

	@Override protected void onDestroy() {
		c.b_4 = d_2.b_2.DESTROYED;
		super.onDestroy();
	}
}
