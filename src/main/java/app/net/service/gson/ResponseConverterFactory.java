/*
 * A Retrofit converter factory that hands request bodies, and responses of methods marked
 * PassThrough, to a delegate factory. Every other response gets an ApiResponseBodyConverter built
 * with the Gson, one shared JsonParser and the expected success code.
 */
package app.net.service.gson;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    private Gson mGson;
    private JsonParser parser;
    private Converter.Factory delegate;
    /**
     * The constructor overwrites this initializer with the value given to create, which the
     * converter compares against reply codes rather than treating as a flag.
     */
    private int mode = FLAG_PASS_THROUGH;
    private static final int FLAG_PASS_THROUGH = 0x00000001;
    private static final int FLAG_UNWRAPPED = 0x00000002;

    private ResponseConverterFactory(Gson gson, Converter.Factory delegate, int mode) {
        this.mGson = gson;
        this.delegate = delegate;
        this.parser = new JsonParser();
        this.mode = mode;
    }

    public static ResponseConverterFactory create(Gson gson, Converter.Factory delegate, int mode) {
        return new ResponseConverterFactory(gson, delegate, mode);
    }

    // Collects the marker-annotation flags; stops after the first match
    public static int FLAG(Annotation[] annotations) {
        int flag = 0;
        // The loop ends once flag is positive, so at most one bit is set: with Unwrapped listed
        // before PassThrough the result is 2, and the pass-through test below fails.
        for (int index = 0; index < annotations.length && flag <= 0; index++) {
            if (PassThrough.class.isInstance(annotations[index])) {
                flag |= FLAG_PASS_THROUGH;
            } else if (Unwrapped.class.isInstance(annotations[index])) {
                flag |= FLAG_UNWRAPPED;
            }
        }
        return flag;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Either condition routes the response to the delegate converter instead of unwrapping the
        // envelope.
        if ((FLAG(annotations) & FLAG_PASS_THROUGH) == FLAG_PASS_THROUGH || isSkipped(type)) {
            return delegate.responseBodyConverter(type, annotations, retrofit);
        }
        return new ApiResponseBodyConverter(type, mGson, parser, mode);
    }

    public static boolean isSkipped(Type type) {
        // Returns false for every type, so only the PassThrough flag reaches the delegate.
        return false;
    }
}
