package backend;

/** Backend stand-in area: the older screens' booking calls: hospitals, departments, doctors, schedules, registrations and their records (issue 15). */
public class OldBookingArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
    }
}
