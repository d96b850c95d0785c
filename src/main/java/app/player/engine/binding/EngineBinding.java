/*
 * Empty presenter typed on EngineState that also implements EngineCallback.
 */
package app.player.engine.binding;

import app.fragment.proxy.BasePresenter;

public class EngineBinding extends BasePresenter<EngineState> implements EngineCallback {

}
