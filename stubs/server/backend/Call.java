// Stand-in of the app's backend: one request, its path under /Apis/ and its merged parameters.
package backend;

import java.util.Map;

public class Call {
    private final Backend backend;
    private final String path;
    private final Map<String, String> params;

    Call(Backend backend, String path, Map<String, String> params) {
        this.backend = backend;
        this.path = path;
        this.params = params;
    }

    public String path() {
        return path;
    }

    /** GET query and POST form parameters together; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return params;
    }

    /** The user whose accessToken and accessSecret came with the request. */
    public UserRecord user() {
        UserRecord u = backend.userByToken(param("accessToken"), param("accessSecret"));
        if (u == null) throw new ApiError("-1002", "登录已过期，请重新登录");
        return u;
    }

    @Override
    public String toString() {
        return path + " " + params;
    }
}
