/*
 * Passes freshly loaded bets to the callbacks registered for them.
 */
package com.sylario;

import com.sylario.objects.Bet;
import com.brirenex.cavagrande.util.RequestListener;

import java.util.ArrayList;

final class UpdateDispatcher extends RequestListener {

    @Override
    public void onSuccess(Object object) {
        Bet[] res = Bet[].class.cast(object);
        dispatchUpdates(res);
    }

    /**
     * For each bet whose id is a key in Api.listenersByKey, every ItemCallback in that list gets
     * onItemLoaded with the bet. A null result does nothing, and bets without listeners are
     * skipped.
     */
    public void dispatchUpdates(Bet[] res) {
        if (res != null) {
            for (int i = 0; i < res.length; i++) {
                if (Api.listenersByKey.containsKey(res[i].id)) {
                    ArrayList<ItemCallback> list = (ArrayList<ItemCallback>) Api.listenersByKey.get(res[i].id);
                    for (ItemCallback cb : list) {
                        cb.onItemLoaded(res[i]);
                    }
                }
            }
        }
    }
}
