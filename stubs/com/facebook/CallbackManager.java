// Stand-in for the Facebook SDK's CallbackManager (see FacebookSdk.java in this folder). The stand-in's sign-in
// answers at once, so no activity result is ever waited for.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	boolean onActivityResult(int requestCode, int resultCode, Intent data);

	class Factory {
		public static CallbackManager create() {
			return (requestCode, resultCode, data) -> false;
		}
	}
}
