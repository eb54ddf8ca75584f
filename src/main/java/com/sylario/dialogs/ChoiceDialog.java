package com.sylario.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;

/**
 * Two-button dialog. The previous button only closes it, and the next button confirms it.
 */
public class ChoiceDialog extends BaseDialog
{
    private String message;
    private String title = null;
    
    TextView titleText;
    TextView messageText;
    Button prevButton;
    Button nextButton;
    
    public ChoiceDialog(String message){
        this.message = message;
    }
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_choice;
    }
    
    //Ottiene il riferimento degli elementi tramite l'id
    @Override
    protected void initViews() 
    {
        titleText = (TextView)findView(R.id.al_title_txt);
        messageText = (TextView)findView(R.id.al_msg_txt);
        prevButton = (Button)findView(R.id.al_prev_btn);
        nextButton = (Button)findView(R.id.al_next_btn);
        
        //Imposta il testo del titolo
        if(title != null)
            titleText.setText(title);
        // Visibility is set on every call. A null title hides the view entirely instead of leaving
        // an empty text.
        titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
        
        //Imposta il testo del messaggio e la callback al click sul tasto
        messageText.setText(message);
        prevButton.setOnClickListener(new ChoicePrevListener(this));
        nextButton.setOnClickListener(new ChoiceNextListener(this));
    }
}
