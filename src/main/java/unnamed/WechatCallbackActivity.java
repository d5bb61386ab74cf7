/*
 * Receives callbacks from the WeChat SDK: each incoming intent is passed to the WeChat API with
 * this activity as the event handler, and the activity finishes when the intent is not handled.
 * Login results are passed to AudioModeParser.instance, and MainActivity is reopened when no
 * receiver takes them. Payment results are always passed on, and success opens the payment result
 * screen. The activity finishes after every request and response.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenratia.irecordscreen.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent or one the SDK does not handle falls through to the warning and finish.
        if (intent != null && WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)) {
            return;
        }
        VendorSettingsHelper.logWarn("WechatCallback", "handleIntent: unsupported or invalid WeChat callback");
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent makes later getIntent calls return this new intent instead of
        // the one that started the activity.
        setIntent(intent);
        if (WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(intent, this)) {
            return;
        }
        VendorSettingsHelper.logWarn("WechatCallback", "handleIntent: unsupported or invalid WeChat callback");
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public final void onResp(BaseResp resp) {
        AudioModeParser parser = AudioModeParser.instance;
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Missing code or state become empty strings, so the delivered result never holds
            // nulls.
            String code = authResp.code == null ? "" : authResp.code;
            String state = authResp.state != null ? authResp.state : "";
            // Nobody took the login result, so reopen the membership screen
            if (!parser.deliver(new WechatAuthResult(authResp.errCode, code, state))) {
                VendorSettingsHelper.logInfo("WechatCallback", "onResp: restoring login after process recreation");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("com.zenratia.irecordscreen.action.OPEN_MEMBERSHIP");
                // These flags bring an existing MainActivity to the front and remove activities
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } else if (resp != null && resp.getType() == 5) {
            // Payment response
            parser.deliver(new WechatPayResult(resp.errCode));
            // The result goes out whatever the outcome, but the result screen opens only when
            // errCode is 0.
            if (resp.errCode == 0) {
                VendorSettingsHelper.logInfo("WechatCallback", "onResp: opening payment result");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("com.zenratia.irecordscreen.action.OPEN_MEMBERSHIP_PAYMENT_RESULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
        // Reached for every response type, including ones matched by neither branch.
        finish();
    }
}
