// Part of the API stand-in (stubs/server, see ApiServer): stands in for the app's API server, which is not served here.
package stub.server;

import com.google.gson.JsonObject;

/** Login, SMS codes, registration, password reset and the current user. */
public class AuthApi implements ApiModule {
    static final String LOGIN = "SMS_LOGIN_CODE";
    static final String REGISTER = "SMS_REGISTER_CODE";
    static final String RESET = "SMS_RESET_CODE";

    @Override
    public void register(Router r, State s) {
        // Text body names the purpose. The code goes out by "SMS" (stdout), not in the answer.
        r.open("POST msg/producer/sendCode/{phone}", req -> {
            String phone = req.var("phone");
            String purpose = req.text();
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("手机号码格式不正确");
            }
            boolean exists = s.partnerByMobile(phone) != null;
            if (REGISTER.equals(purpose) && exists) {
                throw new ApiError("账户已存在");
            }
            if ((LOGIN.equals(purpose) || RESET.equals(purpose)) && !exists) {
                throw new ApiError("账户不存在");
            }
            s.issueSmsCode(phone, purpose);
            return null;
        });

        // {username, password, mode: "" | "SMS"}; with "SMS" the password is the login SMS code.
        r.open("POST auth/jwt/token", req -> {
            String phone = req.str("username");
            JsonObject p = account(s, phone);
            if ("SMS".equals(req.str("mode"))) {
                if (!s.takeSmsCode(phone, LOGIN, req.str("password"))) {
                    throw new ApiError("验证码错误");
                }
            } else if (!State.str(p, "password").equals(req.str("password"))) {
                throw new ApiError("密码错误");
            }
            return s.newLoginToken(State.str(p, "partnerId"));
        });

        // {username, type: "USER", password: <reset SMS code>} → a token that allows one setPass.
        r.open("POST auth/jwt/forget", req -> {
            String phone = req.str("username");
            JsonObject p = account(s, phone);
            if (!s.takeSmsCode(phone, RESET, req.str("password"))) {
                throw new ApiError("验证码错误");
            }
            return s.newResetToken(State.str(p, "partnerId"));
        });

        // Text body = new password; Authorization = login token or reset token.
        r.open("POST admin/user/setPass", req -> {
            JsonObject p = s.partnerOfToken(req.token());
            if (p == null) {
                p = s.takeResetToken(req.token());
            }
            if (p == null) {
                throw ApiError.unauthorized();
            }
            if (req.text().isEmpty()) {
                throw new ApiError("密码不能为空");
            }
            p.addProperty("password", req.text());
            return null;
        });

        r.route("POST admin/user/currUser", req -> {
            JsonObject user = req.partner().deepCopy();
            user.remove("password");
            return user;
        });

        // true = the phone is already registered.
        r.open("GET partner/app/partner/checkMobile/{mobile}", req -> s.partnerByMobile(req.var("mobile")) != null);

        // {partnerPhone, password, source_type, smsCode}
        r.open("POST partner/app/partner/register", req -> {
            String phone = req.str("partnerPhone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError("手机号码格式不正确");
            }
            if (s.partnerByMobile(phone) != null) {
                throw new ApiError("账户已存在");
            }
            String pwd = req.str("password");
            if (pwd == null || pwd.isEmpty()) {
                throw new ApiError("密码不能为空");
            }
            if (!s.takeSmsCode(phone, REGISTER, req.str("smsCode"))) {
                throw new ApiError("验证码错误");
            }
            JsonObject p = new JsonObject();
            p.addProperty("partnerId", s.nextId("partners", "partnerId"));
            p.addProperty("mobile", phone);
            p.addProperty("password", pwd);
            p.addProperty("type", "PARTNER");
            p.addProperty("sourceType", req.str("source_type"));
            s.list("partners").add(p);
            return null;
        });
    }

    private static JsonObject account(State s, String phone) {
        JsonObject p = s.partnerByMobile(phone);
        if (p == null) {
            throw new ApiError("账户不存在");
        }
        return p;
    }
}
