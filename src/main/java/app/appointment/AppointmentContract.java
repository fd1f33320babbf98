package app.appointment;

import android.content.Context;

/**
 * Requests of the appointment page: the booked tips to pay, and cancelling one of them.
 */
public interface AppointmentContract {
    void fetchTipGuahaoList(Context context);

    void cancelOrder(Context context, String guahaoNumber);
}
