package app.info.callback;

public interface ObjectPairConsumer<S> extends PairConsumer {
    @Override
    void accept(Object first, Object second);
}
