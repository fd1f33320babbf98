package app.appointment2;

/***
 * 空的标记接口
 */
public interface AppointmentMarker {
}
