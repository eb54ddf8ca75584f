package com.sylario.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;

/**
 * Asks for an email to reset the password. The field is prefilled with the email passed in.
 */
public class RestorePasswordDialog extends BaseDialog
{
    String email;
    
    Button signInButton;
    LinearLayout loadingLayout;
    EditText emailField;
    
    //Costruttore
    public RestorePasswordDialog(String email){
        this.email = email;
    }
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_restore_password;
    }
    
    //Reperisce il riferimento ai elementi del Layout tramite l'id
    @Override
    protected void initViews() {
        signInButton = (Button)findView(R.id.sign_in_button);
        loadingLayout = (LinearLayout)findView(R.id.load_btn);
        emailField = (EditText)findView(R.id.al_mail_btn);
        
        //Imposta il campo inserito testo
        emailField.setText(email);
        
        //Aggiunge la callback per quando premo invio sul campo di testo
        emailField.setOnEditorActionListener(new EmailEditorActionListener(this));
        
        //Nasconde la rotellina di caricamento
        loadingLayout.setVisibility(View.INVISIBLE);
        // Idle state: spinner hidden, button shown and enabled, field editable.
        // RestoreClickListener and RestoreCallback restore these same four values, so change them
        // together.
        signInButton.setVisibility(View.VISIBLE);
        signInButton.setEnabled(true);
        emailField.setEnabled(true);
        
        //Aggiunge la callback al click sul pulsante
        signInButton.setOnClickListener(new RestoreClickListener(this));
    }
}
