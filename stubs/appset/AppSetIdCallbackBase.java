// Stand-in for Play services' IAppSetIdCallback stub base: the callback binder that
// AppSetIdCallbackStub's onTransact serves.
package appset;

public abstract class AppSetIdCallbackBase extends AppSetIdCallbackStub {
}
