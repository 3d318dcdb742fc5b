package server;

/** Course, lesson, download and payment endpoints of the stand-in server. */
class Course {
	private final StubServer s;
	private final Store st;

	Course(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
	}
}
