package common.module.app.event;

/** Posted when the session changes: type 0 logged in, 1 logged out. */
public class LoginStateEvent {
    public final int type;

    public LoginStateEvent(int type) {
        this.type = type;
    }
}
