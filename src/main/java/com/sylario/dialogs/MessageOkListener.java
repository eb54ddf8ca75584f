/*
 * Routes the message dialog's single ok button to confirm() on the dialog this listener was built
 * with.
 */
package com.sylario.dialogs;

import android.view.View;

class MessageOkListener implements View.OnClickListener
{
    final MessageDialog dialog;

    //Costruttore
    MessageOkListener(MessageDialog dialog){
        this.dialog = dialog;
    }
    
    //Quando viene cliccato il tasto
    @Override
    public void onClick(View v) {
        dialog.confirm();
    }
    
}
