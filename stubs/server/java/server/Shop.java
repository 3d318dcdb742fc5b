package server;

/** Book, order, shipment and address endpoints of the stand-in server. */
class Shop {
	private final StubServer s;
	private final Store st;

	Shop(StubServer s) {
		this.s = s;
		st = s.store();
	}

	void register() {
	}
}
