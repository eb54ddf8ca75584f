package com.sylario.dialogs;

import android.view.View;

/**
 * Holds the dialog so the OK click can confirm it. No validation happens on this path.
 */
class BetPlayedOkListener implements View.OnClickListener
{
    final BetPlayedDialog dialog;

    //Costruttore
    BetPlayedOkListener(BetPlayedDialog dialog)
    {
        this.dialog = dialog;
    }
    
    //Quando viene cliccato il bottone invia la conferma
    @Override
    public void onClick(View v) 
    {
        dialog.confirm();
    }
}
