/*
 * Turns a ResultInfo into an Outcome, or throws LoaderException instead.
 */
package app.config.loader;

import app.config4.ResultInfo;
import app.util.function.Outcome;

public interface ViewFactory {

    Outcome createViews(ResultInfo result) throws LoaderException;
}
