/*
 * Registers an Identifiable implementation through the DRouter @Service annotation. Its id and
 * title come from StringDecoder on every call, and its static initializer makes one decode call
 * when the class loads.
 */
package app.camera.service;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;
import app.binding.core.model.Identifiable;
import app.codec2.DecryptKt;

@Service(function = Identifiable.class)
public final class AdContainer implements Identifiable {

  static {
    // Result unused; the call is made for its side effects.
    StringDecoder.decode(new byte[]{}, 159);
  }

  @Override
  public Object getId() {
    return StringDecoder.decode(new byte[]{}, 167);
  }

  @Override
  public String getTitle() {
    return StringDecoder.decrypt(new byte[]{}, 149);
  }

  public static final class Marker {}
}
