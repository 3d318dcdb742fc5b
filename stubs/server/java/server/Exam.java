package server;

/** Question bank, paper, hand-in, result, review, history, wrong-question and favourite endpoints of the stand-in server. */
class Exam {
	private final StubServer s;
	private final Store st;

	Exam(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
	}
}
