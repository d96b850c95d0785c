/*
 * Abstract callback whose subclasses implement handle to process a TimestampedMessage.
 */
package app.pay.callback;

import app.alnolix.repository.TimestampedMessage;

public abstract class PayHandler  {
    public abstract void handle(TimestampedMessage timestampedMessage);
}
