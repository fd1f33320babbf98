package backend;

/** Backend stand-in area: the older screens' account calls: login, register, user info, messages, complaints, favourites, baby health test (issue 13). */
public class OldAccountArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
