/*
 * Supplies the application Context held by AppContext.AppContextHolder each time call() runs.
 */
package app.loader;

import android.content.Context;

import app.runtime.AppContext;

import java.util.concurrent.Callable;

public final class ContextProvider implements Callable<Context> {

  @Override
  public Context call() {
    return AppContext.AppContextHolder.getContext();
  }
}
