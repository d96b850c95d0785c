package app.errors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object run(Continuation<? super Unit> continuation);
}
