package com.obdelix.ali.mosabqa;

// Callback that does nothing
public final class EmptyCallback implements MyApplication.OnAdFlowCompleteListener {
    /**
     * Completing the ad flow with this listener triggers nothing.
     */
    @Override
    public final void onComplete() {
        // No action
    }
}
