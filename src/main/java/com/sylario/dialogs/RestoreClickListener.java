/*
 * Handles the restore-password dialog's send button. It hides the keyboard, swaps the button for
 * the loading view and locks the field. It then either rolls that state back on an empty email or
 * posts the email as a reset request. RestoreCallback receives the reply and either closes the
 * dialog or restores the form, so every path ends with the form usable again or the dialog closed.
 */
package com.sylario.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.sylario.Api;
import com.sylario.R;
import com.brirenex.cavagrande.util.CachePolicy;

class RestoreClickListener implements View.OnClickListener 
{
    final RestorePasswordDialog dialog;

    //Costruttore
    RestoreClickListener(RestorePasswordDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) 
    {
        //Nasconde la tastiera
        InputMethodManager imm = (InputMethodManager)dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.emailField.getWindowToken(), 0);

        //Mostra la rotellina di caricamento
        dialog.loadingLayout.setVisibility(View.VISIBLE);
        // The button is hidden and disabled before validation so a second tap cannot start another
        // request while this one runs.
        dialog.signInButton.setVisibility(View.INVISIBLE);
        dialog.signInButton.setEnabled(false);
        dialog.emailField.setEnabled(false);

        //Rimuove l'errore eventuale
        dialog.emailField.setError(null);

        // Only the empty check sets cancel, and the format is not checked, so any text of length
        // one or more, such as a single space, is sent.
        boolean cancel = false;
        View focusView = null;

        //Se il campo è stato lasciato vuoto
        if (TextUtils.isEmpty(dialog.emailField.getText().toString())) 
        {
            Animation shake = AnimationUtils.loadAnimation(dialog.activity, R.anim.shake);
            dialog.emailField.startAnimation(shake);
            dialog.emailField.setError(dialog.activity.getString(R.string.error_field_required));
            focusView = dialog.emailField;
            cancel = true;
        } 

        //Se è stato trovato un errore
        if (cancel) 
        {
            //C'è un errore nel form, poni il focus e annulla l'invio
            focusView.requestFocus();

            // Undoes the loading state set above, because no request starts and so no callback
            // will restore it.
            dialog.loadingLayout.setVisibility(View.INVISIBLE);
            dialog.signInButton.setVisibility(View.VISIBLE);
            dialog.signInButton.setEnabled(true);
            dialog.emailField.setEnabled(true);
        } 
        else 
        {
            // Unlike the share requests, this one has no withSession(); the reply goes to
            // RestoreCallback, which reaches the dialog through this listener.
            Api.resetPasswordRequest().addParam("email", dialog.emailField.getText().toString()).execute(CachePolicy.WEB_NO_CACHE, new RestoreCallback(this));
        }
    }
}
