// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

/** An error answer: the envelope carries this code and the message the app shows. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A business error (code 400) with the message the app shows, e.g. "密码错误". */
    public ApiError(String msg) {
        this(400, msg);
    }

    public static ApiError unauthorized() {
        return new ApiError(401, "未登录");
    }
}
