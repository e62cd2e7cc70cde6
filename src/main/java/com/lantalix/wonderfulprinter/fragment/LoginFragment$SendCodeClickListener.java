/*
 * Sends a login verification code to the typed mobile number through the fragment's
 * UserRepository. On success it marks the code as sent, shows a success toast and schedules the
 * first countdown tick one second later; on failure it shows the error instead.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.view.View;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.ResponseError;
import com.lantalix.wonderfulprinter.entity.VerificationCodeType;
import com.lantalix.wonderfulprinter.repository.legacy.db.GetCodeResult;

import repository.UserRepository;

public class LoginFragment$SendCodeClickListener
  implements View.OnClickListener
{
  public final LoginFragment loginFragment;

  public LoginFragment$SendCodeClickListener(LoginFragment loginFragmentRef)
  {
    loginFragment = loginFragmentRef;
  }

  /* 发送验证码*/
  @Override
  public void onClick(View v) {
    // Set before the request so the countdown starts from 60; each tick decrements before
    // displaying, so the button first shows 59.
    loginFragment.countdownSeconds = 60;
    String mobile = loginFragment.mobileInput.getText().toString();
    UserRepository authRepository = LoginFragment.getAuthRepository(loginFragment);
    loginFragment.performRequest(authRepository.sendVerificationCode(mobile, VerificationCodeType.Login), R.string.processing, this::handleCodeResult);
  }

  /* 发送验证码结果处理 */
  private void handleCodeResult(boolean success, GetCodeResult.Data data, ResponseError error) {
    if (success) {
      loginFragment.codeSent = true;
      loginFragment.showMessageRes(R.string.send_code_success);
      loginFragment.handler.postDelayed(new LoginFragment$SendCodeClickListener$CountdownRunnable(this), 1000L);
    } else {
      loginFragment.toastError(error);
    }
  }
}
