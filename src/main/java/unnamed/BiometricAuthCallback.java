/*
 * Handles a biometric prompt's outcome: an error shows its error text as a toast, and success is
 * reported to the activity given at construction.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
	private final FragmentActivity activity;

	public BiometricAuthCallback(FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAuthenticationError(int errorCode, CharSequence errString) {
		ToastUtil.showToast(errString.toString());
	}

	/**
	 * The activity must implement BiometricHost, or the cast throws on success.
	 */
	@Override
	public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
		((BiometricHost) activity).onBiometricSuccess();
	}
}
