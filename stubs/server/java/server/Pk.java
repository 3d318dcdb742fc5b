package server;

/** PK room and position endpoints of the stand-in server. */
class Pk {
	private final StubServer s;
	private final Store st;

	Pk(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
	}
}
