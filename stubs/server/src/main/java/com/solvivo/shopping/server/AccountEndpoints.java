// Stand-in for the backend's account endpoints (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.solvivo.shopping.server.StandInServer.CODE_TYPE;
import static com.solvivo.shopping.server.StandInServer.FAIL;
import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): the login/account endpoints of api/LoginApi.java
 * and the app-update check (api.md §2, §4.1). One method per endpoint.
 */
final class AccountEndpoints {
    private final StandInServer server;

    AccountEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.route("organization/queryLoginForBusiness", this::login);
        server.route("organization/queryTokenValid", this::queryTokenValid);
        server.route("organization/insertPushId", this::insertPushId);
        server.route("organization/updateLogOutForApp", this::logout);
        server.route("organization/queryCheckCorpUserName", this::checkUserName);
        server.route("organization/queryAuthCode", this::queryAuthCode);
        server.route("organization/updateForgetPassword", this::updateForgetPassword);
        server.route("organization/updateCorpPassword", this::updateCorpPassword);
        server.rawRoute("organization/queryAppUpdate", this::queryAppUpdate);
    }

    /** The account with this user name and login type (a missing type matches any). */
    private JsonObject account(String userName, String loginType) {
        JsonObject a = server.find("accounts", "userName", userName);
        if (a == null || loginType != null && !loginType.isEmpty() && !loginType.equals(s(a, "loginType"))) {
            throw new StandInServer.Refusal(FAIL, "账号不存在");
        }
        return a;
    }

    private static boolean samePassword(JsonObject account, String md5) {
        return md5 != null && md5.equalsIgnoreCase(s(account, "password"));
    }

    private JsonElement login(StandInServer.Call c) {
        JsonObject a = server.find("accounts", "userName", c.str("userName"));
        String type = c.str("loginType");
        if (a == null || !samePassword(a, c.str("password")) || type != null && !type.equals(s(a, "loginType"))) {
            throw new StandInServer.Refusal(FAIL, "用户名或密码错误");
        }
        JsonObject out = StandInServer.copy(a, "userId", "userName", "corpId", "roleId", "roleName",
                "deptId", "deptName", "realName", "phone", "changePasswdFlag");
        JsonObject corp = server.find("corps", "corpId", s(a, "corpId"));
        out.addProperty("corpName", corp == null ? "" : s(corp, "corpName"));
        out.addProperty("token", server.issueToken(a));
        return out;
    }

    /** status "1" for a live token, "0" for an unknown, expired or logged-out one. */
    private JsonElement queryTokenValid(StandInServer.Call c) {
        String token = c.str("token") != null ? c.str("token") : c.token;
        String status = "1";
        try {
            server.userOf(token);
        } catch (StandInServer.Refusal e) {
            status = "0";
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return out;
    }

    /** Binds the push client id to the account (an empty id, not yet known to the app, changes nothing). */
    private JsonElement insertPushId(StandInServer.Call c) {
        JsonObject a = c.user();
        String clientId = c.str("clientId");
        if (clientId != null && !clientId.isEmpty()) {
            a.addProperty("pushClientId", clientId);
        }
        return new JsonObject();
    }

    private JsonElement logout(StandInServer.Call c) {
        JsonObject a = c.user();
        server.endSession(c.token);
        a.addProperty("pushClientId", "");
        return new JsonObject();
    }

    /** Forgot password, step 1: the account's phone. */
    private JsonElement checkUserName(StandInServer.Call c) {
        JsonObject a = account(c.str("userName"), c.str("loginType"));
        JsonObject out = new JsonObject();
        out.addProperty("phone", s(a, "phone"));
        return out;
    }

    private JsonElement queryAuthCode(StandInServer.Call c) {
        String phone = c.str("userPhone");
        if (phone == null || phone.isEmpty()) {
            throw new StandInServer.Refusal(FAIL, "请输入手机号码");
        }
        server.sendAuthCode(phone, c.str("type") == null ? CODE_TYPE : c.str("type"));
        return new JsonObject();
    }

    /** Forgot password, last step: code sent to the account's phone, then the new password. */
    private JsonElement updateForgetPassword(StandInServer.Call c) {
        JsonObject a = account(c.str("userName"), c.str("loginType"));
        server.useAuthCode(s(a, "phone"), CODE_TYPE, c.str("authCode"));
        a.addProperty("password", c.str("password"));
        return new JsonObject();
    }

    /** Forced first-login change: old password of the token's user, then the new one. */
    private JsonElement updateCorpPassword(StandInServer.Call c) {
        JsonObject a = c.user();
        if (!samePassword(a, c.str("oldPassword"))) {
            throw new StandInServer.Refusal(FAIL, "原密码错误");
        }
        a.addProperty("password", c.str("newPassword"));
        a.addProperty("changePasswdFlag", "1");
        return new JsonObject();
    }

    /**
     * Raw answer (no envelope): the release record of the seed, needsUpdate as the record holds it
     * ("0" none, "1" optional, "2" forced; the app sends no version), in "detail" and at the top.
     */
    private JsonElement queryAppUpdate(StandInServer.Call c) {
        JsonObject rel = server.state.getAsJsonObject("release");
        JsonObject detail = StandInServer.copy(rel, "version", "downloadUrl", "downNote", "needsUpdate");
        JsonObject out = detail.deepCopy();
        out.add("detail", detail);
        out.addProperty("code", StandInServer.OK);
        out.addProperty("msg", "成功");
        return out;
    }
}
