/*
 * Click callbacks that the login layout binding invokes and that LoginFragment implements.
 */
package com.quanotra.cdrinstalltool;

import android.view.View;

public interface LoginListener {
    void onEmailEditClick(View view);

    void onPasswordEditClick(View view);

    void onPasswordVisibleClick(View view);

    void onLoginClick(View view, String email, String password);
}
