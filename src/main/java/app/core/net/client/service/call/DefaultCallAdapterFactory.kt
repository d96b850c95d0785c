/*
 * Gives Retrofit an adapter for Flow return types and returns null for every other type, so
 * Retrofit tries its next factory.
 */
package app.core.net.client.service.call

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/** Adapts service methods that return a kotlinx [Flow]: the flow runs the call on IO and emits the body (HttpException when not 2xx). */
class DefaultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // getParameterUpperBound also unwraps wildcards: Flow<out Foo> yields Foo, the type the
        // converter must produce.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Flow<Any> = flow {
                // A Call executes at most once, so cloning gives each collection its own call and
                // the flow can be collected again.
                val response = call.clone().execute()
                val body = response.body()
                // A 2xx response with a null body, such as 204, also throws.
                if (!response.isSuccessful || body == null) throw HttpException(response)
                emit(body)
            }.flowOn(Dispatchers.IO)
        }
    }
}
