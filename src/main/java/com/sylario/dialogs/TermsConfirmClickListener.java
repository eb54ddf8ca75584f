/*
 * Gates the terms dialog's next button on the checkbox: if it is unchecked the box shakes and
 * shows an error, and if it is checked the dialog is confirmed.
 */
package com.sylario.dialogs;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylario.Base;
import com.sylario.R;

class TermsConfirmClickListener implements View.OnClickListener
{
    final TermsConfirmDialog dialog;

    //Costruttore
    TermsConfirmClickListener(TermsConfirmDialog dg){
        dialog = dg;
    }
    
    //Se il tasto viene cliccato
    @Override
    public void onClick(View v) 
    {
        // Nothing is sent and the dialog is not closed while the box is unchecked, so it stays
        // open until the user ticks it.
        if(!dialog.termsCheck.isChecked())
        {
            Animation shake = AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.shake);
            dialog.termsCheck.startAnimation(shake);
            dialog.termsCheck.setError(dialog.activity.getString(R.string.error_empty_field));
        }
        else
        {
            dialog.confirm();
        }
    }
}
