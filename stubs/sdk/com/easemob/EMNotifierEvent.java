// Stand-in for the EaseMob chat SDK (not served by any registry): one chat event handed to an
// EMEventListener, carrying its kind and its data (the EMMessage concerned).
package com.easemob;

public class EMNotifierEvent {

	/**
	 * Kinds of event a listener can ask for.
	 */
	public enum Event {
		/** A message has arrived for the user logged in; the data is the received EMMessage. */
		EventNewMessage,
		/** The recipient has received a sent message; the data is the sent EMMessage. */
		EventDeliveryAck,
		/** The recipient has read a sent message; the data is the sent EMMessage. The stand-in
		 * sends no read acks (nothing in the app asks for one), so this is never fired. */
		EventReadAck
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}
}
