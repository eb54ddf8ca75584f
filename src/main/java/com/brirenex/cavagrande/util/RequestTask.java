/*
 * Runs a BackgroundRequest's load on an AsyncTask thread and reports to an optional
 * RequestListener on the main thread: onStart first, then onError if load threw, then onSuccess.
 */
package com.brirenex.cavagrande.util;

import android.os.AsyncTask;

final class RequestTask extends AsyncTask<Void, Integer, Object> {
    final RequestListener callback;
    final CachePolicy policy;
    final BackgroundRequest request;
    Exception error;

    RequestTask(final RequestListener callback, final BackgroundRequest request, final CachePolicy policy) {
        this.callback = callback;
        this.policy = policy;
        this.request = request;
    }

    @Override
    protected Object doInBackground(final Void... params) {
        final Object r;

        try {
            r = request.load();
        } catch (Exception e) {
            // When load throws, the task's result is handleError's value, and onPostExecute passes
            // it to onSuccess right after onError.
            error = e;
            return request.handleError(e);
        }

        return r;
    }

    @Override
    protected void onPostExecute(final Object result) {
        if (callback != null) {
            if (error != null) {
                callback.onError(error);
            }

            callback.onSuccess(result);
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStart(policy);
        }
    }
}
