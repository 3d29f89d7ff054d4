// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

/** One area of the API (auth, orders, wallet…): registers its routes; handlers work on the state. */
public interface ApiModule {
    void register(Router router, State state);
}
