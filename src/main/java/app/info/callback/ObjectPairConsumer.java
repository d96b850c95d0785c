/*
 * PairConsumer whose second argument is fixed to a Gson JsonObject.
 */
package app.info.callback;

public interface ObjectPairConsumer<S> extends PairConsumer<S, com.google.gson.JsonObject> {
    @Override
    void accept(S first, com.google.gson.JsonObject second);
}
