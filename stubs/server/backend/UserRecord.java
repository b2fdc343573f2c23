// Stand-in of the app's backend: a user account, serialised as the app's User bean.
package backend;

public class UserRecord {
    /** Server-side id (trip user_id); not part of the User bean. */
    public transient String id;
    public String accessToken;
    public String accessSecret;
    public String unickname;
    public String avatar;
    public String mobile;
    public String truename;
    public String idcard;
    public int register_step = 1; // 1 once the mobile is verified, 2 after the real name
    public int prepay;
    public String status = "1";
    public String money = "0.00";
    public String deposit = "0.00";
    public String score = "100";
    public int new_message;
    public int new_promo;
    public String total_juli = "0";
    public String total_paitan = "0";
    public String total_haoneng = "0";
    public String invite_code;
    public int vschool;
}
