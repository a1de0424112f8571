/*
 * An empty marker class with no fields; UserInfoApi posts it once fresh user info has been saved.
 */
package common.module.app.event;

public class UserInfoUpdatedEvent {
}
