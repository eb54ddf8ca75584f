/*
 * Wires the choice dialog's next button to confirm(), while ChoicePrevListener sends the other
 * button to close().
 */
package com.sylario.dialogs;

import android.view.View;

class ChoiceNextListener implements View.OnClickListener
{
    final ChoiceDialog dialog;

    //Costruttore
    ChoiceNextListener(ChoiceDialog dialog){
        this.dialog = dialog;
    }
    
    //Quando viene cliccato il tasto
    @Override
    public void onClick(View v) {
        dialog.confirm();
    }
    
}
