/*
 * Base for requests carried in an Android Bundle: fromBundle reads the transaction and openId
 * strings, and toBundle writes them back along with the command type each subclass returns from
 * getType.
 */
package app.wxapi;

import android.os.Bundle;

import support.DebugConfig;

public abstract class BaseRequest{
	public String transaction;
	public String openId;

	public void fromBundle(Bundle bundle) {
		this.transaction = DebugConfig.getString(bundle, "_wxapi_basereq_transaction");
		this.openId = DebugConfig.getString(bundle, "_wxapi_basereq_openid");
	}
	
	public abstract int getType();
	
	public void toBundle(Bundle bundle){
		bundle.putInt("_wxapi_command_type", getType());
		bundle.putString("_wxapi_basereq_transaction", this.transaction);
		bundle.putString("_wxapi_basereq_openid", this.openId);
	}
}
