package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.consent.ConsentManager;

import com.asmolgam.flowers.R;

/**
 * Tells about the ad-free choice. Closed after it came from the consent form, it shows the form
 * again without that choice.
 */
public class AdFreeDialog extends DialogFragment {
	public boolean fromConsent;

	/**
	 * Use this rather than the constructor, so that fromConsent gets set.
	 */
	public static AdFreeDialog newInstance(boolean fromConsent) {
		AdFreeDialog dialog = new AdFreeDialog();
		dialog.fromConsent = fromConsent;
		return dialog;
	}

	@Override public Dialog onCreateDialog(Context context) {
		return new AlertDialog.Builder(context)
				.setMessage(R.string.ad_free)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}

	@Override public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Only a dialog that came from the consent form reopens it, and then without the ad-free
		// choice.
		if (fromConsent) {
			ConsentManager.getInstance().loadConsentForm(manager.activity, false);
		}
	}
}
