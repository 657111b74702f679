// Stand-in for the EaseMob chat SDK (not served by any registry): the SDK's checked exception, thrown
// when a message attribute is missing or a server call fails.
package com.easemob.exceptions;

public class EaseMobException extends Exception {

	private static final long serialVersionUID = 1L;

	public EaseMobException(String message) {
		super(message);
	}
}
