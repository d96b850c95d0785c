/*
 * Supplies the Gson instance that JsonHelper.INSTANCE returns, on each call.
 */
package app.loader;

import com.google.gson.Gson;

import app.runtime.JsonHelper;

import java.util.concurrent.Callable;

public final class GsonProvider implements Callable<Gson> {

  @Override
  public Gson call() {
    return JsonHelper.INSTANCE.getGson();
  }
}
