/* Stand-in for the RongCloud IM SDK: the app-side source of user names and portraits. */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    public interface UserInfoProvider {
        /** Returns the user at once, or null and hands it later to RongIM.refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
