/*
 * Runnable that advances the login fragment's verification-code countdown by one tick, reaching
 * the fragment through the send-code listener that posted it.
 */
package com.lantalix.wonderfulprinter.fragment;

public class LoginFragment$SendCodeClickListener$CountdownRunnable
  implements Runnable
{
  public LoginFragment$SendCodeClickListener$CountdownRunnable(LoginFragment$SendCodeClickListener listener)
  {
    this.listener = listener;
  }

  public final LoginFragment$SendCodeClickListener listener;

  @Override
  public void run() {
    this.listener.loginFragment.tickCountdown();
  }
}
