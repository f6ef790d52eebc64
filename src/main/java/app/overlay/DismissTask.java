package app.overlay;

public final class DismissTask implements Runnable {
    public DismissTask() {
    }

    @Override
    public final void run() {
        CellSignalException.dismiss();
    }

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public DismissTask(int i) {
    }
}
