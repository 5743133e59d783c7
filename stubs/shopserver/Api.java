// Stand-in for the shop's server: the answer envelope shared by all endpoints
// (status codes, a successful reply, a failure).
package shopserver;

import java.util.List;

final class Api {
    static final String OK = "10000";
    static final String NOT_LOGGED_IN = "40001";
    static final String INVALID = "40002";
    static final String NOT_FOUND = "40004";
    static final String WRONG_STATE = "40009";

    /** One endpoint: computes its reply from the request and the store, or throws Failure. */
    interface Endpoint {
        Reply handle(Request request);
    }

    /** A successful answer: info is shown by the app, data (a Json value; null = no "data" key) becomes "data". */
    record Reply(String info, Object data) {
    }

    /** A failed answer with its status code and the text the app toasts. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final String status;

        Failure(String status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** A success that carries no object: data is the empty array, the app's "no object". */
    static Reply ok(String info) {
        return new Reply(info, List.of());
    }

    static Reply ok(String info, Object data) {
        return new Reply(info, data);
    }

    static Failure fail(String status, String info) {
        return new Failure(status, info);
    }

    private Api() {
    }
}
