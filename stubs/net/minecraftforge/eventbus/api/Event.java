// Stands in for Forge 43: just what SuperHP calls, under Forge's names.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    // Only events that say they are cancelable may be cancelled; RenderNameTagEvent is not one.
    public boolean isCancelable() {
        return false;
    }

    public void setCanceled(boolean canceled) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("setCanceled on a non-cancelable " + getClass().getSimpleName());
        }
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
