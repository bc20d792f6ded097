package app.task;

/**
 * Runs a step and hands back its result.
 */
public interface TaskRunner {

    /**
     * Executes a step and returns its result.
     * @param <T> The type of data produced by the step.
     */
    <T> T execute(Supplier<T> step);

    /**
     * A step that produces a value.
     */
    interface Supplier<T> {
        /**
         * Called by execute; T ties the step's value to the result type.
         */
        T get();
    }
}
