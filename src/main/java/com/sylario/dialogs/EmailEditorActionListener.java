/*
 * Lets the keyboard action on the restore dialog's email field submit the form by clicking its
 * send button, so both paths run RestoreClickListener's checks.
 */
package com.sylario.dialogs;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylario.R;

class EmailEditorActionListener implements TextView.OnEditorActionListener
{
    final RestorePasswordDialog dialog;

    //Costruttore
    EmailEditorActionListener(RestorePasswordDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) 
    {
        if(id == R.id.gopsw || id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_DONE)
        {
            //Invia il form
            dialog.signInButton.performClick();
            // Returning true marks the action handled; other action ids return false and are left
            // to the field.
            return true;
        }
        return false;
    }
    
}
