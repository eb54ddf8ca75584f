package com.sylario.dialogs;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.sylario.Api;
import com.brirenex.cavagrande.util.CachePolicy;

class FbShareCallback implements FacebookCallback<Sharer.Result>
{
    final FbShareListener listener;

    //Costruttore
    FbShareCallback(FbShareListener l){
        listener = l;
    }
    
    /**
     * Cancel and error are ignored, so neither the user nor the server is told.
     */
    @Override
    public void onCancel() {}
    
    @Override
    public void onError(FacebookException fe) {}
    
    /**
     * The post id is sent only for users with a linked Facebook account. An empty fbId,
     * or "0" as the server sends it, counts as not linked.
     */
    @Override
    public void onSuccess(Sharer.Result res)
    {
        //Se l'utente ha un account Facebook collegato
        if(Api.currentUser.fbId != null && !Api.currentUser.fbId.equals("") && !Api.currentUser.fbId.equals("0"))
        {
            //Invia al server l'id del post condiviso
            Api.checkShareRequest().withSession().addParam("fbPostId", res.getPostId()).execute(CachePolicy.WEB_NO_CACHE, new PostIdCallback(this));
        }
    }
}
