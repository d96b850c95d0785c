/*
 * Adapts a nullable Boolean callback to a primitive one. accept turns null into false, passes that
 * value to the optional delegate first, and then calls onResult with the same value.
 */
package ad.session;

import app.util.function.SingleConsumer;

public abstract class BooleanConsumer implements SingleConsumer<Boolean> {
    private final SingleConsumer<Boolean> delegate;

    public BooleanConsumer(SingleConsumer<Boolean> singleConsumer) {
        this.delegate = singleConsumer;
    }

    public final SingleConsumer<Boolean> getDelegate() {
        return this.delegate;
    }

    @Override
    public void accept(Boolean value) {
        boolean booleanValue;
        // A null input counts as false. For example, accept(null) sends Boolean.FALSE to the
        // delegate and then calls onResult(false).
        if (value != null) {
            booleanValue = value.booleanValue();
        } else {
            booleanValue = false;
        }
        SingleConsumer<Boolean> singleConsumer = this.delegate;
        if (singleConsumer != null) {
            singleConsumer.accept(Boolean.valueOf(booleanValue));
        }
        // onResult runs after the delegate, and it still runs when there is no delegate.
        onResult(booleanValue);
    }

    public abstract void onResult(boolean result);
}
