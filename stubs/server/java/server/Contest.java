package server;

/** Mock contest endpoints of the stand-in server. */
class Contest {
	private final StubServer s;
	private final Store st;

	Contest(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
	}
}
