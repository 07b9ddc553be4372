// Stand-in for the Facebook SDK's LoginResult (see FacebookSdk.java in this folder). The new token is
// AccessToken.getCurrentAccessToken().
package com.facebook.login;

public class LoginResult {
}
