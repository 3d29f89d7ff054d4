package stub.server;

/** One area of the API (auth, orders, wallet…): registers its routes; handlers work on the state. */
public interface ApiModule {
    void register(Router router, State state);
}
