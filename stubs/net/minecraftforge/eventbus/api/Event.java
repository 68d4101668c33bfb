// Stands in for Forge 43: just what SuperHP calls, under Forge's names.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result {
        DENY, DEFAULT
    }

    private Result result = Result.DEFAULT;

    // Only events that say they are cancelable may be cancelled, and RenderNameTagEvent, the one event here, is not.
    public void setCanceled(boolean canceled) {
        throw new UnsupportedOperationException("setCanceled on a non-cancelable " + getClass().getSimpleName());
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
