/*
 * Wires the choice dialog's previous button to close(), the counterpart of ChoiceNextListener,
 * which calls confirm() instead.
 */
package com.sylario.dialogs;

import android.view.View;

class ChoicePrevListener implements View.OnClickListener
{
    final ChoiceDialog dialog;

    //Costruttore
    ChoicePrevListener(ChoiceDialog dialog){
        this.dialog = dialog;
    }
    
    //Quando viene cliccato il tasto
    @Override
    public void onClick(View v) {
        dialog.close();
    }
    
}
