// Stand-in for androidx's DialogFragment: a fragment that shows the android.app.Dialog it makes.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import b.l.b.q;

public abstract class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
	public q manager;
	public Dialog dialog;

	public abstract Dialog onCreateDialog(Context context);

	/** Adds this fragment to the manager under tag and shows its dialog. */
	public void K0(q manager, String tag) {
		this.manager = manager;
		manager.added.put(tag, this);
		dialog = onCreateDialog(manager.activity);
		dialog.setOnDismissListener(this);
		dialog.show();
	}

	/** The user closed the dialog: the fragment leaves its manager. */
	@Override public void onDismiss(DialogInterface dismissed) {
		manager.added.values().remove(this);
	}

	/** Removed by a transaction: the dialog goes without counting as closed by the user. */
	@Override public void onRemoved() {
		dialog.setOnDismissListener(null);
		dialog.dismiss();
	}
}
