package backend;

/** Backend stand-in area: the older screens' consultation calls: consultation records, doctors, revisits, reminders (issue 16). */
public class OldConsultArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
