package androidx.biometric;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.biometric's prompt (not served by Maven Central). This host has no
 * biometric sensor: each authentication ends, through the executor given, with
 * ERROR_HW_NOT_PRESENT.
 */
public class BiometricPrompt
{
	public static final int ERROR_HW_UNAVAILABLE = 1;
	public static final int ERROR_USER_CANCELED = 10;
	public static final int ERROR_HW_NOT_PRESENT = 12;
	public static final int ERROR_NEGATIVE_BUTTON = 13;

	private final Executor executor;
	private final AuthenticationCallback callback;

	public BiometricPrompt(AppCompatActivity activity, Executor executor, AuthenticationCallback callback)
	{
		this.executor = executor;
		this.callback = callback;
	}

	public void authenticate(PromptInfo info)
	{
		executor.execute(() -> callback.onAuthenticationError(ERROR_HW_NOT_PRESENT, "Aucun capteur biométrique."));
	}

	public abstract static class AuthenticationCallback
	{
		public void onAuthenticationError(int errorCode, CharSequence errString)
		{
		}

		public void onAuthenticationFailed()
		{
		}

		public void onAuthenticationSucceeded(AuthenticationResult result)
		{
		}
	}

	public static class AuthenticationResult
	{
	}

	public static class PromptInfo
	{
		public static class Builder
		{
			public Builder setTitle(CharSequence title)
			{
				return this;
			}

			public Builder setSubtitle(CharSequence subtitle)
			{
				return this;
			}

			public Builder setNegativeButtonText(CharSequence text)
			{
				return this;
			}

			/**
			 * The setters discard their arguments and build() checks nothing, unlike androidx,
			 * whose build() throws IllegalArgumentException when no title is set.
			 */
			public PromptInfo build()
			{
				return new PromptInfo();
			}
		}
	}
}
