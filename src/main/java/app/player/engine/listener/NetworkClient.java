package app.player.engine.listener;

import com.ss.ttvideoengine.net.TTVNetClient;

/** The engine's network client (the engine's own loading). */
public class NetworkClient extends TTVNetClient {
}
