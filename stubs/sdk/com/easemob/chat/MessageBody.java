// Stand-in for the EaseMob chat SDK (not served by any registry): base of the message bodies.
package com.easemob.chat;

public abstract class MessageBody {
}
