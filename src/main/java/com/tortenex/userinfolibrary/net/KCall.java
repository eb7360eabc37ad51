/*
 * Exposes only checking and cancelling a pending request; KCallImpl forwards both operations to
 * the wrapped Retrofit Call.
 */
package com.tortenex.userinfolibrary.net;

import retrofit2.Call;

public interface KCall {

    boolean isCanceled();

    void cancel();

    public final class KCallImpl implements KCall {
        /**
         * Final and set once, so a KCallImpl always controls the same request.
         */
        final private Call mCall;

        public KCallImpl(Call call) {
            mCall = call;
        }

        @Override
        public boolean isCanceled() {
            return mCall.isCanceled();
        }

        @Override
        public void cancel() {
            mCall.cancel();
        }
    }

}
