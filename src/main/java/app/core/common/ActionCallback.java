/*
 * Callback interface with two methods, one for confirm and one for dismiss.
 */
package app.core.common;

public interface ActionCallback {

    void onConfirm();

    void onDismiss();
}
