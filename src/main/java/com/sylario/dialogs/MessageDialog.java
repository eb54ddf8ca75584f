package com.sylario.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;

/**
 * Single-button message dialog. The title is optional, and the title view is hidden when it is
 * null.
 */
public class MessageDialog extends BaseDialog
{
    private String message;
    private String title = null;
    
    TextView titleText;
    TextView messageText;
    Button okButton;
    
    /**
     * Message-only form. The title stays null, so no title is shown.
     */
    public MessageDialog(String message){
        this.message = message;
    }
    
    //Costruttore
    public MessageDialog(String message, String title)
    {
        this.message = message;
        this.title = title;
    }
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_message;
    }
    
    //Ottiene il riferimento degli elementi tramite l'id
    @Override
    protected void initViews() 
    {
        titleText = (TextView)findView(R.id.al_title_txt);
        messageText = (TextView)findView(R.id.al_msg_txt);
        okButton = (Button)findView(R.id.al_ok_btn);
        
        //Imposta il testo del titolo
        if(title != null)
            titleText.setText(title);
        // Set on every call, so a null title removes the view from the layout.
        titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
        
        //Imposta il testo del messaggio e la callback al click sul tasto
        messageText.setText(message);
        okButton.setOnClickListener(new MessageOkListener(this));
    }
}
