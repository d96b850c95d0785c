/*
 * Final, empty subclass of BaseViewModel that adds no members or behavior of its own.
 */
package app.base;

public final class AppBaseActivity extends BaseViewModel {
}
