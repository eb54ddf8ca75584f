package com.sylario.dialogs;

import android.view.View;

class TermsNextListener implements View.OnClickListener
{
    final TermsDialog dialog;

    //Costruttore
    TermsNextListener(TermsDialog dg){
        dialog = dg;
    }
    
    //Chiude il dialog se viene cliccato
    @Override
    public void onClick(View v) {
        // Closes without confirming.
        dialog.close();
    }
}
