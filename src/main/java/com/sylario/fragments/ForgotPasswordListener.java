/*
 * When the forgot-password view is clicked, this opens the restore-password dialog through
 * DialogManager, prefilled with the text currently in the login fragment's email field.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.dialogs.RestorePasswordDialog;
import com.brirenex.cavagrande.core.DialogManager;

class ForgotPasswordListener implements View.OnClickListener {
    final LoginFragment fragment;
    ForgotPasswordListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogManager.show(new RestorePasswordDialog(fragment.emailInput.getText().toString()));
    }
}
